// Stand-in for Firebase In-App Messaging (Firebase is not served here): started as a Firebase
// component; when the app comes to the foreground it runs its campaign pipeline (rxjava 2) over the
// campaigns kept on this machine (the cache file, CampaignCacheClient): a valid cache, the campaigns whose
// triggers match, the first one not shown before (ImpressionStorageClient's impressions); it "shows" that one in
// the log, tag FIAM.Headless, and stores its impression. No server, no message UI.
package com.google.firebase.inappmessaging

import android.app.Application
import android.util.Log
import app.bridge.ControllerClickListener
import app.bridge.PickerResultHandler
import app.bridge.ResultCallback
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignProto.ThickContent
import io.reactivex.Maybe
import io.reactivex.functions.Function
import util.onFirstResume

/**
 * Built from an Application here; the library's instance comes from
 * FirebaseInAppMessaging.getInstance().
 */
class FirebaseInAppMessaging(app: Application) {
    private val cacheClient = CampaignCacheClient(app) { System.currentTimeMillis() }
    private val streamManager = InAppMessageStreamManager(ImpressionStorageClient(app))

    init {
        app.onFirstResume { showFirstCampaign() }
    }

    /** The campaign to show for this trigger, or null. */
    @Suppress("UNCHECKED_CAST")
    fun chooseCampaign(trigger: String): ThickContent? = cacheClient.get()
        .flattenAsObservable { it.campaigns() }
        .filter(PickerResultHandler(trigger))
        .concatMapMaybe { ResultCallback(streamManager).apply(it) as Maybe<ThickContent> }
        .firstElement()
        .blockingGet()

    /** impressionDetected: stores the impression; its result comes back as a Task. */
    @Suppress("UNCHECKED_CAST")
    fun impressionDetected(campaign: ThickContent): Task {
        val task = TaskCompletionSource()
        // The library reports impressions through
        // FirebaseInAppMessagingDisplayCallbacks.impressionDetected(), a Task<Void>; here the
        // task's result is the campaign id.
        streamManager.impressionStorageClient.storeImpression(campaign.vanillaPayload.campaignId, System.currentTimeMillis()).toMaybe<Any>()
            .switchIfEmpty(Maybe.fromCallable { task.setResult(campaign.vanillaPayload.campaignId) })
            .onErrorResumeNext(ControllerClickListener(task, 0) as Function<Throwable, Maybe<Any>>)
            .subscribe()
        return task.task
    }

    private fun showFirstCampaign() {
        val campaign = chooseCampaign("ON_FOREGROUND")
        if (campaign == null) {
            Log.i(TAG, "No in-app message to show")
            return
        }
        Log.i(TAG, "Showing in-app message of campaign ${campaign.vanillaPayload.campaignId}: ${campaign.title()}")
        impressionDetected(campaign)
            .addOnSuccessListener { Log.i(TAG, "Impression of campaign $it stored") }
            .addOnFailureListener { Log.w(TAG, "Impression not stored", it) }
    }

    companion object {
        const val TAG = "FIAM.Headless"
    }
}
