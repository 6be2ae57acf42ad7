// Stand-in for a Media3 internal under its shrunk name (androidx.media3 is not served here): only the members the code calls; Format.
package g1;

public class v_2 {
}
