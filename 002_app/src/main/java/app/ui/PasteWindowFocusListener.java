/*
 * Waits for the paste view's window to gain focus, then runs the holder's paste handling once,
 * detaching itself first.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.AddressPasteViewHolder;

public final class PasteWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final boolean removeOnFocus;
    public final AddressPasteViewHolder pasteViewHolder;

    public PasteWindowFocusListener(boolean removeOnFocus, AddressPasteViewHolder vh) {
        this.removeOnFocus = removeOnFocus;
        this.pasteViewHolder = vh;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Returns early when focus is lost, when removeOnFocus is false, or when a paste already
        // ran; the listener then stays attached.
        if (!hasFocus || !removeOnFocus || pasteViewHolder.pasteTriggered) {
            return;
        }
        View rootView = pasteViewHolder.itemView;
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        if (observer != null) {
            // Detaching before handlePaste means a later focus gain cannot run the paste again.
            observer.removeOnWindowFocusChangeListener(this);
        }
        pasteViewHolder.handlePaste();
    }
}
