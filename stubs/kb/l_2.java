// Stand-in for a Play services Tasks internal (not served here), under the name the app's code uses: Tasks.
package kb;

public class l_2 {
    /** forResult. */
    public static i_2 e(Object result) {
        j_2 source = new j_2();
        source.b(result);
        return source.a;
    }
}
