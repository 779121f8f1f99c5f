/*
 * Runs one of six live-room tasks, chosen by kind, on a target object with a long id and an
 * optional payload. Kind 0 posts extra-time-card events for a match item. Kinds 1 and 2 apply a
 * quick-comment request's success or failure to its widget, but only if the request is still the
 * latest. Kind 3 posts a frame-drop matrix event. Kind 4 asks a data channel to show a gift
 * bubble. Kind 5 clears a pending invite and calls back. Each task except kind 3 runs inside a
 * trace section with a try/catch that uses ExceptionFilter.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ListUtils3;
import app.ui.ApiResponse;
import app.ui.ExceptionFilter;
import app.ui.BattleState;
import app.ui.LoadStatus;
import app.ui.QuickChatModelFactory;
import app.ui.QuickChatModel;
import app.ui.LinkMicReason;
import app.ui.MatrixActionEvent;
import app.ui.ExtraCardEvent;
import app.ui.MultiGuestInviteRoutingCapability;
import app.ui.Matrix3;
import app.ui.EventCenter6;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemExtraTimeCardSentEvent;
import com.bytedance.android.live.liveinteract.match.business.event.BattleSentExtraTimeCardEvent;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel.MatchItemViewModel;
import com.bytedance.android.livesdk.ShinyCardGiftIconBubbleEvent;
import com.bytedance.android.livesdk.chatroom.viewmodule.QuickCommentWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLynxConfigSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.QuickChatInfo;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class ARunnableS12S0200100_12_I1 implements Runnable {
    /**
     * Fixed at construction; run() maps 0 to 5 onto the six tasks and ignores any other value.
     */
    public final int kind;
    /**
     * Used as a user id by kinds 0, 4 and 5, as a request id by kinds 1 and 2, and as a plain
     * value by kind 3.
     */
    public long userId;
    public Object target;
    /**
     * Its type depends on kind: a UUID, ApiResponse, LinkMicReason, Map, Gift or Function1, cast
     * without checks.
     */
    public Object payload;


    public ARunnableS12S0200100_12_I1 (long userId, Object payload, Object target, int kind) {
        this.kind = kind;
        this.userId = userId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Leaves payload null. Kind 3 then passes a null extras map to MatrixActionEvent.
     */
    public ARunnableS12S0200100_12_I1 (Matrix3 target, long userId, int kind) {
        this.kind = kind;
        this.target = target;
        this.userId = userId;
        this.payload = null;
    }

    public final static void runScheduleExtraTimeEvent(ARunnableS12S0200100_12_I1 runnable) {
        TraceLogger.beginSection("MatchItemViewModel@5b2b.scheduleExtraTimeEvent$1");
        try {    
            runnable.scheduleExtraTimeEvent();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MatchItemViewModel@5b2b.scheduleExtraTimeEvent$1");
    }
    
    public final static void runHandleQuickChatResponse(ARunnableS12S0200100_12_I1 runnable) {
        TraceLogger.beginSection("QuickCommentWidget@bd17.requestLinkMicReasonQuickComment$1$pausedRunnable$1");

        try {    
            runnable.handleQuickChatResponse();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("QuickCommentWidget@bd17.requestLinkMicReasonQuickComment$1$pausedRunnable$1");


    }
    public final static void runHandleQuickChatFailure(ARunnableS12S0200100_12_I1 runnable) {
        TraceLogger.beginSection("QuickCommentWidget@bd17.requestLinkMicReasonQuickComment$2$pausedRunnable$1");

        try {    
            runnable.handleQuickChatFailure();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("QuickCommentWidget@bd17.requestLinkMicReasonQuickComment$2$pausedRunnable$1");
    }
    /**
     * Has no try/catch, so any throwable from posting the event propagates and the trace section
     * is left open.
     */
    public final static void runMatrixActionFrameDrop(ARunnableS12S0200100_12_I1 runnable) {
        Matrix3 source = (Matrix3) runnable.target;
        long value = runnable.userId;
        Map extras = (Map) runnable.payload;
        TraceLogger.beginSection("PerfEvent@a4de.onFrameDrop$1L");
        EventCenter6.post(new MatrixActionEvent(source, value, extras));
        TraceLogger.endSection("PerfEvent@a4de.onFrameDrop$1L");
    }
    
    public final static void runTryShowBubble(ARunnableS12S0200100_12_I1 runnable) {
        TraceLogger.beginSection("ShinyCardGiftHelper@45f4.tryShowBubble$1");

        try {    
            DataChannel channel;
            boolean isSendSelf = false;
            // The bubble is flagged as self-sent only when the id matches the signed-in user's id.
            if (runnable.userId == UserService.getInstance().user().getCurrentUserId()) {
                isSendSelf = true;
            }
            channel = (DataChannel)runnable.target;
            // A null channel skips the bubble without error.
            if (channel != null) {
                channel.put(ShinyCardGiftIconBubbleEvent.class, new Pair((Gift)runnable.payload, isSendSelf));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ShinyCardGiftHelper@45f4.tryShowBubble$1");
    }

    


    /**
     * Removes the id from the pending set before invoking the callback, so the callback already
     * sees the invite as no longer pending.
     */
    public final static void runAdaptOutsideFriendRequest(ARunnableS12S0200100_12_I1 runnable) {
        TraceLogger.beginSection("MultiGuestInviteRoutingCapabilityImpl@18e5.adaptOutsideFriendRequest$1$1");

        try {    
            ((MultiGuestInviteRoutingCapability)runnable.target).pendingInviteUserIds.remove(runnable.userId);
            ((Function1)runnable.payload).invoke(runnable.userId);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MultiGuestInviteRoutingCapabilityImpl@18e5.adaptOutsideFriendRequest$1$1");
    }
    

    /**
     * Does nothing unless the match phase is MATCH_START at the moment this runs.
     */
    public final void scheduleExtraTimeEvent() {
        if (((MatchItemViewModel)this.target).matchPhase == BattleState.MATCH_START) {
            // The data channel is read and null-checked separately before each put, so either
            // event can be skipped independently.
            DataChannel dataChannel = ((MatchItemViewModel)this.target).dataChannel;
            if (dataChannel != null) {
                // The first event carries the item's UUID with the user id; the second carries
                // only the user id.
                dataChannel.put(BattleItemExtraTimeCardSentEvent.class, new ExtraCardEvent((UUID) this.payload, userId));
            }
            DataChannel dataChannel2 = ((MatchItemViewModel)this.target).dataChannel;
            if (dataChannel2 != null) {
                dataChannel2.put(BattleSentExtraTimeCardEvent.class, userId);
            }
            // The UUID in payload also identifies the match item removed when pinned title bars
            // are enabled.
            if (LiveMatchLynxConfigSetting.INSTANCE.titleBarEnablePinned()) {
                ((MatchItemViewModel)this.target).removeExpiredMatchItem((UUID)payload);
            }
        }
    }

    public final void handleQuickChatResponse() {
        // ignore responses to outdated requests
        if (this.userId != ((QuickCommentWidget) this.target).requestId) {
            return;
        }
        // Stays null unless a model is built below; it is used only in the success branch.
        QuickChatModel chatInfo = null;
        List quickChatTextList;
        List emoteList;
        QuickChatInfo textInfo;
        List<String> textList;
        // Each list is null if the response, its data or that list is null; otherwise it is
        // converted with ListUtils3.toList.
        if ((ApiResponse) payload != null && (textInfo = (QuickChatInfo)((ApiResponse)payload).data) != null && (textList = textInfo.list) != null) {
            quickChatTextList = ListUtils3.toList(textList);
        } else {
            quickChatTextList = null;
        }

        QuickChatInfo emoteInfo;
        List<EmoteModel> emoteModels;
        if ((ApiResponse)this.payload != null && (emoteInfo = (QuickChatInfo)((ApiResponse)this.payload).data) != null && (emoteModels = emoteInfo.emoteList) != null) {
            emoteList = ListUtils3.toList(emoteModels);
        } else {
            emoteList = null;
        }
        // The panel is treated as unavailable only when both text and emote lists are null or
        // empty; one non-empty list is enough to show it.
        if ((quickChatTextList == null || quickChatTextList.isEmpty()) && (emoteList == null || emoteList.isEmpty())) {
            ((QuickCommentWidget) this.target).status = LoadStatus.UNAVAILABLE;
            QuickCommentWidget quickCommentWidget = ((QuickCommentWidget) this.target);
            if (quickCommentWidget.canShow()) {
                ((QuickCommentWidget) this.target).hideQuickChat();
            }
        } else {
            // Reaching this branch means payload and its data were non-null, because one list was
            // extracted from them.
            QuickChatModel newQuickChat = QuickChatModelFactory.create((QuickChatInfo) ((ApiResponse) this.payload).data, "13", false);
            QuickCommentWidget quickCommentWidget = ((QuickCommentWidget) this.target);
            // The status and stored model are updated even when canShow() is false; showQuickChat
            // is called only when it is true.
            quickCommentWidget.status = LoadStatus.READY;
            quickCommentWidget.quickChat = chatInfo = newQuickChat;
            quickCommentWidget = ((QuickCommentWidget) this.target);
            if (quickCommentWidget.canShow() != false) {
                quickCommentWidget = ((QuickCommentWidget) this.target);
                quickCommentWidget.showQuickChat(chatInfo);
            }
        }
    }

    /**
     * Uses the same stale-request check as handleQuickChatResponse, comparing this id with the
     * widget's current requestId.
     */
    public final void handleQuickChatFailure() {
        if (this.userId != ((QuickCommentWidget) this.target).requestId) {
            return;
        }
        QuickCommentWidget quickCommentWidget;
        // PRELOAD with canShow() true sets FAILED and reports a FALLBACK failure without hiding
        // the panel.
        if ((LinkMicReason) payload == LinkMicReason.PRELOAD) {
            quickCommentWidget = ((QuickCommentWidget) target);
            if (quickCommentWidget.canShow()) {
                ((QuickCommentWidget) this.target).status = LoadStatus.FAILED;
                ((QuickCommentWidget) this.target).reportFailure(LinkMicReason.FALLBACK);
                return;
            }
        }
        ((QuickCommentWidget) this.target).status = (LinkMicReason) this.payload == LinkMicReason.PRELOAD ? LoadStatus.FAILED : LoadStatus.UNAVAILABLE;
        quickCommentWidget = ((QuickCommentWidget) this.target);
        if (quickCommentWidget.canShow() != false) {
            ((QuickCommentWidget) this.target).hideQuickChat();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind outside 0 to 5 returns without running a task.
        switch (kind) {
            case 0:
                runScheduleExtraTimeEvent(this);
                return;
            case 1:
                runHandleQuickChatResponse(this);
                return;
            case 2:
                runHandleQuickChatFailure(this);
                return;
            case 3:
                runMatrixActionFrameDrop(this);
                return;
            case 4:
                runTryShowBubble(this);
                return;
            case 5:
                runAdaptOutsideFriendRequest(this);
                return;
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixes the default Object text with kind so the task type shows in logs.
        return kind + "_" + super.toString();
    }
}
