/*
 * Server-card protocol for multi-answer questionnaires. isSupported drops messages rejected by
 * MessageFilter, then accepts only feeds with card type -8002 and a non-null extraInfo. createItem
 * builds a MultiAnswerQuestionnaireItem from the message uuid, its extraInfo and the message
 * itself, which TakoMultiAnswerQuestionnaireCell then displays. Config and data type reuse the
 * shared defaults, and priority is 0.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire;

import app.ui.ActualReceiver;
import app.ui.ListItem;
import app.ui.ChatItem;
import app.ui.TakoServerMessage;
import app.ui.CardDataTypes;
import app.ui.ConfigDefaults;
import app.ui.MessageFilter;
import app.ui.MultiAnswerQuestionnaireItem;
import app.ui.CardConfig;
import app.ui.ItemDataType;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoServerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class TakoMultiAnswerQuestionnaireProtocol implements ITakoServerCardProtocol {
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
        // The filter runs before the feed is read, so a filtered message is rejected whatever its
        // card type.
        if (MessageFilter.isFiltered(takoServerMessage.message)) {
            return false;
        }
        TakoMixFeed takoMixFeed = takoServerMessage.message.getFeed();
        // All three conditions must hold: a message with card type -8002 but no extraInfo is still
        // rejected.
        return takoMixFeed != null && takoMixFeed.cardType == -8002 && takoServerMessage.message.extraInfo != null;
    }

    @Override
    public final ListItem createItem(ChatItem chatItem) {
        TakoServerMessage takoServerMessage = (TakoServerMessage) chatItem;
        Message message = takoServerMessage.message;
        // extraInfo is non-null here only when isSupported accepted this item first; createItem
        // itself does no check.
        return new MultiAnswerQuestionnaireItem(message.uuid, message.extraInfo, message);
    }

    @Override
    public final int getPriority() {
        // Same priority as every other protocol shown.
        return 0;
    }

    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem>> getCellClass() {
        return TakoMultiAnswerQuestionnaireCell.class;
    }
}
