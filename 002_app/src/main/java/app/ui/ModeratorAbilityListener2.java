/*
 * Reacts to a change in the current guest's moderator ability for the moderators widget. It logs
 * the new value and refreshes the multi-live show service when one is available. It then either
 * enables the widget's moderator ability, or tears it down by hiding its views, clearing the
 * shared moderator callback and unregistering the widget's session and link-mic listeners.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.MultiGuestAsGuestModeratorsWidget;

public final class ModeratorAbilityListener2 implements BooleanCallback4 {
    public final MultiGuestAsGuestModeratorsWidget widget;

    public ModeratorAbilityListener2(MultiGuestAsGuestModeratorsWidget multiGuestAsGuestModeratorsWidget) {
        this.widget = multiGuestAsGuestModeratorsWidget;
    }

    @Override // app.ui.BooleanCallback4
    public final void onValue(boolean z) {
        CrashReporter crashReporter = CrashReporter.INSTANCE;
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("MultiGuestAsGuestModeratorsWidget_onAbilityChange hasModeratorAbility:");
        builder.append(z);
        CrashReporter.log(StringBuilderUtils.toStringAndRelease(builder));
        // The service refresh runs for both true and false, before the branch.
        MultiLiveShowService service = LiveShowServiceHelper.getService();
        if (service != null) {
            service.update(IdConverter.getDefault());
        }
        if (z) {
            this.widget.enableModeratorAbility();
            return;
        }
        MultiGuestAsGuestModeratorsWidget multiGuestAsGuestModeratorsWidget = this.widget;
        Logger13.info("MultiGuestAsGuestModeratorsWidget", "unloadWidgetAsHasNotModeratorAbility");
        multiGuestAsGuestModeratorsWidget.disableModeratorViews();
        ModeratorCallbackHolder.getInstance().callback = null;
        // The same listener objects the widget holds are removed, so the widget stops receiving
        // session and link-mic events.
        ServiceLocator18.getLinkService().removeSessionListener(multiGuestAsGuestModeratorsWidget.sessionListener);
        LinkMicManager.getInstance().removeListener(multiGuestAsGuestModeratorsWidget.linkMicListener);
    }
}
