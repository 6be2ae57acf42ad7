// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package com.facebook.appevents;

public class m_2 {
    public static final app.core2.EventConfigSupplier C = new app.core2.EventConfigSupplier();
}
