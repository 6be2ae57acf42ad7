// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.common;

public class CommonModule {
    public static final app.core2.Provider INSTANCE = new app.core2.Binding();
    public static int capacity(int expectedSize) { return expectedSize < 3 ? expectedSize + 1 : expectedSize + expectedSize / 3; }
}
