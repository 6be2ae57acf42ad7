/*
 * Opens a web address built from the host activity's package name, using an ACTION_VIEW intent.
 */
package app.remove.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

/**
 * Click listener selected by kind; kind 5 opens the store's subscription settings from the premium
 * plan screen.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PremiumPlanActivity activity = (PremiumPlanActivity) this.target;
        // The package name is appended unencoded as the package query value. If no app can handle
        // the intent, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName())));
    }
}
