/*
 * A full-window dialog that displays a text message. The text may be set before or after the
 * dialog is created: setMessage stores it and, once onCreate has built the binding, also writes it
 * to the views. onCreate applies any text stored earlier. The title view receives the message
 * passed through PriceFormatter, while the message view always shows one fixed string resource.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class MessageDialog extends BaseDialog2 {
    public MessageDialogBinding binding;
    /**
     * Kept so that text set before onCreate can be applied once the views exist.
     */
    public String message;

    public final void setMessage(String str) {
        this.message = str;
        MessageDialogBinding messageDialogBinding = this.binding;
        if (!(messageDialogBinding == null || messageDialogBinding.titleView == null)) {
            messageDialogBinding.titleView.setText(PriceFormatter.format(str));
        }
        MessageDialogBinding messageDialogBinding2 = this.binding;
        if (!(messageDialogBinding2 == null || messageDialogBinding2.messageView == null)) {
            this.binding.messageView.setText(StringResolver10.getString(2131860004));
        }
    }

    /**
     * Each lookup first records its id in i, so the exception names the first view that is
     * missing. If R.id.f1o is found but R.id.m98 is not, the message names R.id.m98. The first two
     * views are only checked for presence, not stored.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        View view = ViewUtils.inflate(getLayoutInflater(), R.layout.id1, null, false);
        int i = R.id.f1o;
        if (ViewFinder.findChild(R.id.f1o, view) != null) {
            i = R.id.m98;
            if (ViewFinder.findChild(R.id.m98, view) != null) {
                i = R.id.tv_message;
                TuxTextView tuxTextView = (TuxTextView) ViewFinder.findChild(R.id.tv_message, view);
                if (tuxTextView != null) {
                    i = R.id.tv_title;
                    TuxTextView tuxTextView2 = (TuxTextView) ViewFinder.findChild(R.id.tv_title, view);
                    if (tuxTextView2 != null) {
                        MessageDialogBinding messageDialogBinding = new MessageDialogBinding((FrameLayout) view, tuxTextView, tuxTextView2);
                        setContentView((FrameLayout) view);
                        this.binding = messageDialogBinding;
                        Window window = getWindow();
                        if (window != null) {
                            // -1 for both sizes makes the window fill the screen, and a dim of 0.5
                            // shades what lies behind it.
                            window.setLayout(-1, -1);
                            window.setBackgroundDrawableResource(17170445);
                            window.setDimAmount(0.5f);
                        }
                        // The dialog cannot be cancelled by back or by outside touches, matching
                        // how the controller locks it.
                        setCancelable(false);
                        setCanceledOnTouchOutside(false);
                        String str = this.message;
                        if (!(str == null)) {
                            MessageDialogBinding messageDialogBinding2 = this.binding;
                            if (!(messageDialogBinding2 == null || messageDialogBinding2.titleView == null)) {
                                this.binding.titleView.setText(PriceFormatter.format(str));
                            }
                        }
                        MessageDialogBinding messageDialogBinding3 = this.binding;
                        if (!(messageDialogBinding3 == null || messageDialogBinding3.messageView == null)) {
                            this.binding.messageView.setText(StringResolver10.getString(2131860004));
                            return;
                        }
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public MessageDialog(Context context) {
        super(context, R.style.a04);
    }
}
