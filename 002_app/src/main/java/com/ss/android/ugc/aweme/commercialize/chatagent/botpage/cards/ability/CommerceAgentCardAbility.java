/*
 * Operations a chat card exposes to other components: its container view, refresh and clear, the
 * Message it renders, a click listener, and hiding or showing its actions.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.ability;

import app.ui.Ability2;
import app.ui.ClickListener2;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;

public interface CommerceAgentCardAbility extends Ability2 {
    ViewGroup getCardContainer();

    void refresh();

    void clear();

    Message getMessage();

    void setClickListener(ClickListener2 clickListener);

    void hideActions();

    void showActions();
}
