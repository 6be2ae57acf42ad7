// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.core2;

public class HostModule {
    public HostInfo hostInfo;
    public StatusWrapper status;
    public java.util.Set handlersFor(Object sink) { return java.util.Collections.emptySet(); }
    public static Object stateHandler(Object state) { return null; }
    public static Object durationHandler(Object duration) { return null; }
}
