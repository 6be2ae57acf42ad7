package app.remove.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import ixvelio.app.remove.data.SnapService;

/* Orders services by ascending position. */
public final class PositionComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Casts both arguments to SnapService. compareValues orders null positions before non-null
        // ones.
        return ComparisonsKt.compareValues(((SnapService) t).getPosition(), ((SnapService) t2).getPosition());
    }
}
