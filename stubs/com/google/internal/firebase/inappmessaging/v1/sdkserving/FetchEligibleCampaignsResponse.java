// Stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse (not served here), under its library name: the eligible
// campaigns response kept in the cache file, {"expiration": epoch millis (0 for none), "campaigns": [...]}.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FetchEligibleCampaignsResponse {
    public final JSONObject json;

    public FetchEligibleCampaignsResponse(JSONObject json) {
        this.json = json;
    }

    /** The expiration, epoch milliseconds. */
    public long getExpirationEpochTimestampMillis() {
        return json.optLong("expiration");
    }

    public List<CampaignProto.ThickContent> campaigns() {
        List<CampaignProto.ThickContent> campaigns = new ArrayList<>();
        JSONArray list = json.optJSONArray("campaigns");
        for (int i = 0; list != null && i < list.length(); i++) {
            campaigns.add(new CampaignProto.ThickContent(list.optJSONObject(i)));
        }
        return campaigns;
    }
}
