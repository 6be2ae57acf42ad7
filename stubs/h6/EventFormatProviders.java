// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package h6;

public class EventFormatProviders {
    public static final app.core2.EventFormatProvider DEFAULT = new app.core2.EventFormatProvider();
}
