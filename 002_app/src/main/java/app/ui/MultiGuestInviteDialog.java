/*
 * A dialog built from its layout that sets padding and texts on its views, then hooks its action
 * button and a touch wrapper to DialogActionListener instances bound to this dialog. The integer
 * given to each listener is chosen from mode, so the same button is given a different code in each
 * mode. imageUri and onConfirm are kept as public fields set once in the constructor.
 */
package app.ui;

import listeners.DialogActionListener;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class MultiGuestInviteDialog extends BaseDialog4 {
    public final Uri imageUri;
    public final int mode;
    /**
     * Takes a Uri and an integer. The constructor stores a UriConfirmListener here, so that type
     * must implement this Function2.
     */
    public final Function2<? super Uri, ? super Integer, Unit> onConfirm;

    public MultiGuestInviteDialog(Context context, Uri imageUri, int mode, UriConfirmListener onConfirm) {
        super(context);
        this.imageUri = imageUri;
        this.mode = mode;
        this.onConfirm = onConfirm;
    }

    @Override  // app.ui.BaseDialog4
    public int getLayoutId() {
        return R.layout.ghg;
    }

    /**
     * Calls both dismiss and DialogUtils.dismissDialog, and does nothing while the dialog is not
     * showing.
     */
    public final void dismissIfShowing() {
        if(this.isShowing()) {
            this.dismiss();
            DialogUtils.dismissDialog(this);
        }
    }

    @Override  // app.ui.BaseDialog4
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBarView)this.findViewById(R.id.qdf)).setContentPadding(((int)ResourceUtils.dpToPx(8.0f)), 0, ((int)ResourceUtils.dpToPx(8.0f)), 0);
        ((ActionButton3)this.findViewById(R.id.qde)).setText(ResourceUtils.getString(2131843326));
        ((TextView)this.findViewById(R.id.qdi)).setText(ResourceUtils.getString(2131843327));
        TextUtils4.bindText(2131843333, ((TextView)this.findViewById(R.id.qdj)), "pm_mt_golivemulti");
        // Modes 0, 1 and 2 give listener codes 147, 148 and 149; any other mode leaves the action
        // button with no click listener from this method.
        switch(this.mode) {
            case 0: {
                ViewUtils.setOnClick(((ActionButton3)this.findViewById(R.id.qde)), new DialogActionListener(this, 147));
                break;
            }
            case 1: {
                ViewUtils.setOnClick(((ActionButton3)this.findViewById(R.id.qde)), new DialogActionListener(this, 148));
                break;
            }
            case 2: {
                ViewUtils.setOnClick(((ActionButton3)this.findViewById(R.id.qde)), new DialogActionListener(this, 149));
            }
        }

        // The touch listener with code 150 is set in every mode, after the mode-specific click
        // listener.
        ViewUtils.setOnTouch(((AlphaViewWrapper)this.findViewById(R.id.qdg)), new DialogActionListener(this, 150));
    }
}
