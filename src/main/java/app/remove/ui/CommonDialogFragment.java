/*
 * A configurable alert dialog. Callers fill in the public fields for title, content, icon, text
 * gravity and up to two actions, and onViewCreated copies those values into the inflated layout.
 * onCreateDialog sets the window width, onCreateView sets the rounded background and blocks
 * canceling, and onDismiss forwards every dismissal to an optional callback. Because the fields
 * are read only in onViewCreated, changing them after the view exists does not update the screen.
 */
package app.remove.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import databinding.CommonDialogBinding;
import utils.BooleanUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;

public final class CommonDialogFragment extends DialogFragment {
    /**
     * Optional. It is invoked on any dismissal, after the framework's own dismiss handling has
     * run.
     */
    public Function0<Unit> dismissCallback;
    /**
     * A null primary action hides the primary button. Otherwise the action's label becomes the
     * button text.
     */
    public DialogAction primaryAction;
    public DialogAction secondaryAction;
    /**
     * A drawable resource id. Null hides the icon view instead of showing an empty image.
     */
    public Integer iconRes;
    public CharSequence content = "";
    public String title = "";
    /**
     * Applies to both the title and the content text.
     */
    public int gravity = Gravity.CENTER;
    /**
     * The layout is inflated on the first getBinding call, and later calls return that same
     * binding.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new CommonBindingFactory());

    public final CommonDialogBinding getBinding() {
        return (CommonDialogBinding) this.binding$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not hosted as a dialog, and then the background
        // step is skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Back presses and taps outside the dialog do not cancel it.
        setCancelable(false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView titleView = getBinding().tvTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.tvTitle");
        // The title is hidden when empty, but its text is still set just below.
        titleView.setVisibility(title.length() > 0 ? View.VISIBLE : View.GONE);
        getBinding().tvTitle.setText(title);
        getBinding().tvContent.setText(content);
        AppCompatButton secondaryButton = getBinding().vSecondary;
        Intrinsics.checkNotNullExpressionValue(secondaryButton, "binding.vSecondary");
        DialogAction secondary = secondaryAction;
        // The secondary button stays hidden when it has no action or an empty label.
        boolean showSecondary = false;
        if (secondary != null) {
            String label = secondary.getLabel();
            if (!BooleanUtils.isTrue(label != null ? Boolean.valueOf(label.length() == 0) : null)) {
                showSecondary = true;
            }
        }
        secondaryButton.setVisibility(showSecondary ? View.VISIBLE : View.GONE);
        AppCompatButton primaryButton = getBinding().vPrimary;
        Intrinsics.checkNotNullExpressionValue(primaryButton, "binding.vPrimary");
        // Unlike the secondary button, the primary button is shown for any non-null action, even
        // one whose label is empty.
        primaryButton.setVisibility(primaryAction != null ? View.VISIBLE : View.GONE);
        Button secondaryLabelButton = getBinding().vSecondary;
        DialogAction secondaryForLabel = secondaryAction;
        secondaryLabelButton.setText(secondaryForLabel != null ? secondaryForLabel.getLabel() : null);
        Button primaryLabelButton = getBinding().vPrimary;
        DialogAction primaryForLabel = primaryAction;
        primaryLabelButton.setText(primaryForLabel != null ? primaryForLabel.getLabel() : null);
        Number icon = iconRes;
        // With no icon the image is left untouched, and the view is hidden a few lines below.
        if (icon != null) {
            getBinding().ivIcon.setImageResource(icon.intValue());
        }
        ImageView imageView = getBinding().ivIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivIcon");
        imageView.setVisibility(iconRes != null ? View.VISIBLE : View.GONE);
        getBinding().tvTitle.setGravity(gravity);
        getBinding().tvContent.setGravity(gravity);
        // Both listeners receive this fragment, whose action and callback fields are public.
        getBinding().vSecondary.setOnClickListener(new SecondaryActionClickListener(this, 1));
        getBinding().vPrimary.setOnClickListener(new PrimaryActionClickListener(this, 1));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        Function0<Unit> callback = dismissCallback;
        // A null callback means the dismissal simply ends here.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // super builds the dialog from the fragment's style. Only the window size is changed here.
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is 80% of the screen, truncated to whole pixels, and height wraps its content.
            // For example, 1081 px gives 864 px.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8d), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Builds the binding for dialog_common. It inflates the layout without a parent, then looks up
     * the five required child views in a fixed order.
     */
    public final class CommonBindingFactory extends Lambda<CommonDialogBinding> implements Function0<CommonDialogBinding> {
        public CommonBindingFactory() {
            super(0);
        }

        @Override
        public CommonDialogBinding invoke() {
            View rootView = CommonDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_common, null, false);
            // missingId always holds the id currently being looked up, so the exception names the
            // first view that is missing.
            int missingId = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
            if (ivIcon != null) {
                missingId = R.id.tvContent;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                if (tvContent != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                    if (tvTitle != null) {
                        missingId = R.id.vPrimary;
                        AppCompatButton vPrimary = (AppCompatButton) ViewBindings.findChildViewById(rootView, missingId);
                        if (vPrimary != null) {
                            missingId = R.id.vSecondary;
                            AppCompatButton vSecondary = (AppCompatButton) ViewBindings.findChildViewById(rootView, missingId);
                            if (vSecondary != null) {
                                // The inflated root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return new CommonDialogBinding((LinearLayout) rootView, ivIcon, tvContent, tvTitle, vPrimary, vSecondary);
                            }
                        }
                    }
                }
            }
            // Reached as soon as any lookup returns null. The message carries the full resource
            // name of that view's id.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
