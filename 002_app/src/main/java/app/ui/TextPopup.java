/*
 * A popup block that shows a title and subtitle and wires up to two icon buttons. createView
 * inflates the layout into a new FrameLayout and fills the two text views when they are found. It
 * then binds the first and second entries of the block's button list to separate icon views with
 * click listeners. handleAction passes an action to the handler and posts a follow-up task one
 * second later on the main thread.
 */
package app.ui;

import Y.ACListenerS111S0200000_30_I1;
import Y.ARunnableS126S0100000_30_I1;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock;
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupButton;

import java.util.List;

import online.lihon.tiktok.R;

public final class TextPopup extends PopupBlock {
    /**
     * Set by createView and null until then; every view lookup checks it.
     */
    public View contentView;
    public final String subtitle;
    public final String title;

    public final void handleAction(UniversalPopupAction universalPopupAction) {
        this.actionHandler.onAction(universalPopupAction, null, null);
        // The handler is not stored, so nothing here keeps a way to remove the posted task.
        ViewUtils.postDelayed(1000L, new BPEAHandler(Looper.getMainLooper()), new ARunnableS126S0100000_30_I1(this, 247));
    }

    @Override // X.PopupBlock
    public final FrameLayout createView() {
        FrameLayout frameLayout = new FrameLayout(this.context);
        View inflated = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(this.context), R.layout.fef, frameLayout, true);
        this.contentView = inflated;
        if (inflated != null) {
            TextView textView = (TextView) inflated.findViewById(R.id.kxr);
            if (textView != null) {
                textView.setText(this.title);
            }
        }
        View view = this.contentView;
        if (view != null) {
            TextView textView2 = (TextView) view.findViewById(R.id.kxq);
            if (textView2 != null) {
                textView2.setText(this.subtitle);
            }
        }
        // A button is bound only if the list is non-null, the entry at that index is non-null and
        // its icon view exists. Otherwise that icon gets no listener.
        List<UniversalPopupButton> list = this.block.buttons;
        if (list != null) {
            UniversalPopupButton universalPopupButton = (UniversalPopupButton) ListProtector.get(list, 0);
            if (!(universalPopupButton == null || this.contentView == null)) {
                TuxIconView tuxIconView = (TuxIconView) this.contentView.findViewById(R.id.kxn);
                if (tuxIconView != null) {
                    ViewUtils.setClickListener(tuxIconView, new ACListenerS111S0200000_30_I1(this, universalPopupButton, 106));
                }
            }
        }
        // The entry at index 1 goes to the second icon view, using a separate listener variant.
        List<UniversalPopupButton> list2 = this.block.buttons;
        if (list2 != null) {
            UniversalPopupButton universalPopupButton2 = (UniversalPopupButton) ListProtector.get(list2, 1);
            if (!(universalPopupButton2 == null || this.contentView == null)) {
                TuxIconView tuxIconView2 = (TuxIconView) this.contentView.findViewById(R.id.kxl);
                if (tuxIconView2 != null) {
                    ViewUtils.setClickListener(tuxIconView2, new ACListenerS111S0200000_30_I1(this, universalPopupButton2, 107));
                }
            }
        }
        return frameLayout;
    }

    public TextPopup(Context context, PopupActionHandler popupActionHandler, UniversalPopupBlock universalPopupBlock, String str, String str2) {
        super(context, popupActionHandler, universalPopupBlock);
        this.title = str;
        this.subtitle = str2;
    }
}
