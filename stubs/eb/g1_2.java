// Stand-in for a Play services measurement flag-holder class (not served here), under the name the app's code uses: only the members the code calls.
package eb;

public class g1_2 {
    public static f1_2 b;
}
