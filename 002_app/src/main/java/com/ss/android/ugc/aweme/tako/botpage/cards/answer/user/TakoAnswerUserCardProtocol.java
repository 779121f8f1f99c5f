/*
 * Claims server messages whose mix feed is a type-4 card, or a type-6 card listing exactly one
 * user, and supplies the cell, model, config and data type that render them. It splits type-6
 * feeds with the user-list protocol by how many users the feed lists.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.user;

import app.ui.AssemClass;
import app.ui.ActualReceiver;
import app.ui.ListItem2;
import app.ui.ChatItem2;
import app.ui.TakoServerMessage;
import shared.TakoAnswerDataTypes;
import shared.AnswerCardHelper;
import shared.AnswerCardConfig;
import app.ui.ConfigHolder24;
import shared.UserAnswerModel;
import shared.UserCardFlag;
import shared.UserCardChecker;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoAnswerCardProtocol;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem;

import java.util.List;

public final class TakoAnswerUserCardProtocol implements ITakoAnswerCardProtocol {
    @Override
    public boolean matchesCard(TakoServerMessage msg) {
        TakoMixFeed feed = msg.message.getMixFeed();
        if (feed != null && feed.cardType == 4) {
            // A type-4 feed matches outright when the flag reads 0. Otherwise it matches only if
            // the checker returns null for its card type. A non-null result falls through to the
            // type-6 test below, which then fails.
            if (((Number) UserCardFlag.flag.getValue()).intValue() == 0) {
                return true;
            }
            TakoMixFeed feed1 = msg.message.getMixFeed();
            if (UserCardChecker.checkCardType(feed1 != null ? Integer.valueOf(feed1.cardType) : null) == null) {
                return true;
            }
        }
        TakoMixFeed feed2 = msg.message.getMixFeed();
        if (feed2 == null || feed2.cardType != 6) {
            return false;
        }
        TakoMixFeed feed3 = msg.message.getMixFeed();
        if (feed3 != null) {
            List<TakoUserItem> list = feed3.userList;
            // Only exactly one user matches here; a null list or any other size, such as 0 or 3,
            // is left for TakoAnswerUserListCardProtocol.
            if (list != null && list.size() == 1) {
                return true;
            }
        }
        return false;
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
        // A new AnswerCardConfig is built on every call, and the double cast through the raw type
        // only bridges the generic mismatch.
        return (ConfigHolder24<TakoServerMessage>) (ConfigHolder24) new AnswerCardConfig();
    }

    @Override
    public Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem2>> getCellClass() {
        return TakoAnswerUserCell.class;
    }

    @Override
    public ListItem2 createItem(ChatItem2 data) {
        return new UserAnswerModel((TakoServerMessage) data);
    }

    @Override
    public AssemClass<TakoServerMessage> getDataType() {
        return (AssemClass<TakoServerMessage>) (AssemClass) TakoAnswerDataTypes.dataType();
    }
}
