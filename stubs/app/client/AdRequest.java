// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.client;

/** The request as the loader reads it: who asks, and whether it is a test request. */
public final class AdRequest {
    public String requestAgent;
    public boolean testMode;
}
