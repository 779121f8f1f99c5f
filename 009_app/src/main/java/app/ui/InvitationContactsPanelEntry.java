/*
 * Describes the invitation contacts panel. It holds the primary and secondary actions, the data
 * source, the panel type and two providers, and reports fixed settings: an empty title, cancelable
 * and visible.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType;

import kotlin.jvm.functions.Function1;

public final class InvitationContactsPanelEntry extends ContactsPanelEntry {
    public final PanelBinding primaryAction;
    public final PanelBinding secondaryAction;
    public final PanelDataSource dataSource;
    public final ContactsPanelType panelType;
    public final Function1<Integer, String> titleProvider;
    public final Function1<Integer, Boolean> enabledProvider;

    public final String getTitle() {
        return "";
    }

    public final boolean isCancelable() {
        return true;
    }

    public final boolean isVisible() {
        return true;
    }

    public final PanelBinding getPrimaryAction() {
        return this.primaryAction;
    }

    public final PanelBinding getSecondaryAction() {
        return this.secondaryAction;
    }

    public final PanelDataSource getDataSource() {
        return this.dataSource;
    }

    public InvitationContactsPanelEntry(PanelBinding panelBinding, PanelBinding panelBinding2, PanelDataSource panelDataSource, ContactsPanelType panelType, Function1 function1, Function1 function12) {
        // The ContactsPanelEntry constructor also receives the data source, two true flags, an
        // empty title and both actions. The getters here return this class's own fields.
        super(panelDataSource, true, true, "", panelBinding, panelBinding2);
        this.primaryAction = panelBinding;
        this.secondaryAction = panelBinding2;
        this.dataSource = panelDataSource;
        this.panelType = panelType;
        this.titleProvider = function1;
        this.enabledProvider = function12;
    }
}
