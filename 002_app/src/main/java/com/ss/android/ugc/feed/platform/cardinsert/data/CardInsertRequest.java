/*
 * Serializable request body that carries a flow index under the name cardType, the cards to
 * insert, and a debug override.
 */
package com.ss.android.ugc.feed.platform.cardinsert.data;

import app.ui.SerializedName;

import java.util.List;

public final class CardInsertRequest {

    @SerializedName("current_flow_index")
    public final int cardType;

    @SerializedName("insert_cards")
    public final List<CardTypeRequest> insertCards;

    @SerializedName("force_debug_card")
    public int forceDebugCard;

    public CardInsertRequest() {
        // The no-argument form leaves insertCards null and both ints zero, so readers of
        // insertCards must handle null.
        this(0, null, 0);
    }

    public CardInsertRequest(int cardType, List<CardTypeRequest> insertCards, int forceDebugCard) {
        this.cardType = cardType;
        this.insertCards = insertCards;
        this.forceDebugCard = forceDebugCard;
    }
}
