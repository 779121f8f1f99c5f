/*
 * Matches image card items that carry error code -2000 and turns them into RetryCard items
 * rendered by CommerceAgentAnswerRetryCell. A null error code or any other value does not match.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.retry;

import app.ui.ActualReceiver;
import app.ui.AgentCard;
import app.ui.AssemClass;
import app.ui.ImageCardItem;
import app.ui.ListItem2;
import app.ui.ReflectionUtils;
import app.ui.RetryCard;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentCardProtocol;

public final class CommerceAgentAnswerRetryCardProtocol implements ICommerceAgentCardProtocol {
    @Override
    public final boolean isMatch(AgentCard data) {
        boolean z;
        // The cast assumes every card routed here is an ImageCardItem.
        Integer num = ((ImageCardItem) data).errorCode;
        if (num != null) {
            int i2 = num.intValue();
            z = true;
            // Example: errorCode -2000 returns true, while null or -1 falls through to false.
            if (i2 == -2000) {
                return z;
            }
        }
        z = false;
        return z;
    }

    @Override
    public final ListItem2 createItem(AgentCard data) {
        // Copies the message id, content text and extra data from the image item into the new
        // RetryCard.
        return new RetryCard(((ImageCardItem) data).messageId, ((ImageCardItem) data).contentText, ((ImageCardItem) data).extraData);
    }

    @Override
    public final AssemClass<ImageCardItem> getDataType() {
        return (AssemClass<ImageCardItem>) (AssemClass) ReflectionUtils.getKClass(ImageCardItem.class);
    }

    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ActualReceiver>, ? extends ListItem2>> getCellClass() {
        return CommerceAgentAnswerRetryCell.class;
    }
}
