/*
 * Broad contract for the comment input panel: showing, hiding, clearing and refreshing it, and
 * managing its focus, text, height and key events. It also wires a callback, a listener and a
 * delegate, and carries images, audio and stickers into a sent comment.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.AssemAbility;
import app.ui.InputEventArgs;
import app.ui.InputPanelDelegate;
import app.ui.KeyboardEventArgs;

import android.view.KeyEvent;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.comment.model.AudioCommentModel;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct;

import java.util.List;

public interface IKeyboardInputPanelAssemAbility extends AssemAbility {
    void clearInputPanel();

    void clearInputText();

    void dispatchInputKeyEvent(KeyEvent keyEvent);

    boolean isInputPanelShowing();

    void onInputPanelClick();

    void onInputPanelDismiss();

    void refreshInputPanel();

    void requestInputFocus();

    void resetInputPanel();

    /**
     * The text, image list, single sticker struct and audio list are all passed together in one
     * call.
     */
    void sendComment(CharSequence charSequence, List<CommentImageModel> list, CommentStickerStruct commentStickerStruct, List<AudioCommentModel> list2);

    /**
     * Audio comments and comment images are both set as whole lists rather than as single items.
     */
    void setAudioComments(List<AudioCommentModel> list);

    void setCommentImages(List<CommentImageModel> list);

    void setInputPanelCallback(KeyboardEventArgs keyboardEventArgs);

    void setInputPanelDelegate(InputPanelDelegate delegate);

    void setInputPanelHeight(int i);

    void setInputPanelListener(InputEventArgs inputEventArgs);

    void setInputText(CharSequence charSequence);

    void setSendIcon(TuxIconView tuxIconView);

    void onInputPanelOpen();

    void showInputPanel();

    void hideInputPanel();

    /**
     * A sticker selection carries a string and a boxed Integer beside the sticker struct.
     */
    void onStickerSelected(CommentStickerStruct commentStickerStruct, String str, Integer num);
}
