/*
 * Card protocol that accepts server messages whose feed carries card type 1016 and turns each one
 * into a NovelImageItem drawn by TakoNovelImageCardCell. matchesCard does the card-type test.
 * isSupported passes the message and this protocol to CardMatchers.matches. createItem wraps the
 * message unchanged. Config and data type come from shared defaults, and priority is 0.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.novel.image;

import app.ui.ActualReceiver;
import app.ui.ListItem;
import app.ui.ChatItem;
import app.ui.TakoServerMessage;
import app.ui.NovelImageItem;
import app.ui.CardDataTypes;
import app.ui.CardMatchers;
import app.ui.ConfigDefaults;
import app.ui.CardConfig;
import app.ui.ItemDataType;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class TakoNovelImageCardProtocol implements ITakoAnswerCardProtocol {
    @Override
    public final boolean matchesCard(TakoServerMessage takoServerMessage) {
        TakoMixFeed takoMixFeed = takoServerMessage.message.getFeed();
        // A null feed gives false rather than an error; any other card type, 1015 included, also
        // gives false.
        return takoMixFeed != null && takoMixFeed.cardType == 1016;
    }

    @Override
    public final CardConfig<TakoServerMessage> getConfig() {
        // The cast through the raw type only retypes the shared defaults object; the generic
        // argument is unchecked at runtime.
        return (CardConfig<TakoServerMessage>) (CardConfig) new ConfigDefaults();
    }

    @Override
    public final ItemDataType<TakoServerMessage> getDataType() {
        return (ItemDataType<TakoServerMessage>) (ItemDataType) CardDataTypes.create();
    }

    @Override
    public final boolean isSupported(ChatItem item) {
        return CardMatchers.matches(this, (TakoServerMessage) item);
    }

    @Override
    public final ListItem createItem(ChatItem chatItem) {
        // Throws ClassCastException for any ChatItem that is not a TakoServerMessage.
        TakoServerMessage takoServerMessage = (TakoServerMessage) chatItem;
        return new NovelImageItem(takoServerMessage);
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem>> getCellClass() {
        return TakoNovelImageCardCell.class;
    }
}
