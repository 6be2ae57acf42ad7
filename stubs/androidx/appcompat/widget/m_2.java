// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package androidx.appcompat.widget;

/** The loaded request data wrapped for the ad source. */
public final class m_2 {
    public final Object data;
    public final Object extra;

    public m_2(Object data, Object extra) {
        this.data = data;
        this.extra = extra;
    }
}
