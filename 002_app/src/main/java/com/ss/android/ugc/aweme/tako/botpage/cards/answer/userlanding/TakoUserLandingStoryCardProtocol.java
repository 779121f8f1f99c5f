/*
 * Matches server messages whose mix feed has card type 1008 and supplies the cell class,
 * UserLandingStoryModel item, config and data type used to render them. A message without a mix
 * feed never matches.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.userlanding;

import app.ui.AssemClass;
import app.ui.ActualReceiver;
import app.ui.ListItem2;
import app.ui.ChatItem2;
import app.ui.TakoServerMessage;
import shared.TakoAnswerDataTypes;
import shared.AnswerCardHelper;
import shared.AnswerCardConfig;
import app.ui.ConfigHolder24;
import shared.UserLandingStoryModel;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class TakoUserLandingStoryCardProtocol implements ITakoAnswerCardProtocol {
    @Override
    public boolean matchesCard(TakoServerMessage msg) {
        TakoMixFeed feed = msg.message.getMixFeed();
        if (feed == null) {
            return false;
        }
        return feed.cardType == 1008;
    }

    @Override
    public boolean accepts(ChatItem2 data) {
        // The message is cast before the helper sees it, so any ChatItem2 that is not a
        // TakoServerMessage throws ClassCastException here.
        return AnswerCardHelper.isCarry(this, (TakoServerMessage) data);
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public ConfigHolder24<TakoServerMessage> getConfig() {
        // This builds a fresh AnswerCardConfig on every call rather than keeping one in a field.
        // The cast through the raw type only bridges the generic types.
        return (ConfigHolder24<TakoServerMessage>) (ConfigHolder24) new AnswerCardConfig();
    }

    @Override
    public Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem2>> getCellClass() {
        return TakoUserLandingStoryCell.class;
    }

    @Override
    public ListItem2 createItem(ChatItem2 data) {
        return new UserLandingStoryModel((TakoServerMessage) data);
    }

    @Override
    public AssemClass<TakoServerMessage> getDataType() {
        return (AssemClass<TakoServerMessage>) (AssemClass) TakoAnswerDataTypes.dataType();
    }
}
