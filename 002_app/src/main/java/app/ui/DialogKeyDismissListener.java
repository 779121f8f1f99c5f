/*
 * Dismisses the given media viewer when the back key is released inside its dialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ss.android.ugc.aweme.ecommerce.mediaviewer.MediaViewer;

public final class DialogKeyDismissListener implements DialogInterface.OnKeyListener {
    public final MediaViewer viewer;

    public DialogKeyDismissListener(MediaViewer mediaViewer) {
        this.viewer = mediaViewer;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Only a back-key ACTION_UP consumes the event. Other keys and the back key's down event
        // return false, so the dialog handles them as usual.
        if (KeyEvent.KEYCODE_BACK != i || KeyEvent.ACTION_UP != keyEvent.getAction()) {
            return false;
        }
        this.viewer.dismiss();
        return true;
    }
}
