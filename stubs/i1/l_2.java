// Stand-in for a Media3 internal (not served here), under the name the app's code uses: only the members the code calls.
package i1;

public class l_2 {
    public interface a_2 {
        void b(Object listener);
    }
}
