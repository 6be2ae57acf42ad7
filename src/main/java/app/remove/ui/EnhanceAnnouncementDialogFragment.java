/*
 * A cancelable announcement dialog with a close button and a primary button. Its layout is
 * inflated lazily through AnnouncementBindingFactory on the first getBinding call. onCreate sets
 * the no-title centered style, onCreateDialog sizes the window, onCreateView adds the rounded
 * background, and onViewCreated wires the two buttons. Canceling by back press or outside tap runs
 * dismissCallback.
 */
package app.remove.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import databinding.EnhanceAnnouncementDialogBinding;
import app.ui.events.DialogActionClickListener;
import app.ui.events.ShareClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;

public final class EnhanceAnnouncementDialogFragment extends DialogFragment {
    /**
     * Invoked from onCancel when the dialog is canceled. When it is null, nothing runs.
     */
    public Function0<Unit> dismissCallback;
    public Function0<Unit> cancelCallback;

    public final EnhanceAnnouncementDialogBinding getBinding() {
        return (EnhanceAnnouncementDialogBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Unlike the common and confirm dialogs, this one can be canceled, and a cancel goes
        // through onCancel below.
        setCancelable(true);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // This class sets no image or text on the before, after, thumb or message views, so they
        // show only what the layout defines.
        getBinding().ibClose.setOnClickListener(new DialogActionClickListener(this, 1));
        getBinding().vPrimary.setOnClickListener(new ShareClickListener(this, 2));
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        Function0<Unit> callback = dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is 80% of the screen width, truncated to an int. For example, 1440 px gives
            // 1152 px. Height wraps its content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8d), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Builds the binding for enhance_image_announcement_dialog by checking seven required child
     * views in order.
     */
    public final class AnnouncementBindingFactory extends Lambda<EnhanceAnnouncementDialogBinding> implements Function0<EnhanceAnnouncementDialogBinding> {
        public AnnouncementBindingFactory() {
            super(0);
        }

        @Override
        public EnhanceAnnouncementDialogBinding invoke() {
            View rootView = EnhanceAnnouncementDialogFragment.this.getLayoutInflater().inflate(R.layout.enhance_image_announcement_dialog, null, false);
            // missingId always holds the id currently being looked up, so the thrown message names
            // the first view that is missing.
            int missingId = R.id.ibClose;
            ImageButton ibClose = (ImageButton) ViewBindings.findChildViewById(rootView, missingId);
            if (ibClose != null) {
                missingId = R.id.ivAfter;
                ImageView ivAfter = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (ivAfter != null) {
                    missingId = R.id.ivBefore;
                    ImageView ivBefore = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
                    if (ivBefore != null) {
                        missingId = R.id.ivThumb;
                        ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
                        if (ivThumb != null) {
                            missingId = R.id.layoutImage;
                            LinearLayout layoutImage = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                            if (layoutImage != null) {
                                missingId = R.id.tvMessage;
                                TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                                if (tvMessage != null) {
                                    missingId = R.id.vPrimary;
                                    AppCompatButton vPrimary = (AppCompatButton) ViewBindings.findChildViewById(rootView, missingId);
                                    if (vPrimary != null) {
                                        // The inflated root must be a ConstraintLayout for this
                                        // cast to succeed.
                                        return new EnhanceAnnouncementDialogBinding((ConstraintLayout) rootView, ibClose, ivAfter, ivBefore, ivThumb, layoutImage, tvMessage, vPrimary);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached as soon as any lookup returns null, while missingId still holds that view's
            // id.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Declared after the methods but still initialized during construction, before any lifecycle
     * method can call getBinding.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new AnnouncementBindingFactory());
}
