/*
 * Claims type-6 server messages whose user list is not exactly one entry long, and supplies the
 * cell, UserListModel item, config and data type that render them. It is the complement of the
 * single-user check in TakoAnswerUserCardProtocol, so of those two, exactly one matches a given
 * type-6 feed.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.userlist;

import app.ui.AssemClass;
import app.ui.ActualReceiver;
import app.ui.ListItem2;
import app.ui.ChatItem2;
import app.ui.TakoServerMessage;
import shared.TakoAnswerDataTypes;
import shared.AnswerCardHelper;
import shared.AnswerCardConfig;
import app.ui.ConfigHolder24;
import shared.UserListModel;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem;

import java.util.List;

public final class TakoAnswerUserListCardProtocol implements ITakoAnswerCardProtocol {
    @Override
    public boolean matchesCard(TakoServerMessage msg) {
        TakoMixFeed feed = msg.message.getMixFeed();
        if (feed == null || feed.cardType != 6) {
            return false;
        }
        // The feed is read a second time instead of being reused, and the message still matches if
        // this second read gives null.
        TakoMixFeed feed1 = msg.message.getMixFeed();
        if (feed1 != null) {
            List<TakoUserItem> list = feed1.userList;
            // A null list matches, as do sizes 0 and 2 or more; only size 1 is refused.
            if (list != null && list.size() == 1) {
                return false;
            }
            return true;
        }
        return true;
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
        // A new AnswerCardConfig is built on each call; the raw-type double cast only fits it to
        // the generic return type.
        return (ConfigHolder24<TakoServerMessage>) (ConfigHolder24) new AnswerCardConfig();
    }

    @Override
    public Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem2>> getCellClass() {
        return TakoAnswerUserListCell.class;
    }

    @Override
    public ListItem2 createItem(ChatItem2 data) {
        return new UserListModel((TakoServerMessage) data);
    }

    @Override
    public AssemClass<TakoServerMessage> getDataType() {
        return (AssemClass<TakoServerMessage>) (AssemClass) TakoAnswerDataTypes.dataType();
    }
}
