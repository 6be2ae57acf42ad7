// Stand-in for a Play services Tasks internal (not served here), under the name the app's code uses: only the members the code calls.
package kb;

public class j_2 {
    public final Task a = new Task();

    public void b(Object result) {
    }

    public void a(Exception exception) {
    }

    public static class Task {
        public void u(Exception exception) {
        }
    }
}
