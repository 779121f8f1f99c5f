/*
 * Handles an audience member's tap on a LinkControlWidget's multi-guest entry, run as a Kotlin
 * Function0 with the widget and a source tag captured at construction. It derives a request page
 * and logs the click context. It then takes one of three paths. A perception interception shows a
 * toast and reports it. A widget outside multi-guest mode either goes to the co-host reservation
 * handler or shows a toast. A multi-guest room reports the click and forwards it to the widget's
 * audience handler.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEnableMixModeSetting;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AudienceMultiGuestClickAction implements Function0 {
    public final LinkControlWidget widget;
    public final String source;

    public AudienceMultiGuestClickAction(LinkControlWidget linkControlWidget, String str) {
        this.widget = linkControlWidget;
        this.source = str;
    }

    @Override
    public final Object invoke() {
        LinkControlWidget linkControlWidget = this.widget;
        String source = this.source;
        // The page comes from whether the click came through the interaction dialog, and a
        // 'shared_panel' source overrides it with 'room_share_icon'. The result feeds both the log
        // line and the click reports.
        String requestPage = RequestPages.requestPageOf(linkControlWidget.clickFromInteractionDialog);
        if ("shared_panel".equals(source)) {
            requestPage = "room_share_icon";
        }
        LiveLogger.info("LinkControlWidget",
                StringBuilderPool.recycle(StringBuilderPool.obtain().append("onMultiGuestClickedForAudience source=").append(source)
                .append(" requestPage=").append(requestPage).append(" clickFromInteractionDialog=").append(linkControlWidget.clickFromInteractionDialog)
                .append(" isLinking=").append(SettingsHolder.instance().linkState.intValue() == 1).append(" isOnline=")
                .append(SettingsHolder.instance().isOnline())));
        Map<String, Object> other = EmptyExtras.MAP;
        // Interception is checked first, so an intercepted click is never reported as an audience
        // click or passed to any handler.
        if (linkControlWidget.isInterceptedByPerception()) {
            ToastHelper.show(2131845500);
            AnalyticsReporter.reportInterception(linkControlWidget.room, "user");
            SeatEventLogger.log("MultiGuest is intercepted by perception");
        } else if (linkControlWidget.room == null || !(LiveSdkMultiGuestEnableMixModeSetting.isEnable() ? FlagUtils.hasFlag(linkControlWidget.linkMode, 2) : linkControlWidget.linkMode == 2) || LinkModeChecker.isCohostActive()) {
            // The reservation path needs a room, either a linkMode of 4 or active co-host, and
            // canJoinCohostReservation. Failing any of these shows a toast and logs the current
            // mode.
            if (linkControlWidget.room == null || (linkControlWidget.linkMode != 4 && !LinkModeChecker.isCohostActive()) || !linkControlWidget.canJoinCohostReservation()) {
                ToastHelper.show(2131853735);
                LiveLogger.info("LinkControlWidget",
                        StringBuilderPool.recycle(StringBuilderPool.obtain().append("onMultiGuestClickedV2 anr~~~").append(linkControlWidget.linkMode)));
            } else {
                BattleEventReporter.reportAudienceClick(requestPage, linkControlWidget.room.getOwner().getFollowInfo().getFollowStatus(),
                        ServiceLocator.get(IInteractService.class).isLinkOpen(), "cohost", linkControlWidget.dataChannel);
                // The click is already reported as "cohost" before this check. The reservation
                // handler runs only when the co-host setting is off or the data channel is not a
                // co-host room.
                if (!AnchorSettingsTransformer.isCohostSettingEnabled() || !AnchorSettingsTransformer.isCohostRoom(linkControlWidget.dataChannel)) {
                    linkControlWidget.cohostReservationHandler.onAudienceClick("audience_click_in_cohost_mode_reservation", true);
                    LiveLogger.debug("LinkControlWidget", "mMultiGuestAsGuestReservationWidget audience onclick");
                }
            }
        } else {
            // Clicks from the tool-tip bubble skip the report but still reach the audience
            // handler.
            if (!"tool_tip_bubble".equals(source)) {
                BattleEventReporter.reportAudienceClick(requestPage, linkControlWidget.room.getOwner().getFollowInfo().getFollowStatus(),
                        ServiceLocator.get(IInteractService.class).isLinkOpen(), BattleEventReporter.linkTypeName(AppContext.instance().interactMode), linkControlWidget.dataChannel);
            }
            AudienceActionHandler audienceActionHandler = linkControlWidget.audienceHandler;
            // The audience handler may be unset, in which case the click is only logged.
            if (audienceActionHandler != null) {
                audienceActionHandler.onAudienceClick("audience_click_in_multi_guest_mode", true);
            }
            LiveLogger.debug("LinkControlWidget", "mMultiGuestAsGuestWidget audience onclick");
        }
        return null;
    }
}
