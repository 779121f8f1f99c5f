/*
 * Builds the navigation bar for the contact selection sheet. The title is chosen by panel type. A
 * start action navigates the host, and a close action dismisses the selector fragment except in
 * the group-shot flow. The bar color follows the current activity when one is tracked.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType;

public final class SelectPanelSheet extends PanelSheetBase {
    public final ContactsPanelType panelType;

    public SelectPanelSheet(PanelContext q, SelectPanelParams zvi) {
        super(q, zvi);
        panelType = zvi.panelType;
    }

    public final NavActionsBuilder buildSheetConfig() {
        final NavActionsBuilder config = new NavActionsBuilder();

        NavTitle navTitle = new NavTitle();
        String titleText;
        // A null panel type gives an empty title and skips the type check below.
        if (this.panelType == null) {
            titleText = "";
        } else {
            Context context = panelContext.getConfig().getContext();
            if (this.panelType instanceof ContactsPanelType.CreateGroupChat) {
                titleText = context.getString(2131832135);
            } else {
                // Only CreateGroupChat, SendToMUFAndGroupSeparately and SendToMUFSeparately are
                // accepted. Any other non-null panel type throws NoMatchingBranchException while
                // the sheet is being built.
                if (!(this.panelType instanceof ContactsPanelType.SendToMUFAndGroupSeparately)
                        && !(this.panelType instanceof ContactsPanelType.SendToMUFSeparately)) {
                    throw new NoMatchingBranchException();
                }
                titleText = context.getString(2131831414);
            }
        }
        navTitle.text = titleText;
        config.title = navTitle;

        NavAction[] startActions = new NavAction[1];
        NavIconAction reloadAction = new NavIconAction();
        reloadAction.applyDefaultStyle();
        reloadAction.iconAttr = 2130775127;
        // The start action is added for every panel type.
        reloadAction.setOnClick(new ReloadSelectorAction(this));
        startActions[0] = reloadAction;
        config.setStartActions(startActions);

        // Tint from the current activity's theme when one is available
        ActivityHolder activityHolder = ActivityTracker.getCurrent();
        // Without a current activity, or when the color attribute does not resolve, the bar keeps
        // its default color.
        if (activityHolder != null) {
            Activity activity = activityHolder.getActivity();
            if (activity != null) {
                Integer color = AttrResolver.resolveColor(2131100571, activity);
                if (color != null) {
                    config.setNavBarColor(color);
                }
            }
        }

        // Group-shot flows return here, so their sheet has no end action and CloseSelectorAction
        // is never attached.
        if (this.panelType != null && this.panelType.isGroupShotFlow())
            return config;

        NavAction[] endActions = new NavAction[1];
        NavIconAction closeAction = new NavIconAction();
        closeAction.applyDefaultStyle();
        closeAction.iconAttr = 2130772921;
        closeAction.setOnClick(new CloseSelectorAction(this));
        endActions[0] = closeAction;
        config.setEndActions(endActions);

        return config;
    }
}
