/*
 * Links the soft keyboard to focus. Gaining focus shows the keyboard for the assem's content edit
 * text, and losing focus hides it. The view passed to the callback is ignored, so the target is
 * always that content edit text.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.content.CustomizedBoardTextEditContentDescriptionAssem;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {
    public final CustomizedBoardTextEditContentDescriptionAssem assem;

    public KeyboardFocusListener(CustomizedBoardTextEditContentDescriptionAssem customizedBoardTextEditContentDescriptionAssem) {
        this.assem = customizedBoardTextEditContentDescriptionAssem;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Both branches take their context from ResourceUtils and not from the view that changed
        // focus.
        if (z) {
            KeyBoardUtil.showKeyboard(ResourceUtils.getContext(), this.assem.getContentEditText());
        } else {
            KeyBoardUtil.hideKeyboard(ResourceUtils.getContext(), this.assem.getContentEditText());
        }
    }
}
