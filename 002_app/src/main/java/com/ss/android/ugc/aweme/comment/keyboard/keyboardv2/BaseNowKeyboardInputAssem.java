/*
 * Base input-panel assem whose final onParentSet first runs the superclass step and then binds the
 * assem to its parent through AbilityLocator.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2;

import com.bytedance.assem.arch.view.UISlotAssem;

import app.ui.AbilityLocator;

public abstract class BaseNowKeyboardInputAssem extends UISlotAssem implements INowKeyboardInputPanelAssemAbility {
    @Override
    public final void onParentSet() {
        super.onParentSet();
        AbilityLocator.bindToParent(this);
    }

    @Override
    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }
}
