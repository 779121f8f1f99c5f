package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.carry.privacy;

import app.ui.AgentCard;
import app.ui.AssemComponent;
import app.ui.ChatContentType;
import app.ui.ListItem;
import app.ui.LocalPrivacyTipsMessage;
import app.ui.PrivacyTipsItem;
import app.ui.Reflection;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentCardProtocol;

/**
 * Descriptor for local privacy tips messages.
 */
public final class CommerceAgentLocalPrivacyTipsMessageProtocol implements ICommerceAgentCardProtocol {

    /**
     * Validation logic.
     *
     * <p>Always true.
     */
    @Override
    public final boolean isApplicable(AgentCard item) {
        // Every card is accepted. createModel relies on the card being a LocalPrivacyTipsMessage,
        // the type getDataType declares.
        return true;
    }

    /**
     * Factory method for creating a privacy model from the message content.
     */
    @Override
    public final ListItem createModel(AgentCard item) {
        // Any other card type throws ClassCastException here.
        LocalPrivacyTipsMessage privacyItem = (LocalPrivacyTipsMessage) item;
        // Only msgContent is carried over, and the tips assem shows it as its text.
        return new PrivacyTipsItem(privacyItem.msgContent);
    }

    /**
     * Defines the data type for this protocol.
     *
     * @return The type used for dispatching.
     */
    @Override
    public final AssemComponent<LocalPrivacyTipsMessage> getDataType() {
        // This unchecked cast goes through the raw type to fit the class-based type token to the
        // generic return type.
        return (AssemComponent<LocalPrivacyTipsMessage>) (AssemComponent) Reflection.typeOf(LocalPrivacyTipsMessage.class);
    }

    /**
     * Links this protocol to its UI component.
     *
     * @return The corresponding cell class.
     */
    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ChatContentType>, ? extends ListItem>> getCellClass() {
        return CommerceAgentLocalPrivacyTipsMessageCell.class;
    }
}
