// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.client;

public final class AdSize {
    public final String name;

    private AdSize(String name) {
        this.name = name;
    }

    public static AdSize appOpen() {
        return new AdSize("app_open");
    }
}
