// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: the Functions helpers the pipeline uses.
package oh;

import java.util.Objects;

public class a_2 {
    /** equalsWith: true for a value equal to the one given. */
    public static class e_2<T> implements mh.d_2 {
        private final T value;

        public e_2(T value) {
            this.value = value;
        }

        @Override
        public boolean i(Object other) {
            return Objects.equals(other, value);
        }
    }

    /** justFunction: any input gives the value given. */
    public static class g<T> implements mh.c_2 {
        private final T value;

        public g(T value) {
            this.value = value;
        }

        @Override
        public Object apply(Object ignored) {
            return value;
        }
    }
}
