/*
 * Handles the show event of the auto-join reminder. It stores TRUE under AUTO_JOIN_REMINDER_SHOWN,
 * logs the reminder type, and sends a "show" bubble event tagged with the panel's enterFrom
 * source.
 */
package app.ui;

public final class AutoJoinReminderShow implements ShowListener {
    public final Integer type;
    public final PanelState4 panelState;

    public AutoJoinReminderShow(Integer num, PanelState4 panelState) {
        this.type = num;
        this.panelState = panelState;
    }

    @Override
    public final void onShow() {
        MultiGuestKeys.AUTO_JOIN_REMINDER_SHOWN.setValue(Boolean.TRUE);
        Logger.info("MultiLiveAsAnchorListDialogV2", StringBuilderHelper.build(StringBuilderHelper.newBuilder().append("showAutoJoinReminder show, type=").append(type)));
        BubbleEventLogger.log("show", "anchor_connection_panel_bubble", panelState.enterFrom);
    }
}
