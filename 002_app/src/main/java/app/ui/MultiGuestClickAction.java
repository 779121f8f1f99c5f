/*
 * Handles an anchor's tap on the multi-guest entry, run as a Kotlin Function0 with the widget,
 * source tag, black-list flag, params and exit flag captured at construction. A click guard on the
 * widget's control state gates the whole action. When the guard is not ready, the action only
 * shows a toast and logs. Otherwise it resets the pending state and then opens the reservation
 * widget, starts multi-guest through the presenter, or passes the click to the anchor widget.
 * Finally it tells the widget about the entry click unless the source is a broadcast schema.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MultiGuestClickAction implements Function0 {
    public final LinkControlWidget widget;
    public final String source;
    public final boolean openBlackList;
    public final Map params;
    public final boolean exitDetailRoom;

    public MultiGuestClickAction(LinkControlWidget linkControlWidget, String str, boolean z, Map map, boolean z2) {
        this.widget = linkControlWidget;
        this.source = str;
        this.openBlackList = z;
        this.params = map;
        this.exitDetailRoom = z2;
    }

    @Override
    public final Object invoke() {
        LinkControlWidget linkControlWidget = this.widget;
        String source = this.source;
        boolean openBlackList = this.openBlackList;
        Map params = this.params;
        boolean exitDetailRoom = this.exitDetailRoom;
        // A click while the guard is not ready changes no state at all.
        if (!linkControlWidget.controlState.clickGuard().isReady()) {
            ToastHelper.show(2131853735);
            DebugLogger.logError(linkControlWidget.lineTag(2611),
                    StringBuilderPool.recycle(StringBuilderPool.obtain().append("onMultiGuestClickedV2 anr~~~").append(linkControlWidget.linkMode)));
        } else {
            ClickTracker.markClick(2);
            LinkControlState linkControlState = linkControlWidget.controlState;
            // Guard, pending list and pending count are reset together before branching, so every
            // path starts with nothing pending. The list is cast to ArrayList, so it must be one.
            linkControlState.clickGuard().reset();
            ((ArrayList) linkControlState.pendingItems).clear();
            linkControlState.pendingCount = 0;
            LinkControlWidget.resetMultiGuestEntry();
            // Flag 2 on linkMode picks the branch. While co-host is active, the multi-guest branch
            // is skipped even when the flag is set.
            boolean containMultiGuest = FlagUtils.hasFlag(linkControlWidget.linkMode, 2);
            DebugLogger.logInfo(linkControlWidget.lineTag(2621),
                    StringBuilderPool.recycle(StringBuilderPool.obtain().append("onMultiGuestClicked, containMultiGuest = ").append(containMultiGuest)
                    .append("  mIsAnchor = ").append(linkControlWidget.isAnchor)));
            if (!containMultiGuest || LinkModeChecker.isCohostActive()) {
                // Reservation needs flag 4, an existing reservation widget and the reservation
                // gate. Missing any of these falls through to starting multi-guest.
                if (FlagUtils.hasFlag(linkControlWidget.linkMode, 4) && linkControlWidget.anchorReservationWidget != null && MultiGuestGate.isReservationEnabled()) {
                    linkControlWidget.anchorReservationWidget.onAnchorClick("onMultiGuestClickedForAnchor_false", source, params);
                    LiveLogger.debug("LinkControlWidget", "mMultiGuestAsAnchorReservationWidget anchor onclick");
                } else {
                    // The pending flag is set before the presenter call and stays set even if the
                    // presenter is null. entryAction is recorded only when the presenter exists.
                    linkControlWidget.multiGuestInitPending = true;
                    LiveLogger.debug("LinkControlWidget", "call on Presenter to initAndTurnOnMultiGuest for  anchor onclick");
                    LinkPresenter linkPresenter = linkControlWidget.linkPresenter;
                    if (linkPresenter != null) {
                        linkPresenter.initAndTurnOnMultiGuest(LinkTriggerSource.USER_CLICK);
                        AnchorLinkState.entryAction = "guest_mode_on";
                    }
                    LiveLogger.debug("LinkControlWidget", "after on Presenter to initAndTurnOnMultiGuest for  anchor onclick");
                }
            } else {
                // The source is stored globally before the anchor-widget check, so it is set even
                // when that widget is absent.
                MultiGuestEnterSource.source = source;
                if (linkControlWidget.anchorWidget != null) {
                    // With openBlackList false, the source goes into the current data holder and
                    // the anchor widget gets null. With it true, the holder is left alone and the
                    // widget gets the source directly.
                    if (!openBlackList) {
                        MultiGuestDataHolder holder = MultiGuestHolderProvider.currentHolder();
                        if (holder != null) {
                            holder.enterSource = source;
                        }
                    }
                    linkControlWidget.anchorWidget.onAnchorClick("onMultiGuestClickedForAnchor_true", openBlackList ? source : null, params);
                    LiveLogger.debug("LinkControlWidget", "mMultiGuestAsAnchorWidget anchor onclick");
                }
            }
            // Every path past the guard, reservation included, reports the entry click unless the
            // source is "broadcast_schema".
            if (!"broadcast_schema".equals(source)) {
                linkControlWidget.onMultiGuestEntryClicked(source, exitDetailRoom);
            }
        }
        return null;
    }
}
