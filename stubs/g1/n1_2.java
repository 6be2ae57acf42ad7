// Stand-in for Media3 common's VideoSize (androidx.media3 is not served here), under the name the
// app's code uses.
package g1;

public class n1_2 {
    public final int width;
    public final int height;

    public n1_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
