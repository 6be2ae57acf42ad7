// Stand-in for a Play services measurement phenotype-flag supplier (not served here), under the name the app's code uses: only the members the code calls.
package ya;

public class oa_2 {
    public static oa_2 B;

    public oa_2 zza() {
        return null;
    }

    public Object t() {
        return null;
    }
}
