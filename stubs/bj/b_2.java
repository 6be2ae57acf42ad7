// Stand-in for the Kotlin stdlib's internal ArrayIterator, under the name the app's code uses: only the members the code calls, handing on to kotlin.jvm.internal.ArrayIteratorKt.
package bj;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;

public class b_2 implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public b_2(Object[] array) {
        iterator = ArrayIteratorKt.iterator(array);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
