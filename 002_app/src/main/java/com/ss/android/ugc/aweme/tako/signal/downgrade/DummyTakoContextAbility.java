/*
 * Implements the context ability with fixed, inert answers: every status check returns false,
 * every map is empty, the callback is ignored, and each state holder starts at an initial value.
 * Callers can read or observe the holders like real ones, but nothing in this class changes their
 * values after construction.
 */
package com.ss.android.ugc.aweme.tako.signal.downgrade;

import common.MapUtils2;
import common.MutableValueHolder;
import app.ui.ValueHolder15;
import app.ui.ChatContext3;
import app.ui.DetailAction;
import common.TakoCoverState;
import app.ui.TakoEnterDetailState;
import common.TakoEventState;
import app.ui.TakoStreamBindingState;
import app.ui.TakoSubConversationState;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.Map;

public final class DummyTakoContextAbility implements ITakoContextAbility {
    /**
     * Assigned in the constructor rather than inline. The other holders are set by their
     * initializers, which Java runs before the constructor body, so every holder is set once the
     * constructor returns.
     */
    public final MutableValueHolder<ChatContext3> loadState;
    /**
     * Each holder is created per instance and the same getter returns it every time, so repeated
     * calls on one dummy yield the same holder object.
     */
    public final MutableValueHolder<TakoCoverState> coverState = new MutableValueHolder<>(new TakoCoverState(0));
    public final MutableValueHolder<TakoEventState> eventState = new MutableValueHolder<>(new TakoEventState(0));
    /**
     * Unlike the other holders, the panel state starts from two null arguments rather than a zero.
     */
    public final MutableValueHolder<TakoSubConversationState> panelState = new MutableValueHolder<>(new TakoSubConversationState(null, null));
    public final MutableValueHolder<TakoEnterDetailState> statusState = new MutableValueHolder<>(new TakoEnterDetailState(0));
    public final MutableValueHolder<TakoStreamBindingState> unreadState = new MutableValueHolder<>(new TakoStreamBindingState(0));

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final ValueHolder15<TakoSubConversationState> getPanelState() {
        return this.panelState;
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final boolean isEnabled() {
        return false;
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final boolean isSignalActive() {
        return false;
    }

    public DummyTakoContextAbility() {
        final ChatContext3 chatContext3 = new ChatContext3(0);
        this.loadState = new MutableValueHolder<>(chatContext3);
    }

    /**
     * The action is dropped, so nothing is ever called back through it.
     */
    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final void bindCallback(final DetailAction detailAction) {
    }

    /**
     * A new pool per call means views recycled through one caller's pool are not shared with
     * another's.
     */
    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final RecyclerView.RecycledViewPool getRecycledViewPool() {
        return new RecyclerView.RecycledViewPool();
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final ValueHolder15<TakoEnterDetailState> getStatusFlow() {
        return this.statusState;
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final ValueHolder15<ChatContext3> getLoadFlow() {
        return this.loadState;
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final ValueHolder15<TakoStreamBindingState> getUnreadFlow() {
        return this.unreadState;
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final ValueHolder15<TakoCoverState> getCoverFlow() {
        return this.coverState;
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final ValueHolder15<TakoEventState> getEventFlow() {
        return this.eventState;
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final Map<String, String> getHeaderParams() {
        return MapUtils2.emptyMap();
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final Map<String, String> getCommonParams() {
        return MapUtils2.emptyMap();
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final boolean hasActiveFragment() {
        return false;
    }

    /**
     * No IllegalAccessException is declared here, so code holding this concrete type need not
     * catch it.
     */
    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final Map<String, Object> getContextData() {
        return MapUtils2.emptyMap();
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
    public final boolean isTako() {
        return false;
    }
}
