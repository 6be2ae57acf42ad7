// Stand-in for Firebase In-App Messaging's CampaignImpressionList (not served here), under its library name: the
// impression list, one "campaignId millis" line each.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import java.util.List;

public class CampaignImpressionList {
    public final List<String> lines;

    public CampaignImpressionList(List<String> lines) {
        this.lines = lines;
    }
}
