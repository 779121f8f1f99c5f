/*
 * Adds to the server card protocol a test of whether a server message is this protocol's card.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.base;

import app.ui.TakoServerMessage;

import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoServerCardProtocol;

public interface ITakoAnswerCardProtocol extends ITakoServerCardProtocol {
    boolean matchesCard(TakoServerMessage takoServerMessage);
}
