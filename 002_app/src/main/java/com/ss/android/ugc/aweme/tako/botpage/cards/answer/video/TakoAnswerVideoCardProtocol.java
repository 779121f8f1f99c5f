/*
 * Matches server messages whose mix feed has card type 1 or 3 and supplies the video-list cell
 * class, VideoListModel item, config and data type used to render them. Its config comes from the
 * same static field as the strong-video protocol, which handles type 7 instead.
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
import shared.VideoListModel;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

public final class TakoAnswerVideoCardProtocol implements ITakoAnswerCardProtocol {
    public final VideoCardConfig config = TakoCardLoader.helper;

    @Override
    public boolean matchesCard(TakoServerMessage msg) {
        TakoMixFeed feed = msg.message.getMixFeed();
        // Type 1 returns at once. For any other value the feed is read again and tested for 3, so
        // type 2 or a missing feed yields false.
        if (feed != null && feed.cardType == 1) {
            return true;
        }
        TakoMixFeed feed2 = msg.message.getMixFeed();
        if (feed2 == null) {
            return false;
        }
        return feed2.cardType == 3;
    }

    @Override
    public boolean accepts(ChatItem2 data) {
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
        return TakoAnswerVideoListCell.class;
    }

    @Override
    public ListItem2 createItem(ChatItem2 data) {
        return new VideoListModel((TakoServerMessage) data);
    }

    @Override
    public AssemClass<TakoServerMessage> getDataType() {
        // The double cast through the raw AssemClass only reconciles the generic type of
        // TakoAnswerDataTypes.dataType() with TakoServerMessage.
        return (AssemClass<TakoServerMessage>) (AssemClass) TakoAnswerDataTypes.dataType();
    }
}
