// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: the error report handler's holder, touched before it runs.
package s6;

public class i_2 {
    public static final int A = 0;
}
