/*
 * Declares what a chat context exposes to other features: state holders for detail entry, loading,
 * stream binding, cover, events and the sub-conversation panel, a view pool, parameter maps and
 * status checks. DummyTakoContextAbility answers every method with fixed defaults.
 */
package com.ss.android.ugc.aweme.tako.signal;

import common.Ability2;
import app.ui.DetailAction;
import common.TakoCoverState;
import app.ui.TakoEnterDetailState;
import common.TakoEventState;
import app.ui.TakoStreamBindingState;
import app.ui.TakoSubConversationState;
import app.ui.ValueHolder15;
import app.ui.ChatContext3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public interface ITakoContextAbility extends Ability2 {
    void bindCallback(final DetailAction detailAction);

    RecyclerView.RecycledViewPool getRecycledViewPool();

    ValueHolder15<TakoEnterDetailState> getStatusFlow();

    ValueHolder15<ChatContext3> getLoadFlow();

    ValueHolder15<TakoStreamBindingState> getUnreadFlow();

    ValueHolder15<TakoCoverState> getCoverFlow();

    ValueHolder15<TakoEventState> getEventFlow();

    ValueHolder15<TakoSubConversationState> getPanelState();

    Map<String, java.lang.String> getHeaderParams();

    Map<String, java.lang.String> getCommonParams();

    boolean isEnabled();

    boolean hasActiveFragment();

    /**
     * Code holding this interface type must handle IllegalAccessException, even though the dummy
     * implementation never throws it.
     */
    Map<String, java.lang.Object> getContextData() throws IllegalAccessException;

    boolean isTako();

    boolean isSignalActive();
}
