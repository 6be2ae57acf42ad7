// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package com.airbnb.epoxy;

public class g0_2 {
    public static final app.core2.Provider2 E = new app.core2.Binding();
}
