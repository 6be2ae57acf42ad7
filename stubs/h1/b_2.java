// Stand-in for a Media3 internal under its shrunk name (androidx.media3 is not served here): only the members the code calls; CueGroup.
package h1;

public class b_2 {
}
