// Stand-in for a Media3 internal (not served here), under the name the app's code uses: only the members the code calls.
package g1;

public class n1_2 {
}
