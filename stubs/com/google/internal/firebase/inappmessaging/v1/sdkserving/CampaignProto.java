// Stand-in for Firebase In-App Messaging's CampaignProto (not served here), under its library name: a campaign
// (ThickContent) as kept in the campaign cache file: {"id", "title", "test", "experiment", "triggers"}.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.firebase.inappmessaging.CommonTypesProto.TriggeringCondition;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class CampaignProto {
    public static class ThickContent {
        public final JSONObject json;

        public ThickContent(JSONObject json) {
            this.json = json;
        }

        public boolean getIsTestCampaign() {
            return json.optBoolean("test");
        }

        /** The payload kind: 1 vanilla, 2 experimental. */
        public int getPayloadCase() {
            // Never 0 here, unlike the protobuf type, whose payload case can be PAYLOAD_NOT_SET.
            return json.optBoolean("experiment") ? 2 : 1;
        }

        public Payload getVanillaPayload() {
            return new Payload(json.optString("id"));
        }

        public Payload getExperimentalPayload() {
            return new Payload(json.optString("id"));
        }

        /** The triggering conditions: "ON_FOREGROUND" or an analytics event's name. */
        public List<TriggeringCondition> getTriggeringConditionsList() {
            List<TriggeringCondition> triggers = new ArrayList<>();
            JSONArray names = json.optJSONArray("triggers");
            for (int i = 0; names != null && i < names.length(); i++) {
                triggers.add(new TriggeringCondition(names.optString(i)));
            }
            return triggers;
        }

        public String title() {
            return json.optString("title");
        }
    }

    /** What getVanillaPayload() and getExperimentalPayload() return. */
    public static class Payload {
        private final String campaignId;

        Payload(String campaignId) {
            this.campaignId = campaignId;
        }

        public String getCampaignId() {
            return campaignId;
        }
    }
}
