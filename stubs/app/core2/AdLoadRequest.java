// Stand-in for a Google Mobile Ads internal (not served here): only the members the code calls.
package app.core2;

/** The loaded request data wrapped for the ad source. */
public final class AdLoadRequest {
    public final Object data;
    public final Object extra;

    public AdLoadRequest(Object data, Object extra) {
        this.data = data;
        this.extra = extra;
    }
}
