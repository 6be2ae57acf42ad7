/*
 * Serves two unrelated roles through one stored object. As a LiveData observer it casts the object
 * to PremiumPlanActivity and redraws the premium plan screen from each purchase state. As an
 * ExtractorsFactory it casts the object to Format and returns one extractor for it. Calling the
 * method that does not match the stored object's type fails with ClassCastException. In the
 * observer, status ordinal 0 starts a restore and wires the restore action, ordinal 1 shows the
 * purchased layout, and any other ordinal changes nothing.
 */
package app.media.playback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.core.Intrinsics;
import app.databinding.PremiumPlanBinding;
import app.format.DateText;
import app.media.common.Format;
import app.media.extractor.Extractor;
import app.media.extractor.ExtractorsFactory;
import app.media.subtitle.SubtitleExtractor;
import app.media.text.SubtitleDecoderFactory;
import app.premium.PremiumViewModel;
import app.premium.RestoreTask;
import app.premium.StateCollector;
import app.remove.ui.ScreenActionListener;
import app.remove.ui.ScreenClickListener;

import java.util.Objects;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PremiumPlanObserver implements ExtractorsFactory, androidx.lifecycle.Observer {
    /**
     * Holds either a PremiumPlanActivity or a Format, depending on which interface this instance
     * is used through.
     */
    public final Object activity;

    public PremiumPlanObserver(Object obj) {
        this.activity = obj;
    }

    @Override
    public void onChanged(Object e) {
        PremiumPlanActivity activity =
                (PremiumPlanActivity) this.activity;
        PremiumViewModel.PurchaseState billingStatus =
                (PremiumViewModel.PurchaseState) e;
        int i = PremiumPlanActivity.REQUEST_CODE;
        Intrinsics.checkParameterNotNull(activity, "this$0");
        // Branches on the enum ordinal, so reordering the status constants changes which branch
        // runs.
        int c = billingStatus.status.ordinal();
        if (c != 0) {
            if (c == 1) {
                final String planName = billingStatus.planName;
                final boolean lifetime = billingStatus.lifetime;
                PremiumPlanBinding binding1 = activity.binding;
                // Every binding read repeats this check. An unset binding throws through
                // throwUninitializedProperty, and the following throw null only tells the compiler
                // that the path ends there.
                if (binding1 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                Group group = binding1.groupPlan;
                Intrinsics.checkNotNullMessage(group, "binding.groupPlan");
                // 8 is View.GONE: the plan chooser, the guideline and the subscribe button are
                // hidden. The purchased group is then shown with 0, which is View.VISIBLE.
                group.setVisibility(8);
                PremiumPlanBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                View view = binding2.tvPurchaseGuideline;
                Intrinsics.checkNotNullMessage(view, "binding.tvPurchaseGuideline");
                view.setVisibility(8);
                PremiumPlanBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                View view2 = binding3.btnSubscribe;
                Intrinsics.checkNotNullMessage(view2, "binding.btnSubscribe");
                view2.setVisibility(8);
                PremiumPlanBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                Group group1 = binding4.groupPurchased;
                Intrinsics.checkNotNullMessage(group1, "binding.groupPurchased");
                group1.setVisibility(0);
                PremiumPlanBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // Lifetime plans show a fixed title. Otherwise the title formats planName into the
                // current-subscription string.
                binding5.tvPlanTitle.setText(lifetime ? activity.getString(R.string.premium_plan_lifetime_title) : activity
                        .getString(R.string.premium_plan_current_subscription, planName));
                PremiumPlanBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                View view3 = binding6.tvSubscriptionAction;
                Intrinsics.checkNotNullMessage(view3, "binding.tvSubscriptionAction");
                view3.setVisibility(8);
                PremiumPlanBinding binding7 = activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                TextView textView = binding7.tvNextBillingDate;
                // The billing date is read through the application's static context rather than
                // the activity, and this throws if that instance was never set.
                Context context = IxveLioApplication.instance;
                if (context == null) {
                    Intrinsics.throwUninitializedProperty("instance");
                    throw null;
                }
                // The expiry timestamp is read from the snap_edit preferences under
                // SUBSCRIPTION_EXPIRED_AT, giving 0 when the key is absent. It is then formatted
                // with the MMM dd, yyyy pattern.
                String string = activity.getString(R.string.premium_plan_next_billing_date, new Object[]{DateText.format(context
                        .getSharedPreferences("snap_edit", 0).getLong("SUBSCRIPTION_EXPIRED_AT", 0L), "MMM dd, yyyy")});
                textView.setText(string);
                PremiumPlanBinding binding8 = activity.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                View view4 = binding8.tvDivider;
                Intrinsics.checkNotNullMessage(view4, "binding.tvDivider");
                view4.setVisibility(8);
                PremiumPlanBinding binding9 = activity.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding9.tvSubscriptionAction.setOnClickListener(new ScreenClickListener(activity, 5));
            }
        } else {
            // Ordinal 0 launches a RestoreTask in the view model's scope, so the restore is tied
            // to the view model's lifetime rather than the screen's.
            PremiumViewModel viewModel = activity.getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.launchJob(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0,
                    new RestoreTask(viewModel, null), 3, null);
            PremiumPlanBinding binding10 = activity.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            // The restore branch relabels the subscription action as restore and gives it a
            // ScreenActionListener. The purchased branch uses a ScreenClickListener with the same
            // code 5.
            binding10.tvSubscriptionAction.setText(R.string.premium_plan_restore_purchase);
            PremiumPlanBinding binding11 = activity.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            binding11.tvSubscriptionAction.setOnClickListener(
                    new ScreenActionListener(activity, 5));
            // Launches a StateCollector bound to the activity's lifecycle.
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new StateCollector(activity, null));
        }
    }

    /**
     * Returns exactly one extractor. When the default subtitle decoder factory supports the
     * format, it is a SubtitleExtractor with a decoder from that factory; otherwise it is an
     * ExtractorProvider.FormatExtractor for the same format.
     */
    @Override
    public Extractor[] createExtractors() {
        Format format = (Format) this.activity;
        Extractor[] extractors = new Extractor[1];
        Extractor extractor;
        SubtitleDecoderFactory decoderFactory = SubtitleDecoderFactory.DEFAULT;
        if (decoderFactory.supportsFormat(format)) {
            extractor = new SubtitleExtractor(decoderFactory.createDecoder(format), format);
        } else {
            extractor = new ExtractorProvider.FormatExtractor(format);
        }
        extractors[0] = extractor;
        return extractors;
    }
}
