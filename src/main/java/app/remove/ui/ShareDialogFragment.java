/*
 * A share-the-app popup that logs a launch analytics event when it is created and wires its close,
 * share and exit controls. The layout is inflated lazily on the first getBinding call and reused
 * after that. onCreateView gives the window a rounded background and returns the root, and
 * onViewCreated attaches the listeners. There is no setCancelable call, so the dialog keeps the
 * DialogFragment default of being cancelable.
 */
package app.remove.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import databinding.ShareDialogBinding;
import app.ui.events.DialogActionClickListener;
import app.ui.events.ShareClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;

public final class ShareDialogFragment extends DialogFragment {
    public Function0<Unit> dismissCallback;
    /**
     * The layout is inflated on the first getBinding call, and the same binding is returned after
     * that.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new ShareBindingFactory());

    public final ShareDialogBinding getBinding() {
        return (ShareDialogBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
        // onCreate also runs when the fragment is recreated, for example after a configuration
        // change, so one popup can log the launch event more than once.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SHARE_APP_LAUNCH", new Bundle());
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
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().btnClose.setOnClickListener(new DialogActionClickListener(this, 2));
        getBinding().btnShare.setOnClickListener(new ShareClickListener(this, 3));
        LinearLayout exitButton = getBinding().btnExit;
        Intrinsics.checkNotNullExpressionValue(exitButton, "binding.btnExit");
        // The exit row is hidden. The ClickHandler set below uses kind 0, which logs
        // POPUP_SHARE_APP_CLICK_CLOSE when the row is clicked.
        exitButton.setVisibility(View.GONE);
        getBinding().btnExit.setOnClickListener(new ClickHandler(this, 0));
    }

    /**
     * Builds the binding for dialog_share by checking eight required child views in a fixed order.
     */
    public final class ShareBindingFactory extends Lambda<ShareDialogBinding> implements Function0<ShareDialogBinding> {
        public ShareBindingFactory() {
            super(0);
        }

        @Override
        public ShareDialogBinding invoke() {
            View rootView = ShareDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_share, null, false);
            // missingId always holds the id currently being looked up, so the exception names the
            // first view that is missing.
            int missingId = R.id.btnClose;
            ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, missingId);
            if (btnClose != null) {
                missingId = R.id.btnExit;
                LinearLayout btnExit = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                if (btnExit != null) {
                    missingId = R.id.btnShare;
                    LinearLayout btnShare = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                    if (btnShare != null) {
                        missingId = R.id.ivShareImage;
                        ImageView ivShareImage = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
                        if (ivShareImage != null) {
                            missingId = R.id.tvCancel;
                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                            if (tvCancel != null) {
                                missingId = R.id.tvConfirm;
                                TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                                if (tvConfirm != null) {
                                    missingId = R.id.tvShareBody;
                                    TextView tvShareBody = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                                    if (tvShareBody != null) {
                                        missingId = R.id.tvShareTitle;
                                        TextView tvShareTitle = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                                        if (tvShareTitle != null) {
                                            // The inflated root must be a ConstraintLayout, or
                                            // this cast throws ClassCastException.
                                            return new ShareDialogBinding((ConstraintLayout) rootView, btnClose, btnExit, btnShare, ivShareImage, tvCancel, tvConfirm, tvShareBody, tvShareTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached as soon as any lookup returns null. The message names that view by its full
            // resource name.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
