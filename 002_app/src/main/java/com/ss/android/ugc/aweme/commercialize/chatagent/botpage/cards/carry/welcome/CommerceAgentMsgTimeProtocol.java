package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.carry.welcome;

import app.ui.AgentCard;
import app.ui.AssemComponent;
import app.ui.ChatContentType;
import app.ui.ListItem;
import app.ui.LocalWelcomeMessage;
import app.ui.Reflection;
import app.ui.WelcomeItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentCardProtocol;

/**
 * Descriptor for local welcome messages.
 */
public final class CommerceAgentMsgTimeProtocol implements ICommerceAgentCardProtocol {

    /**
     * Validation logic.
     *
     * <p>Always true.
     */
    @Override
    public final boolean isApplicable(AgentCard item) {
        // Every card is accepted. createModel relies on the card being a LocalWelcomeMessage, the
        // type getDataType declares.
        return true;
    }

    /**
     * Factory method for creating a data model from the message content.
     *
     * @param item The generic card object.
     * @return A WelcomeItem for the UI.
     */
    @Override
    public final ListItem createModel(AgentCard item) {
        // Any other card type throws ClassCastException here.
        LocalWelcomeMessage welcomeItem = (LocalWelcomeMessage) item;
        // Only msgContent is carried over, and it becomes the text the welcome assem binds.
        return new WelcomeItem(welcomeItem.msgContent);
    }

    /**
     * Defines the data type for this protocol.
     *
     * @return The type used for dispatching.
     */
    @Override
    public final AssemComponent<LocalWelcomeMessage> getDataType() {
        // This unchecked cast goes through the raw type to fit the class-based type token to the
        // generic return type.
        return (AssemComponent<LocalWelcomeMessage>) (AssemComponent) Reflection.typeOf(LocalWelcomeMessage.class);
    }

    /**
     * Links this protocol to its UI component.
     *
     * @return The corresponding cell class.
     */
    @Override
    public final Class<? extends AssemPowerCell<? extends ReusedUISlotAssem<? extends ChatContentType>, ? extends ListItem>> getCellClass() {
        return CommerceAgentLocalWelcomeCardCell.class;
    }
}
