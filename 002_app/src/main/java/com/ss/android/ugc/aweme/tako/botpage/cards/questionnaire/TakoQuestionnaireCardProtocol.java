/*
 * Server-card protocol for single questionnaires that mirrors the multi-answer one except for its
 * type number and classes. isSupported first rejects messages caught by MessageFilter, then
 * requires a feed with card type 10001 and a non-null extraInfo. createItem packs uuid, extraInfo
 * and the message into a QuestionnaireItem for TakoQuestionnaireCell. Config and data type come
 * from the shared defaults.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire;

import app.ui.ActualReceiver;
import app.ui.ListItem;
import app.ui.ChatItem;
import app.ui.TakoServerMessage;
import app.ui.CardDataTypes;
import app.ui.ConfigDefaults;
import app.ui.MessageFilter;
import app.ui.QuestionnaireItem;
import app.ui.CardConfig;
import app.ui.ItemDataType;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoServerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class TakoQuestionnaireCardProtocol implements ITakoServerCardProtocol {
    @Override
    public final CardConfig<TakoServerMessage> getConfig() {
        return (CardConfig<TakoServerMessage>) (CardConfig) new ConfigDefaults();
    }

    @Override
    public final ItemDataType<TakoServerMessage> getDataType() {
        return (ItemDataType<TakoServerMessage>) (ItemDataType) CardDataTypes.create();
    }

    @Override
    public final boolean isSupported(ChatItem item) {
        TakoServerMessage takoServerMessage = (TakoServerMessage) item;
        if (MessageFilter.isFiltered(takoServerMessage.message)) {
            // A filtered message short-circuits here, so its feed is never inspected.
            return false;
        }
        TakoMixFeed takoMixFeed = takoServerMessage.message.getFeed();
        // A feed of type 10001 without extraInfo is rejected, because createItem would pass that
        // extraInfo straight into the item.
        return takoMixFeed != null && takoMixFeed.cardType == 10001 && takoServerMessage.message.extraInfo != null;
    }

    @Override
    public final ListItem createItem(ChatItem chatItem) {
        TakoServerMessage takoServerMessage = (TakoServerMessage) chatItem;
        Message message = takoServerMessage.message;
        // Relies on isSupported having passed for this item; otherwise extraInfo may be null, and
        // the cast above throws for any item that is not a TakoServerMessage.
        return new QuestionnaireItem(message.uuid, message.extraInfo, message);
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem>> getCellClass() {
        return TakoQuestionnaireCell.class;
    }
}
