/*
 * Keeps the emoji input dialog's keyboard in step with a focus flag. On gaining focus it refocuses
 * the dialog's edit text and shows the keyboard; on losing focus it hides the keyboard. Nothing
 * happens when no dialog is attached.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdk.chatroom.viewmodule.CommentWidget;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentInputFocusListener implements Function1 {
    public final CommentWidget widget;

    public CommentInputFocusListener(CommentWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object p1) {
        CommentWidget widget = this.widget;
        Boolean focused = (Boolean) p1;
        if (widget.emojiInputDialog != null) {
            if (focused) {
                LiveEmojiInputDialogFragment fragment = widget.emojiInputDialog;
                // Focus is requested only while the dialog is showing, so a dialog that is
                // attached but hidden does not bring up the keyboard.
                if (fragment.isShowing) {
                    View inputView = fragment.inputEditText;
                    if (inputView != null) {
                        inputView.requestFocus();
                        KeyBoardUtil.showKeyboard(fragment.getContext(), fragment.inputEditText);
                    }
                }
            } else {
                widget.emojiInputDialog.hideKeyboard();
            }
        }
        return Unit.INSTANCE;
    }
}
