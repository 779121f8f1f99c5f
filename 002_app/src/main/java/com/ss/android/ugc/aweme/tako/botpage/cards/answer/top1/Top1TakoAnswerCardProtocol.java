/*
 * Decides whether a server message carries a type-54 card with rich text and, if so, supplies the
 * cell class, list item model, config and data type used to show it. The list side picks this
 * protocol through matchesCard or accepts, then builds the row with getCellClass and createItem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.top1;

import app.ui.AssemClass;
import app.ui.ActualReceiver;
import app.ui.ListItem2;
import app.ui.ChatItem2;
import app.ui.TakoServerMessage;
import shared.TakoAnswerDataTypes;
import shared.CarryCardHelper;
import app.ui.ConfigHolder24;
import shared.Top1CardConfig;
import app.ui.Top1CardModel;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCarryCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class Top1TakoAnswerCardProtocol implements ITakoAnswerCarryCardProtocol {
    /**
     * Created once per protocol instance, so every getConfig call on the same protocol hands back
     * this same object.
     */
    public final Top1CardConfig config = new Top1CardConfig();

    @Override
    public boolean matchesCard(TakoServerMessage msg) {
        TakoMixFeed feed = msg.message.getMixFeed();
        if (feed == null) {
            return false;
        }
        // Both conditions must hold, so a type-54 feed with empty rich text is rejected.
        return feed.cardType == 54 && feed.richText.length() > 0;
    }

    @Override
    public boolean accepts(ChatItem2 data) {
        return CarryCardHelper.accepts(this, (TakoServerMessage) data);
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public ConfigHolder24<TakoServerMessage> getConfig() {
        return this.config;
    }

    @Override
    public Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem2>> getCellClass() {
        return Top1TakoAnswerCell.class;
    }

    @Override
    public ListItem2 createItem(ChatItem2 data) {
        return new Top1CardModel((TakoServerMessage) data);
    }

    @Override
    public AssemClass<TakoServerMessage> getDataType() {
        return (AssemClass<TakoServerMessage>) (AssemClass) TakoAnswerDataTypes.dataType();
    }
}
