// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.base;

public class Schedulers {
    public static final app.core2.Scheduler BACKGROUND = new app.core2.Scheduler();
}
