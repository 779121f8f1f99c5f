/*
 * Dismisses the popup held in the scene's shared static reference and reports whether one was
 * dismissed.
 */
package app.ui;

import java.lang.ref.Reference;

import kotlin.Unit;

public final class DialogDismisser4 {
    public static boolean dismissReferenced() {
        Reference reference = AiRemixChatListScene.popupReference;

        if (reference != null) {
            PopupDialog popup = (PopupDialog) reference.get();
            if (popup != null) {
                // An error from dismiss is caught, so the reference is still cleared and true
                // returned.
                try {
                    popup.dismiss();
                    Result2.constructor_impl(Unit.INSTANCE);
                } catch (Throwable e) {
                    Result2.constructor_impl(new ResultFailure(e));
                }
                AiRemixChatListScene.popupReference = null;
                return true;
            }
        }

        // With no reference, or one whose popup is gone, the result is false and the reference is
        // left unchanged.
        return false;
    }
}
