/*
 * Bridges call lifecycle events to CallKit through CallkitController. Connect and accept send
 * Activate and Answer; outgoing calls show the CallKit screen with a CallkitParams built from
 * room, user and session info. A call's end maps to a DisconnectCause and disconnects at once, or
 * hands off to an end-tone job. The instance owns its own coroutine scope, which starts init and
 * watch jobs in the constructor and is cancelled on teardown unless the end-tone job is still
 * running. The context and keyguard service are read lazily or cached by hand, chosen by mask.
 */
package app.ui;

import android.app.KeyguardManager;
import android.content.Context;
import android.telecom.DisconnectCause;

import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitAction;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitParams;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitSessionInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CallKit 事件桥接实现类
 * <p>
 * 将通话生命周期事件转发给 CallKit，包括：
 * - 来电/去电时展示 CallKit 界面
 * - 接听、激活通话
 * - 通话结束时按结束类型断开，必要时先播放结束提示音
 * - 屏幕锁定状态检测
 * </p>
 */
public final class CallkitModule implements CallEventListener {

    public final CallkitController callCoordinator;
    public final CallRoomController callRoomController;
    public final CallInfoHolder callInfoHolder;
    public final CallStateController callStateController;
    public final CallkitNotificationPort notificationPort;
    public final EndCallToneCoordinator endToneCoordinator;

    @Override
    public void onCallConnecting(RoomInfo roomInfo) {
        // Sends Activate from the COORDINATOR source; the room info is not used.
        callCoordinator.dispatch(CallkitActionSource.COORDINATOR, CallkitAction.Activate.INSTANCE); // 激活通话
    }

    public final Lazy<Context> lazyContext;
    public Context context; // 非懒加载模式下缓存的应用上下文

