// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.appopen;

/** Makes the future of one app-open load; the ad source completes it with the ad. */
public class AppOpenAdFactory extends app.core2.Binding {
    public AppOpenAdFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        return new app.core2.AdFuture();
    }
}
