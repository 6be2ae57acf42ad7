// Stand-in for a Google Mobile Ads (measurement) internal (not served here), under the name the app's code uses: only the members the code calls.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public final Core A = new Core();

    public static final class Core {
        public final Core q() {
            return this;
        }

        public Object interceptor;

        public void O(Object listener) {
            interceptor = listener;
        }
    }
}
