/*
 * Settings for one scene's cards: a show limit, a priority order, and the list of cards, all as
 * integers.
 */
package com.ss.android.ugc.feed.platform.cardinsert.data;

import app.ui.SerializedName;

import java.util.List;

public final class FeedCardType {

    @SerializedName("card_show_limit")
    public int cardShowLimit;

    @SerializedName("card_show_priority")
    public List<Integer> cardShowPriority;

    @SerializedName("cards")
    public List<Integer> cards;
}
