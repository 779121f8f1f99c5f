/*
 * Card protocol that claims server messages whose mix feed has card type 2 and routes them to the
 * Bing answer cell. matchesCard filters the messages. createViewHolder wraps a matched message in
 * a BingCardItem, and getCellClass names TakoAnswerBingCell to render it. isSupported passes this
 * protocol and the message to CardSupportChecker. The config is one shared TakoCardLoader instance
 * kept in a field, so every call to getConfig returns the same object.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.bing;

import app.ui.ActualReceiver;
import app.ui.AssemClass;
import app.BingCardConfig;
import app.BingCardItem;
import app.CardDataType;
import app.CardSupportChecker;
import app.ui.ChatItem2;
import app.ui.ConfigHolder24;
import app.ui.ListItem2;
import app.ui.TakoCardLoader;
import app.ui.TakoServerMessage;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class TakoAnswerBingCardProtocol implements ITakoAnswerCardProtocol {

    public final BingCardConfig config = TakoCardLoader.INSTANCE;

    @Override
    public final boolean matchesCard(TakoServerMessage message) {
        TakoMixFeed mixFeed = message.message.getMixFeed();
        // A message with no mix feed never matches. A feed of any other type, such as 52, is
        // rejected.
        return mixFeed != null && mixFeed.cardType == 2;
    }

    @Override
    public final ListItem2 createViewHolder(ChatItem2 item) {
        // The cast assumes the caller passes a TakoServerMessage; any other ChatItem2 throws
        // ClassCastException.
        TakoServerMessage serverMessage = (TakoServerMessage) item;
        return new BingCardItem(serverMessage);
    }

    @Override
    public final int getViewType() {
        // The view type is 0, the same value the chat reply protocol returns.
        return 0;
    }

    @Override
    public final ConfigHolder24<TakoServerMessage> getConfig() {
        return this.config;
    }

    @Override
    public final AssemClass<TakoServerMessage> getDataType() {
        // The double cast changes only the generic type, so the same CardDataType instance is
        // returned.
        return (AssemClass<TakoServerMessage>) (AssemClass) CardDataType.instance();
    }

    @Override
    public final boolean isSupported(ChatItem2 item) {
        TakoServerMessage msg = (TakoServerMessage) item;
        return CardSupportChecker.check(this, msg);
    }

    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem2>> getCellClass() {
        return TakoAnswerBingCell.class;
    }
}
