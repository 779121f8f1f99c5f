package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.thinking;

import app.ui.AgentCard;
import app.ui.AgentMessageUtils;
import app.ui.AnswerThinkingItem;
import app.ui.AssemComponent;
import app.ui.ChatContentType;
import app.ui.ListItem;
import app.ui.MessageItem3;
import app.ui.RetryEligibilityChecker;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentServerCardProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;

/**
 * Protocol definition for the Commerce Agent thinking item.
 */
public final class CommerceAgentAnswerThinkingCardProtocol implements ICommerceAgentServerCardProtocol {

    /**
     * Determines if this item should be handled.
     *
     * @return true only for a local-only agent message of type 2 or 5.
     */
    @Override
    public final boolean isApplicable(AgentCard item) {
        // The message is read before the agent check runs, so every card reaching this method must
        // carry one.
        MessageItem3 card = (MessageItem3) item;
        Message msg = card.message;
        // Only message types 2 and 5
        boolean isSupportedType = msg.msgType == 2 || msg.msgType == 5;
        // The local-only check runs last, and only for agent messages of type 2 or 5. It is the
        // exact opposite of the text protocol's rejection.
        return AgentMessageUtils.isAgentMessage(card) && isSupportedType && RetryEligibilityChecker.isLocalOnly(card.message);
    }

    /**
     * Factory method to create the data model.
     *
     * <p>The {@link MessageItem3} is passed into the wrapper.
     *
     * @param item The message item.
     * @return The UI item.
     */
    @Override
    public final ListItem createModel(AgentCard item) {
        MessageItem3 card = (MessageItem3) item;
        return new AnswerThinkingItem(card);
    }

    /**
     * Declares the data type this protocol handles.
     */
    @Override
    public final AssemComponent<MessageItem3> getDataType() {
        // This is the same data type the text answer protocol returns, so isApplicable alone
        // separates the two.
        return (AssemComponent<MessageItem3>) (AssemComponent) AgentMessageUtils.dataType();
    }

    /**
     * Returns the class of the UI cell to instantiate.
     *
     * <p>This tells the list adapter to show {@link CommerceAgentAnswerThinkingCell}.
     */
    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ChatContentType>, ? extends ListItem>> getCellClass() {
        return CommerceAgentAnswerThinkingCell.class;
    }
}
