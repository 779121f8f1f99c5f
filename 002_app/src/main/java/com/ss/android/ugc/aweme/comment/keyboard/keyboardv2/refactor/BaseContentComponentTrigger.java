/*
 * Abstract content assem that, once attached to a parent, registers itself on its host as the only
 * IComponentTrigger in a one-element list. Its triggerComponent is final and ignores both
 * arguments.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;

import app.ui.AbilityLocator;
import app.ui.ConfigurationFactory;
import app.ui.KeyboardState;
import app.ui.ListFactory;

public abstract class BaseContentComponentTrigger extends UIContentAssem implements IComponentTrigger {
    @Override
    public final void onParentSet() {
        super.onParentSet();
        ConfigurationFactory.register(AbilityLocator.findHost(this), IComponentTrigger.class, ListFactory.listOf(new IComponentTrigger[]{this}));
    }

    @Override
    public final void triggerComponent(CommentContextSource commentSource, KeyboardState state) {
    }

    @Override
    public final boolean get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() {
        return false;
    }
}
