/*
 * Drives RTC for one call from call events. Connecting checks the session and, when allowed, marks
 * a join, then starts capture; accepting and incoming calls set up and pre-join RTC through
 * coroutines. A lock guards three flags that record termination, whether an end tone was asked for
 * and whether ringback is pending. Ending or teardown terminate once, choosing a destroy job with
 * or without the end tone. Start and config jobs run on the given scope, while teardown jobs run
 * on rtcScope.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;

import java.util.Collections;
import java.util.List;

/**
 * RTC 模块实现类
 * <p>
 * 处理 RTC（Real-Time Communication）连接相关的通话事件，包括：
 * - 接通后标记加入并开始 RTC 捕获
 * - 预加入 RTC 与回铃音标记
 * - 结束通话时按需播放结束提示音后销毁
 * </p>
 */
public final class RtcModule implements CallEventListener {
    public final AudioRouteController audioRouter;
    public final CallSessionHolder sessionHolder;
    public final RtcJoinTracker joinTracker;
    public final CoroutineScope scope;
    public final DispatcherContext dispatcher;
    public final CoroutineScopeImpl rtcScope;
    // 保护以下可变状态的锁
    public final Object lock = new Object();
    /**
     * Set once by teardownCall; after that, any further teardown is skipped.
     */
    public boolean rtcTerminated = false;          // RTC是否已终止
    /**
     * Set by connecting or accepting; teardownCall reads it only when deciding whether to play the
     * end tone.
     */
    public boolean endToneRequested = false;       // 是否请求了结束通话提示音
    /**
     * Set from the ringback flag in configureAndPreJoinRtc, and cleared on connecting and on
     * teardown.
     */
    public boolean pendingRingback = false;        // 是否等待回铃音

    public final String tag = "RTCModule"; // 唯一标识

    @Override
    public void onCallConnecting(RoomInfo roomInfo) {
        // Asks for the end tone before anything else, so a teardown after this point may play it.
        requestEndTone();
        synchronized (lock) {
            pendingRingback = false;
        }

        Logger.d(tag, "startRtcConnection");

        // 检查是否可以连接
        CallSessionHolder holder = sessionHolder;
        CallSession session = holder.getSession();
        JoinResult result;
        // With no session, a failure result is made and nothing is marked joined.
        if (session == null) {
            result = JoinResultFactory.failure("No active session", null);
        } else {
            CallStatus status = session.status;
            TransitionResult transition = null;
            // 响铃或连接中的会话需先校验能否转为通话中
            if (status == CallStatus.RINGING || status == CallStatus.CONNECTING) {
                transition = CallStateMachine.checkTransition(status, CallStatus.ON_GOING);
            }
            if (transition != null && !transition.isAllowed()) {
                String reason = transition.getReason();
                // A denied move with a null reason becomes a failure with an empty message.
                result = JoinResultFactory.failure(reason == null ? "" : reason, null);
            } else {
                // Success holds one marker made of the session's room id and the holder clock's
                // current time.
                List<JoinMarker> markers = Collections.singletonList(
                        new JoinMarker(session.roomInfo.roomId, holder.clock.currentTimeMillis()));
                result = new JoinSuccess(markers);
            }
        }

        // 标记为已加入
        if (result.isSuccess() && result instanceof JoinSuccess) {
            for (Object marker : ((JoinSuccess) result).markers) {
                joinTracker.markJoined(marker);
            }
        } else {
            Logger.w(tag, "markRtcJoined failed: " + result);
        }

        // 开始 RTC 捕获
        CoroutineLauncher.launch(scope, dispatcher, null, new RtcConnectionStartContinuation(this, null), 2);
    }

