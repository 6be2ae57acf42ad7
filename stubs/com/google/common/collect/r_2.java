// Stand-in for Guava's ImmutableList under the shrunk name r_2 that Media3's code uses (kept as a stand-in because the caller is Media3-internal): only the members the code calls.
package com.google.common.collect;

import java.util.Collections;
import java.util.List;

public class r_2 {
    /** ImmutableList.of(element). */
    public static <E> List<E> C(E element) {
        return Collections.singletonList(element);
    }
}
