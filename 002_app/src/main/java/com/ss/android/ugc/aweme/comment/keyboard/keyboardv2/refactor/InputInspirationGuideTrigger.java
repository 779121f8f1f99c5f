/*
 * Trigger for the InputInspirationGuideAssem slot. Whether it should trigger depends only on one
 * global flag. Once its view is created, it calls triggerComponent with the delegated context
 * source and no keyboard state.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import android.view.View;

import app.ui.AssemClass;
import app.ui.ContextSourceDelegate;
import app.ui.DelegatedProperty;
import app.ui.DelegatedPropertyReference;
import app.ui.InspirationGuideFlags;
import app.ui.KeyboardState;
import app.ui.TypeRegistry;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;

import online.lihon.tiktok.R;

public final class InputInspirationGuideTrigger extends BaseSlotComponentTrigger {
    /**
     * Delegate that yields the CommentContextSource passed to triggerComponent in onViewCreated.
     */
    public final ContextSourceDelegate contextSourceHolder = new ContextSourceDelegate();
    public static final DelegatedProperty<Object>[] $$delegatedProperties = new DelegatedProperty[]{
        new DelegatedPropertyReference(InputInspirationGuideTrigger.class, "contextSource", "getContextSource()Lcom/ss/android/ugc/aweme/comment/model/CommentContextSource;", 0)
    };

    @Override
    public boolean shouldTrigger(CommentContextSource contextSourceVararg, KeyboardState keyboardStateVar) {
        // Both arguments are ignored, so the answer is the same in portrait and landscape, unlike
        // the single-line area triggers.
        return InspirationGuideFlags.isEnabled();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // super.onViewCreated runs first, and the keyboard state is passed as null.
        triggerComponent(this.contextSourceHolder.getValue(this), null);
    }

    @Override
    public AssemClass<? extends UISlotAssem> getType() {
        return TypeRegistry.typeOf(InputInspirationGuideAssem.class);
    }

    @Override
    public int getPriority() {
        return R.id.aqs;
    }
}