    /**
     * A negative mask means lazyContext was built in the constructor and is used; otherwise the
     * application context is read once and cached in context.
     */
    public Context getContext(){
        if (mask < 0) {
            return lazyContext.getValue();
        }
        if (context == null) {
            context = AppContextHolder.application.getApplicationContext();
        }
        return context;
    }
    @Override
    public void onCallAccepted(RoomInfo roomInfo, RtcInfo roomEnterInfo) {
        Logger.i("CallkitModule", "onCallAccepted: room=" + roomInfo);
        callCoordinator.dispatch(CallkitActionSource.COORDINATOR, CallkitAction.Answer.INSTANCE); // 接听
    }
    @Override
    public void onCallEnded(CallAction callAction, String callId, String from) {
        Logger.i("CallkitModule", "onCallEnded: type=" + callAction);
        // compareAndSet lets only the first onCallEnded on this instance go on; any later call
        // logs a warning and returns without disconnecting again.
        if (!endScheduled.compareAndSet(false, true)) {
            Logger.w("CallkitModule", "onCallEnded: disconnect already scheduled");
            return;
        }
        // 结束类型映射为 DisconnectCause 代码
        final int cause;
        // Example: REJECT gives REJECTED and TIMEOUT gives MISSED, CANCEL and HANG_UP both give
        // LOCAL, the three failure or elsewhere cases give REMOTE, and any other value throws.
        switch (callAction) {
            case CANCEL:
                cause = DisconnectCause.LOCAL;
                break;
            case TIMEOUT:
                cause = DisconnectCause.MISSED;
                break;
            case REJECT:
                cause = DisconnectCause.REJECTED;
                break;
            case HANG_UP:
                cause = DisconnectCause.LOCAL;
                break;
            case SETUP_FAILED:
            case DROP:
            case HANDLED_ELSEWHERE:
                cause = DisconnectCause.REMOTE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The controller state counts only when it is a RegisteredState; any other value becomes
        // null and falls into the immediate disconnect branch.
        Object state = callCoordinator.getState().getValue();
        RegisteredState currentState = state instanceof RegisteredState ? (RegisteredState) state : null;
        // Disconnects at once unless the end-call tone is enabled and the registered state has an
        // activeTimeMs; only then is the end-tone job launched with the mapped cause.
        if (!CallkitConfig.getInstance().enableEndCallTone || currentState == null || currentState.activeTimeMs == null) {
            callCoordinator.dispatch(CallkitActionSource.COORDINATOR, new CallkitAction.Disconnect(new DisconnectCause(cause)));
        } else {
            // 先播放结束提示音，再断开
            endToneJob = CoroutineLauncher.launch(callScope, null, null, new CallkitModuleEndCallJob(this, cause, null), 3);
        }
    }
    @Override
    public void onOutgoingCallCreated(
            RoomInfo roomInfo,
            List<Long> uids,
            String enterFrom,
            String invokeFrom
    ) {
        // The CallKit user is built from the first uid, turned into a string, and the room's
        // fromUserName.
        CallUser callUser = CallUserFactory.create(
                String.valueOf(ListUtils.getFirst(uids)),
                roomInfo.fromUserName
        );
        Logger.i("CallkitModule", "onOutgoingCallOptimisticCreated: enterFrom=" + invokeFrom);
        // RtcInfoFactory.create() supplies the RtcInfo because this callback gets none, and the
        // session info's last argument is false here.
        callCoordinator.showCallkit(getContext(),
                new CallkitParams(
                        callUser,
                        roomInfo,
                        RtcInfoFactory.create(),
                        new CallkitSessionInfo(
                                System.currentTimeMillis(),
                                enterFrom,
                                invokeFrom,
                                uids,
                                false
                        )
                )
        );
    }
    @Override
    public void onCallInitiated(RoomInfo roomInfo, RtcInfo roomEnterInfo, String enterFrom, String invokeFrom, List uids, boolean isOutgoingCall) {
        // Only outgoing calls show CallKit from this callback; for incoming calls it does nothing.
        if (isOutgoingCall) {
            // With no fromUserId the user is built directly, with an empty id and "Unknown" when
            // fromUserName is also null.
            CallUser callUser = roomInfo.fromUserId != null ? CallUserFactory.create(roomInfo.fromUserId, roomInfo.fromUserName) : new CallUser(null, roomInfo.fromUserId != null ? roomInfo.fromUserId : "", roomInfo.fromUserName != null ? roomInfo.fromUserName : "Unknown");
            Logger.i("CallkitModule", "onCallInitiated: enterFrom=" + invokeFrom);
            long nowMs = System.currentTimeMillis();
            CallkitSessionInfo sessionInfo = new CallkitSessionInfo(nowMs, enterFrom, invokeFrom, uids, isOutgoingCall);
            CallkitParams params = new CallkitParams(callUser, roomInfo, roomEnterInfo, sessionInfo);
            callCoordinator.showCallkit(getContext(), params);
        }
    }
    @Override
    public void teardown() {
        // The flag is set before the job check, so the request is recorded even when the scope is
        // left running for the end tone.
        teardownRequested = true;
        // 结束提示音任务仍在运行时不取消作用域
        if (endToneJob != null && endToneJob.isActive()) {
            return;
        }
        // Cancelling callScope stops every job launched on it here, including the init and watch
        // jobs started in the constructor.
        CoroutineScopeFactory.cancel(callScope, null);
    }
    /**
     * Read from LazyInitConfig.mode as the field initializer runs, so it is set before the
     * constructor body tests it; a negative value selects the Lazy holders.
     */
    public final int mask = LazyInitConfig.mode;
    public final CoroutineScopeImpl callScope;
    /**
     * Starts false and is switched to true by the first onCallEnded; it is the once-only guard for
     * disconnecting.
     */
    public final AtomicBoolean endScheduled;
    public volatile boolean teardownRequested;
    /**
     * Set when onCallEnded launches the end-tone job, and checked by teardown to keep the scope
     * alive while that job is active.
     */
    public Job endToneJob;
    public KeyguardManager keyguardManager;
    public final Lazy<KeyguardManager> keyguardLazy;

    // ================ 屏幕锁定状态监测 ================
    /** 检测屏幕是否锁定 */
    public final boolean isDeviceLocked() {
        KeyguardManager keyguard;
        if (mask < 0) {
            keyguard = (KeyguardManager) this.keyguardLazy.getValue();
        } else {
            keyguard = this.keyguardManager;
            if (keyguard == null) {
                Context context = this.getContext();
                keyguard = (KeyguardManager) ViewUtils.getSystemService(context, "keyguard");
                this.keyguardManager = keyguard;
            }
        }
        return keyguard.isKeyguardLocked();
    }

    public CallkitModule(
            CallkitController callCoordinator,
            CallRoomController callRoomController,
            CallInfoHolder callInfoHolder,
            CallStateController callStateController,
            CallkitNotificationManager notificationManager,
            EndCallToneCoordinator endToneCoordinator,
            CallkitForegroundServiceCoordinator foregroundServiceCoordinator) {
        this.callCoordinator = callCoordinator;
        this.callRoomController = callRoomController;
        this.callInfoHolder = callInfoHolder;
        this.callStateController = callStateController;
        this.notificationPort = notificationManager;
        this.endToneCoordinator = endToneCoordinator;
        // lazyContext exists only in lazy mode, and getContext uses it only then, so the null case
        // is never read.
        this.lazyContext = mask < 0 ? LazyKt.lazy(new LazyAppContext()) : null;
        // Each module has its own scope, separate from the shared call scope, so teardown can
        // cancel its jobs without touching others.
        this.callScope = CoroutineScopeFactory.createScope(Dispatchers.create());
        this.endScheduled = new AtomicBoolean(false);
        // Start foreground service coordinator
        foregroundServiceCoordinator.start();
        // 初始化逻辑
        CoroutineLauncher.launch(callScope, null, null, new CallkitModuleInitJob(this, null), 3);
        // The init and watch jobs start as soon as construction begins, on the module's own scope.
        CoroutineLauncher.launch(callScope, null, null, new CallkitModuleWatchJob(this, null), 3);
        // keyguardLazy is built only in lazy mode, matching the branch in isDeviceLocked that
        // reads it.
        this.keyguardLazy = mask < 0 ? LazyKt.lazy(new LazyKeyguardManager(this)) : null;
    }

    @Override
    public String getTag() {
        return "CallkitModule"; // 唯一标识
    }
}
