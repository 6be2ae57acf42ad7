// Stand-in for Jackson databind's ClassUtil (not served here), under the name the app's code uses: only the members the code calls.
package k8;

public class g {
    public static String p(Class<?> cls) {
        return null;
    }
}
