/*
 * Slot assem for the interaction area under an answer. On each bind it passes 8 (View.GONE) for
 * the content view through ViewUtils. If the item has an answer state with a StateFlow, it then
 * starts a BindCollectAction coroutine in this assem's lifecycle scope with the flow and the item.
 * So any later change to the view comes from that coroutine and not from onBind. Its action and
 * listener objects are built lazily on first use.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.interaction;

import app.ui.ActionLazyInit;
import app.ui.AnswerState;
import app.ui.AssemBindable;
import app.ui.BindCollectAction;
import app.ui.ChatItem4;
import app.ui.CoroutineLauncher;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListenerLazyInit;
import app.ui.StateFlow2;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.AIRemixAnswerReferenceAssem;

import java.util.List;

public final class AIRemixAnswerInteractionAssem extends ReusedUISlotAssem<AIRemixAnswerReferenceAssem> implements AssemBindable<ChatItem4> {
    /**
     * Built on first access from this assem, not at construction.
     */
    public final LazyValue lazyAction = LazyFactory.lazy(new ActionLazyInit(this));
    public final LazyValue lazyListener = LazyFactory.lazy(new ListenerLazyInit(this));

    @Override
    public final int getLayoutId() {
        return 2063925280;
    }

    @Override
    public final void onBind(Object obj) {
        StateFlow2 fw;
        ChatItem4 v = (ChatItem4) obj;
        // Resets to 8 (View.GONE) first, so a recycled view does not show the previous item's
        // state before the new collection runs.
        ViewUtils.setVisibility(8, ((ReusedUISlotAssem) this).getContentView());
        AnswerState eg = v.getAnswerState();
        // With no answer state or no flow, the area keeps the value set above and no coroutine
        // starts.
        if (!(eg == null || (fw = eg.stateFlow) == null)) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new BindCollectAction(this, fw, v, null), 3);
        }
    }

    @Override
    public final void onBindWithPayloads(ViewHolder2 t, List list) {
        // Payloads are ignored; a payload update re-runs the full bind.
        onBind(t);
    }

    @Override
    public final void onAttached(Object obj) {
    }

    @Override
    public final void onViewCreated(View view) {
    }

    @Override
    public final boolean shouldUpdate(Object obj) {
        return true;
    }

    @Override
    public final void unBind() {
    }

    @Override
    public final void onRecycle() {
    }
}
