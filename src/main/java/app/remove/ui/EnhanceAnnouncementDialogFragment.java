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

import databinding.ToolbarBinding;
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
 * Cancellable announcement dialog. The binding field is declared at the end, but it is lazy, so
 * that placement does not matter.
 */
public final class EnhanceAnnouncementDialogFragment extends DialogFragment {
    public Function0<Unit> dismissCallback;
    public Function0<Unit> cancelCallback;

    public final ToolbarBinding getBinding() {
        return (ToolbarBinding) this.binding$delegate.getValue();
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
        // Back presses and outside touches cancel the dialog, which routes through onCancel below.
        setCancelable(true);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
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
            // 1152 px. Height wraps its content (-2).
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8d), -2);
        }
        return dialog;
    }

    public final class AnnouncementBindingFactory extends Lambda<ToolbarBinding> implements Function0<ToolbarBinding> {
        public AnnouncementBindingFactory() {
            super(0);
        }

        @Override
        public ToolbarBinding invoke() {
            // Inflated with no parent. The root must be a ConstraintLayout, and all seven ids must
            // exist.
            View inflate = EnhanceAnnouncementDialogFragment.this.getLayoutInflater().inflate(R.layout.enhance_image_announcement_dialog, null, false);
            // i always holds the id currently being looked up, so the thrown message names the
            // first view that is missing.
            int i = R.id.ibClose;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, i);
            if (imageButton != null) {
                i = R.id.ivAfter;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    i = R.id.ivBefore;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView2 != null) {
                        i = R.id.ivThumb;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView3 != null) {
                            i = R.id.layoutImage;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                            if (linearLayout != null) {
                                i = R.id.tvMessage;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = R.id.vPrimary;
                                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
                                    if (appCompatButton != null) {
                                        return new ToolbarBinding((ConstraintLayout) inflate, imageButton, imageView, imageView2, imageView3, linearLayout, textView, appCompatButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Created at construction, but the inflation itself waits for the first getBinding() call.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new AnnouncementBindingFactory());
}
