// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package m9;

public class MediaComponentFactory {
    public MediaComponentFactory(Object... inputs) {}
}
