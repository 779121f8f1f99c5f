/*
 * Dialog that fills the screen with a transparent, dimmed window and attaches an immersion bar to
 * its activity. Its show first registers the dialog and passes the call to a hook. Only if the
 * hook does not intercept does it run the base show, on either the dialog the hook hands back or
 * this one. All window setup happens in the constructor, before any show.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.FrameLayout;

import com.bytedance.tux.system.TuxImmersionBar;

import online.lihon.tiktok.R;

public final class ImmersiveDialog extends BaseDialog {
    // Routes show() through the call hook; the real show runs unless the hook intercepts it
    @Override
    public final void show() {
        DialogHelper.register(this);
        EncodedText encodedText = new EncodedText("dzBzEgAjS8/YVFkiQFyQc9zW+o1UGj6gboadir5Arc9QLfqU67I3HFSF770qapVbqyqhQNlPT4/w1t76rQ==", (String) null);
        HookResult onDialogShow = new HookCallBuilder().call(300000, "androidx/appcompat/app/AppCompatDialog", "show", (Object) this, new Object[0], "void", new HookConfig(false, "()V", encodedText));
        if (!onDialogShow.intercepted) {
            Object[] args = onDialogShow.args;
            Object arg;
            BaseDialog2 target;
            // A non-null first argument from the hook replaces this dialog as the target. It is
            // cast to ImmersiveDialog, so it must be one.
            if (args != null && (arg = args[0]) != null) {
                target = (BaseDialog2) arg;
            } else {
                target = this;
            }
            ((ImmersiveDialog) target).callSuperShow();
        }
    }

    public ImmersiveDialog(Context context, boolean z) {
        super(context, R.style.jg);
        Window window = getWindow();
        if (window != null) {
            // Feature 1 removes the title bar. It has to be requested before setContentView, which
            // is why it comes first.
            window.requestFeature(1);
        }
        setContentView(new FrameLayout(getContext()));
        Window window2 = getWindow();
        if (window2 != null) {
            // The flag picks one of two animation styles. Flag 2 dims what lies behind by 0.5, -1
            // makes width and height MATCH_PARENT, and gravity 1 centres horizontally.
            window2.setWindowAnimations(z ? R.style.al2 : R.style.al3);
            window2.setBackgroundDrawable(new ColorDrawable(0));
            window2.addFlags(2);
            window2.getAttributes().dimAmount = 0.5f;
            window2.getAttributes().height = -1;
            window2.getAttributes().gravity = 1;
            window2.getAttributes().width = -1;
        }
        // If no activity can be found from the context, no immersion bar is attached.
        HostActivity activity = ContextUtils.getActivity(getContext());
        if (activity != null) {
            TuxImmersionBar attach = ImmersionBarHelper.attach(activity, this);
            attach.LJIIJJI();
            attach.LIZLLL();
        }
    }

    private void callSuperShow() {
        super.show();
    }
}
