/*
 * A two-button confirmation dialog whose texts and callbacks are set through public fields before
 * it is shown. onCreate applies a no-title centered style. onCreateView sets the rounded
 * background, blocks canceling by back press or outside tap, and returns the lazily inflated
 * layout. onViewCreated copies the strings into the views and attaches the cancel and confirm
 * click listeners.
 */
package app.remove.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import databinding.ConfirmDialogBinding;
import app.ui.handlers.CancelClickListener;
import app.ui.handlers.ConfirmClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;

public final class ConfirmDialogFragment extends DialogFragment {
    /**
     * Empty by default, which makes onViewCreated hide the title view.
     */
    public String title = "";
    public String content = "";
    public String cancelText = "";
    public String confirmText = "";
    /**
     * Set by the caller. Both click listeners are given the whole fragment, which exposes these
     * public fields.
     */
    public Function0<Unit> onConfirmListener;
    public Function0<Unit> onCancelListener;
    /**
     * The layout is inflated on the first getBinding call and reused after that.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new ConfirmBindingFactory());

    public final ConfirmDialogBinding getBinding() {
        return (ConfirmDialogBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        // Back presses and taps outside the dialog do not close it.
        setCancelable(false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // An empty title hides the title view instead of leaving a blank line.
        if (title.length() > 0) {
            getBinding().tvTitle.setText(title);
        } else {
            getBinding().tvTitle.setVisibility(View.GONE);
        }
        getBinding().tvContent.setText(content);
        getBinding().tvCancel.setText(cancelText);
        getBinding().tvConfirm.setText(confirmText);
        // The listeners go on the whole vCancel and vConfirm layouts rather than on their text
        // views, so the entire layout area takes the click.
        getBinding().vCancel.setOnClickListener(new CancelClickListener(this, 1));
        getBinding().vConfirm.setOnClickListener(new ConfirmClickListener(this, 1));
    }

    /**
     * Uses the raw Lambda and Function0 types, so invoke returns Object and getBinding casts the
     * result to ConfirmDialogBinding.
     */
    private final class ConfirmBindingFactory extends Lambda implements Function0 {
        public ConfirmBindingFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            View rootView = ConfirmDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
            // missingId is updated before each lookup, so the exception below names the first view
            // that is absent.
            int missingId = R.id.tvCancel;
            TextView cancelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCancel);
            if (cancelView != null) {
                missingId = R.id.tvConfirm;
                TextView confirmView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
                if (confirmView != null) {
                    missingId = R.id.tvContent;
                    TextView contentView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
                    if (contentView != null) {
                        missingId = R.id.tvTitle;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (titleView != null) {
                            missingId = R.id.vCancel;
                            LinearLayout cancelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vCancel);
                            if (cancelLayout != null) {
                                missingId = R.id.vConfirm;
                                LinearLayout confirmLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vConfirm);
                                if (confirmLayout != null) {
                                    // The inflated root must be a LinearLayout for this cast to
                                    // succeed.
                                    return new ConfirmDialogBinding((LinearLayout) rootView, cancelView, confirmView, contentView, titleView, cancelLayout, confirmLayout);
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
