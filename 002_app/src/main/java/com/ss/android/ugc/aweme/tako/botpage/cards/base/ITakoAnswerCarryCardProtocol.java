/*
 * Gives carry protocols the same matchesCard test as a separate type; its implementations here
 * match through CarryCardMatcher.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.base;

import app.ui.TakoServerMessage;

import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoServerCardProtocol;

public interface ITakoAnswerCarryCardProtocol extends ITakoServerCardProtocol {
    boolean matchesCard(TakoServerMessage takoServerMessage);
}
