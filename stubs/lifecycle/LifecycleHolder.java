// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package lifecycle;

public class LifecycleHolder {
    public app.core2.Provider viewVersion;
}
