// Stand-in for a Play services Tasks internal (not served here), under the name the app's code uses: only the members the code calls.
package kb;

public class j_2 {
    public void b(Object result) {
    }

    public void a(Exception exception) {
    }
}
