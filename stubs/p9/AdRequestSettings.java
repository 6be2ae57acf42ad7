// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package p9;

public class AdRequestSettings {
    public boolean contentVerticalOptedOut;

    public void setContentVerticalOptedOut(boolean optedOut) {
        contentVerticalOptedOut = optedOut;
    }
}
