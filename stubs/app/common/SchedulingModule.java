// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.common;

public class SchedulingModule {
    public static final app.core2.SchedulerSupplier INSTANCE = new app.core2.SchedulerSupplier();
}
