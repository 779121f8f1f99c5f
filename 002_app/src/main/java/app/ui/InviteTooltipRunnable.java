/*
 * Builds and shows one multi-guest invite tooltip on an anchor view, deferred as a Runnable.
 * Before showing, it checks InviteSenseCache for a recent push from the same room and inviter. It
 * hands the bubble type and tracking data to an InviteBubbleShowCallback and an
 * InviteTrackListener, then passes the tooltip to the shared TooltipManager together with the data
 * channel, if one is still reachable.
 */
package app.ui;

import Y.ACListenerS145S0100000_18_I1;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.Reference;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 展示多人连麦邀请气泡的 Runnable。
 * <p>
 * 若 120 秒内已展示过对应推送则跳过；否则关闭已有气泡，在锚点 View 上构建并展示新的邀请气泡。
 */
public final class InviteTooltipRunnable implements Runnable {
    public final InviteSenseParams context;
    public final int bubbleType;
    public final View anchorView;
    public final boolean anchorOnTop;
    public final Function0<Unit> onDismiss;
    public final boolean trackShow;
    public final String eventSource;

    public InviteTooltipRunnable(int bubbleType, View anchorView, InviteSenseParams context, String eventSource, Function0<Unit> onDismiss, boolean anchorOnTop, boolean trackShow) {
        this.context = context;
        this.anchorView = anchorView;
        this.anchorOnTop = anchorOnTop;
        this.onDismiss = onDismiss;
        this.bubbleType = bubbleType;
        this.trackShow = trackShow;
        this.eventSource = eventSource;
    }

    @Override
    public void run() {
        TraceLogger.begin("MultiGuestEnhanceInviteSenseHelper@8162.showInviteToolTip$tooltipRunnable$1");
        try {
            showInviteTooltip();
        } catch (Throwable e) {
            // Throwables that ExceptionFilter.check accepts are swallowed, and any others are
            // rethrown to the caller of run.
            if (!ExceptionFilter.check(e)) {
                throw e;
            }
        }
        TraceLogger.end("MultiGuestEnhanceInviteSenseHelper@8162.showInviteToolTip$tooltipRunnable$1");
    }

    public void showInviteTooltip() {
        Object obj;
        InviteSenseParams context = this.context;
        View anchorView = this.anchorView;
        boolean anchorOnTop = this.anchorOnTop;
        Function0<Unit> onDismiss = this.onDismiss;
        int bubbleType = this.bubbleType;
        boolean trackShow = this.trackShow;
        String eventSource = this.eventSource;
        try {
            LogUtils.logInfo("MultiGuestEnhanceInviteSenseHelper", "showInviteToolTip run tooltipRunnable");
            // The cache key joins room id and inviter id with an underscore. For example, room 42
            // and inviter 7 give "42_7", so each inviter in a room is tracked separately.
            StringBuilder newBuilderRoomPush = StringBuilderUtils.newBuilder();
            newBuilderRoomPush.append(String.valueOf(context.roomId));
            newBuilderRoomPush.append('_');
            newBuilderRoomPush.append(String.valueOf(context.inviterId));
            String roomPush = StringBuilderUtils.build(newBuilderRoomPush);
            Long pushTime = InviteSenseCache.pushTimestamps.get(roomPush);
            // The window is 120000 ms. A push cached at time t suppresses the bubble at t+90000
            // (90000 ≤ 120000) but not at t+120001. With no cached entry, the bubble is always
            // shown.
            if (pushTime != null && System.currentTimeMillis() - pushTime <= 120000L) {
                LogUtils.logInfo("MultiGuestEnhanceInviteSenseHelper", "Skip the bubble display because the push message has been displayed within the last 120 seconds");
                // Even though nothing is displayed, the push is recorded the same way
                // InviteBubbleShowCallback records a real show.
                InviteBubbleRecords.markShown(context.roomId, context.pushKey);
                return;
            }
            // A nonzero value is written by InviteBubbleShowCallback.onShow when an earlier bubble
            // appeared, so that bubble is dismissed before the new one is built.
            if (InviteSenseState.bubbleType != 0) {
                TooltipManager.dismiss(GuideType.MULTI_GUEST_INVITE_SENSE_BUBBLE);
            }

            TooltipBuilder builder = new TooltipBuilder(anchorView);
            // The bubble closes by itself after 5000 ms, or earlier on a touch inside or outside
            // it.
            builder.durationMillis = 5000L;
            builder.dismissOnTouch = true;
            builder.dismissOnOutside = true;
            builder.anchorOnTop = anchorOnTop;
            builder.text = ResourceUtils.getString(2131856657);
            builder.setUsers(Collections.singletonList(context.inviteUser));
            builder.onDismiss = new ACListenerS145S0100000_18_I1(onDismiss, 320);
            InviteBubbleShowCallback inviteBubbleShowCallback = new InviteBubbleShowCallback(bubbleType, context, trackShow, eventSource);
            builder.showCallback = inviteBubbleShowCallback;
            builder.trackListener = new InviteTrackListener(context, trackShow, eventSource);
            TooltipWrapper wrapper = new TooltipWrapper(builder);
            TooltipManager manager = TooltipManager.INSTANCE;
            GuideType guideType = GuideType.MULTI_GUEST_INVITE_SENSE_BUBBLE;
            Reference ref = InviteSenseState.channelRef;
            // If the weak channel reference is missing or cleared, null is passed in its place.
            manager.showTooltip(wrapper, guideType, ref != null ? (DataChannel) ref.get() : null);
            // The pending channel is cleared only after showTooltip returns normally; if any step
            // above throws, it is left set.
            InviteSenseState.pendingChannel = null;
            Unit unit = Unit.INSTANCE;
            // Every Throwable raised in the try block becomes a failure result. It is logged below
            // with its message and not rethrown, so the caller continues normally.
            obj = Result2.constructor_impl(unit);
        } catch (Throwable t) {
            obj = Result2.constructor_impl(new ResultFailure(t));
        }
        Throwable error = Result2.exceptionOrNull_impl(obj);
        if (error != null) {
            LogUtils.logError("MultiGuestEnhanceInviteSenseHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showInviteToopTip Exception: ").append(error.getMessage())));
        }
    }
}
