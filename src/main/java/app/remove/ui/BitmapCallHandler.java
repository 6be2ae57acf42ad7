/*
 * Builds a BitmapCallBase from a bitmap handler, a subscription repository, a context and an API
 * call, checks that each is non-null, and then starts it with initialize.
 */
package app.remove.ui;

import android.content.Context;

import app.base.BitmapCallBase;
import app.network.ApiCall;
import app.remove.billing.BitmapHandler;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class BitmapCallHandler extends BitmapCallBase {
    public BitmapCallHandler(BitmapHandler bitmapHandler, SubscriptionRepository subscriptionRepository, Context context, ApiCall apiCall) {
        // Java runs the super call first, so the base constructor receives the arguments before
        // the checks below. Each check throws NullPointerException naming its argument.
        super(bitmapHandler, subscriptionRepository, context, apiCall);
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiCall, "call");
        // Runs only after all four null checks pass.
        initialize();
    }
}
