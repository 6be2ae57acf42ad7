// Stand-in for a Media3 internal (not served here), under the name the app's code uses: only the members the code calls.
package app.core2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An immutable list (Guava's ImmutableList). */
public final class ExtrasList extends AbstractList<Object> {
    final List<Object> items;

    public ExtrasList(List<?> items) {
        // The copy here keeps null elements, unlike Guava's ImmutableList, which throws a
        // NullPointerException when a null element is copied in.
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    static ExtrasListBuilder builder() {
        return new ExtrasListBuilder();
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
