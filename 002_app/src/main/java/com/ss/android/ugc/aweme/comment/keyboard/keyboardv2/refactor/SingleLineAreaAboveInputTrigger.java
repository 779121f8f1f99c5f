/*
 * Trigger for SingleLineAreaAboveInputAssem that allows the slot in every case except landscape
 * keyboard mode.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import android.view.View;

import app.ui.AssemClass;
import app.ui.KeyboardState;
import app.ui.TypeRegistry;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentKeyboardModel;

import online.lihon.tiktok.R;

public final class SingleLineAreaAboveInputTrigger extends BaseSlotComponentTrigger {
    @Override
    public AssemClass<? extends UISlotAssem> getType() {
        return TypeRegistry.typeOf(SingleLineAreaAboveInputAssem.class);
    }

    @Override
    public void onViewCreated(View view) {
        // Adds nothing beyond the base behaviour.
        super.onViewCreated(view);
    }

    @Override
    public boolean shouldTrigger(CommentContextSource contextSourceVararg, KeyboardState keyboardStateVar) {
        // Landscape is taken as false unless both the context source and its keyboard model exist.
        // For example, a null source returns true, a model with landscape off returns true, and
        // only a model in landscape mode returns false.
        boolean isLandscape = false;
        if (contextSourceVararg != null) {
            CommentKeyboardModel keyboardModel = contextSourceVararg.getKeyboardModel();
            if (keyboardModel != null && keyboardModel.isLandscapeMode()) {
                isLandscape = true;
            }
        }
        return !isLandscape;
    }

    @Override
    public int getPriority() {
        return R.id.wgb;
    }
}
