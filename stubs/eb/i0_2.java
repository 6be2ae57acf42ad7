// Stand-in for an RxJava 2 operator (renamed by the shrinker), under the name the app's code uses: hands the work on to the served rxjava 2: ObjectHelper.verifyPositive.
package eb;

public class i0_2 {
    public static int a(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
