/*
 * Compares two items as SnapService by their positions. The type parameter is unchecked, so any
 * other item type fails with ClassCastException inside compare.
 */
package app.remove.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import ixvelio.app.remove.data.SnapService;

/* Orders services by ascending position. */
public final class PositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((SnapService) first).getPosition(), ((SnapService) second).getPosition());
    }
}