    @Override
    public void onCallAccepted(RoomInfo roomInfo, RtcInfo roomEnterInfo) {
        requestEndTone();
        // Accepting always pre-joins with ringback off, whatever the config says.
        configureAndPreJoinRtc(roomInfo.roomId, roomEnterInfo, false);
        Logger.d(tag, "startRtcCaptureWithoutMarker");
        CoroutineLauncher.launch(scope, null, null, new StartRtcCaptureCoroutine(this, null), 3);
    }

    @Override
    public void onCallEnded(CallAction callAction, String callId, String from) {
        Logger.d(tag, "onCallEnded: type=" + callAction);
        teardownCall();
    }
    @Override
    public void onOutgoingCallCreated(RoomInfo roomInfo, List<Long> uids, String callId, String source) {
        // RTC 模块不需要处理乐观创建事件
    }
    @Override
    public void onCallInitiated(
            RoomInfo roomInfo,
            RtcInfo roomEnterInfo,
            String callId,
            String source,
            List uids,
            boolean isCaller) {
        // Only when isCaller is false does this pre-join RTC, with ringback taken from
        // enableCallerRingback.
        if (!isCaller) {
            configureAndPreJoinRtc(
                    roomInfo.roomId,
                    roomEnterInfo,
                    CallkitConfig.getInstance().enableCallerRingback);
        }
    }

    public final void requestEndTone() {
        synchronized (lock) {
            this.endToneRequested = true;
        }
    }

    /**
     * The check and the flag update happen together under the lock, so only the first caller goes
     * on; the job is launched after the lock is released.
     */
    public final void teardownCall() {
        boolean shouldProceed;
        boolean mayPlayEndTone;
        synchronized (lock) {
            pendingRingback = false;
            if (!rtcTerminated) {
                rtcTerminated = true;
                // Example: with enableEndCallTone on and endToneRequested set by an earlier
                // connect or accept, the end-tone job runs; if either is off, the plain destroy
                // job runs.
                mayPlayEndTone = CallkitConfig.getInstance().enableEndCallTone && endToneRequested;
                shouldProceed = true;
            } else {
                mayPlayEndTone = false;
                shouldProceed = false;
            }
        }
        if (!shouldProceed) {
            Logger.d(tag, "teardownCall skipped, already terminated");
            return;
        }
        if (mayPlayEndTone) {
            Logger.d(tag, "teardownCall: play end tone, defer destroy");
            CoroutineLauncher.launch(rtcScope, null, null, new TeardownWithEndToneJob(this, null), 3);
        } else {
            Logger.d(tag, "teardownCall: destroy without end tone");
            CoroutineLauncher.launch(rtcScope, null, null, new TeardownDestroyJob(this, null), 3);
        }
    }

    public final void configureAndPreJoinRtc(String roomId, RtcInfo rtcInfo, boolean isEnableRingback) {
        synchronized (lock) {
            // The ringback flag is set under the lock before the config coroutine starts.
            pendingRingback = isEnableRingback;
        }
        Logger.d(tag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("configureAndPreJoinRtc roomId:").append(roomId).append(", rtcInfo=").append(rtcInfo)));
        CoroutineLauncher.launch(scope, null, null, new ConfigureRtcCoroutine(this, rtcInfo, roomId, null), 3);
    }

    public RtcModule(AudioRouteController audioRouter,
                     CallSessionHolder sessionHolder,
                     RtcJoinTracker joinTracker,
                     CoroutineScopeImpl scope,
                     CallDispatcher dispatcher) {
        this.audioRouter = audioRouter;
        this.sessionHolder = sessionHolder;
        this.joinTracker = joinTracker;
        this.scope = scope;
        this.dispatcher = dispatcher;
        // rtcScope joins the call dispatcher with a created dispatcher and is separate from scope,
        // so teardown jobs do not share the scope used for start and config jobs.
        this.rtcScope = CoroutineScopeFactory.createScope(dispatcher.plus(Dispatchers.create()));
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void teardown() {
        // Shares teardownCall with onCallEnded, so whichever runs first is the only one that
        // destroys RTC.
        teardownCall();
    }
}
