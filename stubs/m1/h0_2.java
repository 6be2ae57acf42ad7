// Stand-in for a Firebase In-App Messaging lambda instance (merged by the shrinker; not served here), under the name the
// app's code uses: once the list is written, it becomes the storage client's in-memory cache.
package m1;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

public class h0_2 implements io.reactivex.functions.Action {
    private final ue.f1_2 owner;
    private final CampaignImpressionList item;

    public h0_2(ue.f1_2 owner, CampaignImpressionList item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        owner.cache = item;
    }
}
