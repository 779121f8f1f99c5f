package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.text;

import app.ui.AgentCard;
import app.ui.AgentMessageUtils;
import app.ui.AnswerTextItem;
import app.ui.AssemComponent;
import app.ui.ChatContentType;
import app.ui.ListItem;
import app.ui.MessageItem3;
import app.ui.RetryEligibilityChecker;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.base.ICommerceAgentAnswerCardProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message;
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.MessageSender;

/**
 * Protocol definition for the Commerce Agent text answer item.
 *
 * <p>It accepts agent messages that were not sent by the user and maps them to
 * {@link CommerceAgentAnswerTextCell}.
 */
public final class CommerceAgentAnswerTextCardProtocol implements ICommerceAgentAnswerCardProtocol {

    /**
     * Determines if this item should be handled.
     *
     * @return true only for an agent message of type 2, 4 or 5 that has a sender other than
     * the user and is neither retryable nor local-only.
     */
    @Override
    public final boolean isApplicable(AgentCard item) {
        // The cast assumes every card offered here is a MessageItem3. Any other AgentCard type
        // throws ClassCastException before any check runs.
        MessageItem3 card = (MessageItem3) item;

        // 1. It must be an agent message.
        if (!AgentMessageUtils.isAgentMessage(card)) {
            return false;
        }

        // The message is read only after the agent check, so non-agent cards never have their
        // message touched.
        Message msg = card.message;
        int type = msg.msgType;

        // 2. Only message types 2, 4 and 5 are handled here.
        if (type != 2 &&
            type != 4 &&
            type != 5) {
            return false;
        }

        MessageSender sender = msg.sender;

        // 3. Messages without a sender or sent by the user are not shown here.
        if (sender == null || sender.isSelf) {
            return false;
        }

        // 4. Retryable messages are skipped.
        if (RetryEligibilityChecker.isRetryable(msg)) {
            return false;
        }
        // 4b. Local-only messages are handled by CommerceAgentAnswerThinkingCardProtocol.
        if (RetryEligibilityChecker.isLocalOnly(msg)) {
            return false;
        }

        return true;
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
        return new AnswerTextItem(card);
    }

    /**
     * Declares the data type this protocol handles.
     */
    @Override
    public final AssemComponent<MessageItem3> getDataType() {
        // Both answer protocols return this same data type, so only their isApplicable checks tell
        // them apart.
        return (AssemComponent<MessageItem3>) (AssemComponent) AgentMessageUtils.dataType();
    }

    /**
     * Returns the class of the UI cell to instantiate.
     *
     * <p>This tells the list adapter to show {@link CommerceAgentAnswerTextCell}.
     */
    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ChatContentType>, ? extends ListItem>> getCellClass() {
        return CommerceAgentAnswerTextCell.class;
    }
}
