// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: the lambda
// that logs whether a campaign was already shown.
package ue;

import android.util.Log;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignProto.ThickContent;

public class b0_2 implements mh.b_2<Boolean> {
    private final ThickContent campaign;

    public b0_2(Object owner, int type) {
        campaign = (ThickContent) owner;
    }

    @Override
    public void d(Boolean impressed) {
        Log.i("FIAM.Headless", "Campaign " + campaign.getVanillaPayload().getCampaignId() + (impressed ? " was already shown" : " not shown yet"));
    }
}
