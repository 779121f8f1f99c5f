/*
 * Immutable list config for the invitation contacts card that holds the list config and panel
 * type. Expanded and selected are always false, and those same false values go to the
 * ProtocolConfig constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType;

public final class InvitationContactsCard extends ProtocolConfig {
    public final ListConfig listConfig;
    public final boolean expanded;
    public final boolean selected;
    public final ContactsPanelType panelType;

    public final boolean getExpanded() {
        return expanded;
    }

    public final ListConfig getListConfig() {
        return listConfig;
    }

    public final boolean getSelected() {
        return selected;
    }

    public InvitationContactsCard(ListConfig listConfig, ContactsPanelType panelType) {
        super(listConfig, false, false);
        this.listConfig = listConfig;
        this.expanded = false;
        this.selected = false;
        this.panelType = panelType;
    }
}
