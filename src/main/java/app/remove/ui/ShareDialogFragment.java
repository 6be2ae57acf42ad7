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

import databinding.StatsBinding;
import app.ui.events.DialogActionClickListener;
import app.ui.events.ShareClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.R;

/**
 * Share popup. It stays cancellable by default because setCancelable is never called.
 */
public final class ShareDialogFragment extends DialogFragment {
    public Function0<Unit> dismissCallback;
    /**
     * Inflates on the first getBinding() call and reuses the same views after that.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new ShareBindingFactory());

    public final StatsBinding getBinding() {
        return (StatsBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog);
        // Logged in every onCreate, so a recreated fragment logs the launch again.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SHARE_APP_LAUNCH", new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        // The rounded background is set only when a dialog with a window exists.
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
        // btnExit starts GONE. Its listener (ClickHandler kind 0) can only fire once something
        // makes it visible.
        LinearLayout linearLayout = getBinding().btnExit;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.btnExit");
        linearLayout.setVisibility(8);
        getBinding().btnExit.setOnClickListener(new ClickHandler(this, 0));
    }

    public final class ShareBindingFactory extends Lambda<StatsBinding> implements Function0<StatsBinding> {
        public ShareBindingFactory() {
            super(0);
        }

        @Override
        public StatsBinding invoke() {
            View inflate = ShareDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_share, null, false);
            // i always holds the id currently being looked up, so the exception names the first
            // view that is missing.
            int i = R.id.btnClose;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, i);
            if (imageButton != null) {
                i = R.id.btnExit;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                if (linearLayout != null) {
                    i = R.id.btnShare;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                    if (linearLayout2 != null) {
                        i = R.id.ivShareImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView != null) {
                            i = R.id.tvCancel;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView != null) {
                                i = R.id.tvConfirm;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView2 != null) {
                                    i = R.id.tvShareBody;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView3 != null) {
                                        i = R.id.tvShareTitle;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView4 != null) {
                                            // The layout root must be a ConstraintLayout, and all
                                            // eight ids must be present.
                                            return new StatsBinding((ConstraintLayout) inflate, imageButton, linearLayout, linearLayout2, imageView, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(i);
            // The resource name, not the raw id, goes into the message.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
