// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: the lambda
// that logs whether a campaign was already shown.
package ue;

import android.util.Log;

public class b0_2 implements mh.b_2<Boolean> {
    private final jg.c_2 campaign;

    public b0_2(Object owner, int type) {
        campaign = (jg.c_2) owner;
    }

    @Override
    public void d(Boolean impressed) {
        Log.i("FIAM.Headless", "Campaign " + campaign.M().G() + (impressed ? " was already shown" : " not shown yet"));
    }
}
