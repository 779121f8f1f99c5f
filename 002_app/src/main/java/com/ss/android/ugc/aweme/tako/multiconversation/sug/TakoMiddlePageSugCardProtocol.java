/*
 * A card protocol for suggestion items on the middle page. It reports view type 0, decides
 * visibility from the TakoSug flags and wraps items in SugViewHolder. It names
 * TakoMiddlePageSugListCardCell as the list cell, with SugConfig as its configuration and SugItem2
 * as its data type.
 */
package com.ss.android.ugc.aweme.tako.multiconversation.sug;

import X._02qW;
import X._02qa;

import app.ui.ActualReceiver;
import app.ui.ChatItem2;
import app.ui.ConfigHolder24;
import app.ui.ListItem2;
import common.SugConfig;
import app.ui.SugItem2;
import common.SugViewHolder;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;

public final class TakoMiddlePageSugCardProtocol implements ITakoCardProtocol {
    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final boolean shouldShowInMiddlePage(ChatItem2 item) {
        // The item must be a SugItem2. It is shown when either flag is set, so
        // forceShowInMiddlePage wins over a false showInMiddlePage.
        TakoSug takoSug = ((SugItem2) item).sug;
        return takoSug.showInMiddlePage || takoSug.forceShowInMiddlePage;
    }

    @Override
    public final ListItem2 createViewHolder(ChatItem2 item) {
        return new SugViewHolder((SugItem2) item);
    }

    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem2>> getCellClass() {
        return TakoMiddlePageSugListCardCell.class;
    }

    @Override
    public final ConfigHolder24<SugItem2> getConfig() {
        return new SugConfig();
    }

    @Override
    public final _02qa<SugItem2> getDataType() {
        return _02qW.LIZ(SugItem2.class);
    }
}
