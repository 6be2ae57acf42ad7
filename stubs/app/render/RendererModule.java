// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.render;

public class RendererModule {
    public static final app.core2.Provider INSTANCE = new app.core2.Binding();
}
