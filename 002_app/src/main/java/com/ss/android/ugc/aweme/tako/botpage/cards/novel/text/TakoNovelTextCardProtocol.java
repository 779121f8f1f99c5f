/*
 * Card protocol for server messages whose feed carries card type 1015, mapping each one to a
 * NovelTextItem shown by TakoNovelTextCardCell. It has the same shape as the image-card protocol
 * except for the type number and the item class. matchesCard holds the type test. isSupported
 * defers to CardMatchers.matches with this protocol. Config and data type are the shared defaults.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.novel.text;

import app.ui.ActualReceiver;
import app.ui.ListItem;
import app.ui.ChatItem;
import app.ui.TakoServerMessage;
import app.ui.NovelTextItem;
import app.ui.CardDataTypes;
import app.ui.CardMatchers;
import app.ui.ConfigDefaults;
import app.ui.CardConfig;
import app.ui.ItemDataType;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class TakoNovelTextCardProtocol implements ITakoAnswerCardProtocol {
    @Override
    public final boolean matchesCard(TakoServerMessage takoServerMessage) {
        TakoMixFeed takoMixFeed = takoServerMessage.message.getFeed();
        // A message with no feed is rejected instead of throwing; card type 1016 falls to the
        // image protocol, not this one.
        return takoMixFeed != null && takoMixFeed.cardType == 1015;
    }

    @Override
    public final CardConfig<TakoServerMessage> getConfig() {
        // The raw-type double cast silences the generic mismatch and performs no runtime check of
        // the type argument.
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
        TakoServerMessage takoServerMessage = (TakoServerMessage) chatItem;
        // The whole server message goes into the item; nothing is copied or filtered out here.
        return new NovelTextItem(takoServerMessage);
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem>> getCellClass() {
        return TakoNovelTextCardCell.class;
    }
}
