/*
 * Decides when a server message renders as an answer loading card, and supplies the list item and
 * cell for it. isMatch accepts a MessageItem3 only if LoadingCardHelper reports it as loading, its
 * message type is 2, 5 or 999, and RetryEligibilityChecker accepts the message. createItem then
 * wraps the same item in LoadingCardData, which CommerceAgentAnswerLoadingCell renders.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.loading;

import app.ui.AgentCard;
import app.ui.ActualReceiver;
import app.ui.AssemClass;
import app.ui.ListItem2;
import app.ui.LoadingCardData;
import app.ui.LoadingCardHelper;
import app.ui.MessageItem3;
import app.ui.RetryEligibilityChecker;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentServerCardProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;

public final class CommerceAgentAnswerLoadingCardProtocol implements ICommerceAgentServerCardProtocol {
    @Override
    public final boolean isMatch(AgentCard data) {
        // The cast is unchecked, so any card passed here must be a MessageItem3 or a
        // ClassCastException is thrown.
        MessageItem3 item = (MessageItem3) data;
        if (LoadingCardHelper.isLoading(item)) {
            Message message = item.message;
            int type = message.msgType;
            // Only these message types show the loading card.
            if ((type == 2 || type == 5 || type == 999) && RetryEligibilityChecker.isEligible(message)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ListItem2 createItem(AgentCard data) {
        MessageItem3 item = (MessageItem3) data;
        return new LoadingCardData(item);
    }

    @Override
    public final AssemClass<MessageItem3> getDataType() {
        // The double cast narrows the helper's data type to AssemClass of MessageItem3.
        return (AssemClass<MessageItem3>) (AssemClass) LoadingCardHelper.getDataType();
    }

    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem2>> getCellClass() {
        return CommerceAgentAnswerLoadingCell.class;
    }
}
