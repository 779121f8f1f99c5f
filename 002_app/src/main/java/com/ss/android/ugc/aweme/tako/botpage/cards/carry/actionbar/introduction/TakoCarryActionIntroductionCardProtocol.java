/*
 * Turns a server message whose mix feed has card type 1006 into a carry introduction cell.
 * matchesCard tests the type, and acceptsData passes this protocol and the message to
 * CarryCardMatcher. createCellData wraps the whole message in a TakoCarryBindData, and
 * getCellClass names the cell that renders it.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.carry.actionbar.introduction;

import app.ui.AssemClass;
import app.ui.ActualReceiver;
import app.ui.ListItem;
import app.ui.ChatItem;
import app.ui.TakoServerMessage;
import app.ui.TakoCarryBindData;
import app.ui.CardDataTypeHolder;
import app.ui.CarryCardMatcher;
import app.ui.CardConfig;
import app.ui.ConfigHolder;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCarryCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class TakoCarryActionIntroductionCardProtocol implements ITakoAnswerCarryCardProtocol {
    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final ConfigHolder<TakoServerMessage> getConfig() {
        // Builds a fresh CardConfig per call; the double cast only adjusts the generic type.
        return (ConfigHolder<TakoServerMessage>) (ConfigHolder) new CardConfig();
    }

    @Override
    public final AssemClass<TakoServerMessage> getDataType() {
        return (AssemClass<TakoServerMessage>) (AssemClass) CardDataTypeHolder.get();
    }

    @Override
    public final boolean matchesCard(TakoServerMessage card) {
        // Assumes card.message is non-null; a missing mix feed yields no match.
        TakoMixFeed mixFeed = card.message.getMixFeed();
        if (mixFeed == null) {
            return false;
        }
        if (mixFeed.cardType == 1006) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean acceptsData(ChatItem chatItem) {
        // The cast throws ClassCastException if the ChatItem is not a TakoServerMessage.
        return CarryCardMatcher.matches(this, (TakoServerMessage) chatItem);
    }

    @Override
    public final ListItem createCellData(ChatItem chatItem) {
        return new TakoCarryBindData((TakoServerMessage) chatItem);
    }

    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem>> getCellClass() {
        return TakoCarryActionIntroductionCell.class;
    }
}
