// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package m5;

public class CodecComponentFactory {
    public CodecComponentFactory(Object... inputs) {}
}
