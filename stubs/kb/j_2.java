// Stand-in for a Play services Tasks internal (not served here), under the name the app's code uses: a TaskCompletionSource.
package kb;

public class j_2 {
    public final Task a = new Task();

    /** setResult. */
    public void b(Object result) {
        a.finish(result, null);
    }

    /** setException. */
    public void a(Exception exception) {
        a.u(exception);
    }

    public static class Task extends i_2 {
        /** setException. */
        public void u(Exception exception) {
            finish(null, exception);
        }
    }
}
