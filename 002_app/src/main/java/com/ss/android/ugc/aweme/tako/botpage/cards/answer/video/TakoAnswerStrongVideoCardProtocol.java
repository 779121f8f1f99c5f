/*
 * Matches server messages whose mix feed has card type 7 and supplies the strong-video cell class,
 * StrongVideoListModel item, config and data type used to render them. Callers pick the protocol
 * through matchesCard or accepts, then build the row with getCellClass and createItem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.video;

import app.ui.AssemClass;
import app.ui.ActualReceiver;
import app.ui.ListItem2;
import app.ui.ChatItem2;
import app.ui.TakoServerMessage;
import shared.TakoAnswerDataTypes;
import shared.AnswerCardHelper;
import app.ui.TakoCardLoader;
import shared.VideoCardConfig;
import app.ui.ConfigHolder24;
import shared.StrongVideoListModel;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class TakoAnswerStrongVideoCardProtocol implements ITakoAnswerCardProtocol {
    /**
     * Read from the static TakoCardLoader.helper when the protocol is constructed.
     * TakoAnswerVideoCardProtocol reads the same field, and getConfig hands this value out
     * unchanged.
     */
    public final VideoCardConfig config = TakoCardLoader.helper;

    @Override
    public boolean matchesCard(TakoServerMessage msg) {
        TakoMixFeed feed = msg.message.getMixFeed();
        if (feed == null) {
            return false;
        }
        return feed.cardType == 7;
    }

    @Override
    public boolean accepts(ChatItem2 data) {
        // The decision is delegated to AnswerCardHelper.isCarry along with this protocol. The cast
        // throws ClassCastException for a ChatItem2 that is not a TakoServerMessage.
        return AnswerCardHelper.isCarry(this, (TakoServerMessage) data);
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
        return TakoAnswerStrongVideoListCell.class;
    }

    @Override
    public ListItem2 createItem(ChatItem2 data) {
        return new StrongVideoListModel((TakoServerMessage) data);
    }

    @Override
    public AssemClass<TakoServerMessage> getDataType() {
        return (AssemClass<TakoServerMessage>) (AssemClass) TakoAnswerDataTypes.dataType();
    }
}
