/*
 * Turns a server chat message whose mix feed has card type 302 into a list cell. matchesCard tests
 * the type, and acceptsData hands this protocol and the message to CardMatcher. createCellData
 * wraps the message in a VideoGenerationModel, and getCellClass names the cell that renders it.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.videogeneration;

import app.ui.AssemClass;
import app.ui.ActualReceiver;
import app.ui.ListItem;
import app.ui.ChatItem;
import app.ui.TakoServerMessage;
import app.ui.CardDataTypeHolder;
import app.ui.CardMatcher;
import app.ui.CardConfig;
import app.ui.VideoGenerationModel;
import app.ui.ConfigHolder;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class TakoAnswerVideoGenerationCardProtocol implements ITakoAnswerCardProtocol {
    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final ConfigHolder<TakoServerMessage> getConfig() {
        // Unlike the video-enhanced protocol, this builds a fresh CardConfig on each call, so
        // nothing set on one result carries to the next; the double cast only adjusts the generic
        // type.
        return (ConfigHolder<TakoServerMessage>) (ConfigHolder) new CardConfig();
    }

    @Override
    public final AssemClass<TakoServerMessage> getDataType() {
        return (AssemClass<TakoServerMessage>) (AssemClass) CardDataTypeHolder.get();
    }

    @Override
    public final boolean matchesCard(TakoServerMessage card) {
        // Assumes card.message is non-null; a message without a mix feed simply does not match.
        TakoMixFeed mixFeed = card.message.getMixFeed();
        if (mixFeed == null) {
            return false;
        }
        if (mixFeed.cardType == 302) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean acceptsData(ChatItem chatItem) {
        // The cast throws ClassCastException for any ChatItem that is not a TakoServerMessage.
        return CardMatcher.matches(this, (TakoServerMessage) chatItem);
    }

    @Override
    public final ListItem createCellData(ChatItem chatItem) {
        return new VideoGenerationModel((TakoServerMessage) chatItem);
    }

    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem>> getCellClass() {
        return TakoAnswerVideoGenerationCell.class;
    }
}
