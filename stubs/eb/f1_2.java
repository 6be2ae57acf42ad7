// Stand-in for a Play services measurement flag-holder type (not served here), under the name the app's code uses: only the members the code calls.
package eb;

public class f1_2 {
}
