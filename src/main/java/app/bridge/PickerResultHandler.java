/*
 * Handles four callbacks, with _owner cast per method. A picker result may close
 * ImagePickerActivity. A player event passes the selected tracks to a listener. Analytics events
 * are forwarded to the owner's logger. A predicate checks whether a campaign is triggered by a
 * given event name.
 */
package app.bridge;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.PlaybackInfo;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.inappmessaging.CommonTypesProto.TriggeringCondition;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignProto.ThickContent;

import utils.BooleanUtils;

import java.util.Iterator;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class PickerResultHandler implements ListenerSet.Event, pd.AnalyticsEventLogger, mh.d_2, ActivityResultCallback<ActivityResult> {
    public final Object _owner;
    public PickerResultHandler(Object owner) {_owner = owner;}
    @Override
    public void onActivityResult(ActivityResult value) {
    final ImagePickerActivity imagePickerActivity = (ImagePickerActivity) _owner;
    final ActivityResult result1 = (ActivityResult) value;
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
        // -1 is Activity.RESULT_OK; any other result leaves the picker open.
        if (result1.getResultCode() == -1) {
            
            Intent intent = result1.getData();
            // The picker finishes only when the returned intent carries extra_close set to true.
            if (BooleanUtils.isTrue(intent != null ? Boolean.valueOf(intent.getBooleanExtra("extra_close", false)) : null)) {
                imagePickerActivity.finish();
            }
        }
    }

    }
    @Override
    public void invoke(Object value) {
    final g1.r0_2.d_2 listener = (g1.r0_2.d_2) value;
    final PlaybackInfo playbackInfo = (PlaybackInfo) _owner;
    // The listener gets the tracks of the current track selector result, not the whole
    // PlaybackInfo.
    listener.n0(playbackInfo.trackSelectorResult.tracks);

    }
    @Override
    public void logEvent(String name, Bundle params) {
    final nd.a_2 receiver = (nd.a_2) _owner;
    // Each event is passed unchanged to the owner's b logger.
    receiver.b.logEvent(name, params);

    }
    @Override
    public boolean i(Object value) {
    // Here _owner is the event name being matched, for example "ON_FOREGROUND".
    final String triggerEventName = (String) _owner;
    final ThickContent campaign = (ThickContent) value;
    {
        boolean contained;
        // For ON_FOREGROUND, test campaigns match without checking triggers.
        // Otherwise, a campaign matches if any trigger's in-app trigger text or event name equals
        // the event name. An empty trigger list never matches.
        if (!triggerEventName.equals("ON_FOREGROUND") || !campaign.getIsTestCampaign()) {
            Iterator it = campaign.getTriggeringConditionsList().iterator();
            while (true) {
                if (it.hasNext()) {
                    TriggeringCondition eventTrigger = (TriggeringCondition) it.next();
                    // A trigger matches when its in-app trigger's string form, or its analytics
                    // event name, equals the event name exactly.
                    if (eventTrigger.getFiamTrigger().toString().equals(triggerEventName) || eventTrigger.getEvent().getName().equals(triggerEventName)) {
                        contained = true;
                        String.format("The event %s is contained in the list of triggers", triggerEventName);
                        break;
                    }
                } else {
                    contained = false;
                    break;
                }
            }
            return contained;
        }
        return true;
    }

    }
}
