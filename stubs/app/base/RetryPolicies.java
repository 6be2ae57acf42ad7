// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.base;

public class RetryPolicies {
    public static final app.core2.RetryPolicy DEFAULT = new app.core2.RetryPolicy();
}
