/*
 * Holds a list of card show rules, plus an insert version that has no serialized name.
 */
package com.ss.android.ugc.feed.platform.cardinsert.data;

import app.ui.SerializedName;

import java.util.List;

public final class FeedCardInsertData {

    @SerializedName("card_show_info_list")
    public List<CardShowInfo> showInfoList;
    public int insertVersion;
}
