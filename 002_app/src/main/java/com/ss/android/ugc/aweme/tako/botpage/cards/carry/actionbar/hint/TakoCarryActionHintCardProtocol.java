/*
 * Turns a server message whose mix feed has card type 1005 into a carry action hint item.
 * matchesCard tests the type, and acceptsData hands this protocol and the message to
 * CarryCardMatcher. createCellData copies the mix feed's text into a TakoCarryActionHintItem,
 * which TakoCarryActionHintCell displays.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.carry.actionbar.hint;

import app.ui.AssemClass;
import app.ui.ActualReceiver;
import app.ui.ListItem;
import app.ui.ChatItem;
import app.ui.TakoServerMessage;
import app.ui.TakoCarryActionHintItem;
import app.ui.CardDataTypeHolder;
import app.ui.CarryCardMatcher;
import app.ui.CardConfig;
import app.ui.ConfigHolder;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCarryCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class TakoCarryActionHintCardProtocol implements ITakoAnswerCarryCardProtocol {
    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final ConfigHolder<TakoServerMessage> getConfig() {
        // A new CardConfig is built on every call; the double cast only changes the generic type.
        return (ConfigHolder<TakoServerMessage>) (ConfigHolder) new CardConfig();
    }

    @Override
    public final AssemClass<TakoServerMessage> getDataType() {
        return (AssemClass<TakoServerMessage>) (AssemClass) CardDataTypeHolder.get();
    }

    @Override
    public final boolean matchesCard(TakoServerMessage card) {
        // Assumes card.message is non-null; no mix feed means no match.
        TakoMixFeed mixFeed = card.message.getMixFeed();
        if (mixFeed == null) {
            return false;
        }
        if (mixFeed.cardType == 1005) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean acceptsData(ChatItem chatItem) {
        // Carry protocols go through CarryCardMatcher instead of CardMatcher; the cast throws
        // ClassCastException for any other ChatItem type.
        return CarryCardMatcher.matches(this, (TakoServerMessage) chatItem);
    }

    @Override
    public final ListItem createCellData(ChatItem chatItem) {
        TakoServerMessage takoServerMessage = (TakoServerMessage) chatItem;
        TakoMixFeed mixFeed = takoServerMessage.message.getMixFeed();
        // Stays null when the message has no mix feed, so the item is still built and the hint
        // view receives null as its text.
        String str = null;
        if (mixFeed != null) {
            str = mixFeed.text;
        }
        return new TakoCarryActionHintItem(takoServerMessage, str);
    }

    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem>> getCellClass() {
        return TakoCarryActionHintCell.class;
    }
}
