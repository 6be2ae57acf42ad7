// Stand-in for Jackson databind's AnnotatedMethod (not served here), under the name the app's code uses: only the members the code calls.
package c8;

public class e_2 {
    public String X() {
        return null;
    }

    public Class<?> Z() {
        return null;
    }
}
