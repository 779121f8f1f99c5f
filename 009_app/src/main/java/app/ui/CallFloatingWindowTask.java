/*
 * Coroutine body run when a call is started from a notification. Unless the call-room dialog is
 * already visible, it points the FloatButtonSnapManager singleton at the module's call-state store
 * and sets a click callback that opens the call-room dialog with the captured call data. It then
 * shows the floating button over the foreground activity when a usable one exists. Finally it
 * publishes a FloatButtonShowEvent with the current call status. The manager keeps its state in
 * static fields, so this task and every other reader of those fields share one floating button.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;

import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

/**
 * Task that shows floating window when call is accepted via system notification.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.ui.callwindow.CallRoomFloatingWindowModule$onCallInitiated$1", f = "CallRoomFloatingWindowModule.kt", l = {}, m = "invokeSuspend")
public final class CallFloatingWindowTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // These values are only handed to CallRoomDialogShower, which the floating button uses as its
    // click callback.
    public final CallRoomFloatingWindowModule module;
    public final RoomInfo roomInfo;
    public final String tag;
    public final CallUser callUser;
    public final RtcInfo rtcInfo;
    public final String callSource;

    public CallFloatingWindowTask(CallRoomFloatingWindowModule module, String tag, CallUser callUser, RoomInfo roomInfo, RtcInfo rtcInfo, String callSource, Continuation<? super CallFloatingWindowTask> continuation) {
        super(2, continuation);
        this.module = module;
        this.tag = tag;
        this.callUser = callUser;
        this.roomInfo = roomInfo;
        this.rtcInfo = rtcInfo;
        this.callSource = callSource;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new CallFloatingWindowTask(module, tag, callUser, roomInfo, rtcInfo, callSource, (Continuation<? super CallFloatingWindowTask>) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CallFloatingWindowTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("CallRoomFloatingWindowModule@5f6e.onCallInitiated$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        CallRoomFloatingWindowModule cRFWMModule = this.module;
        String str = this.tag;
        CallUser callUser = this.callUser;
        RoomInfo roomInfo = this.roomInfo;
        RtcInfo rtcInfo = this.rtcInfo;
        String str2 = this.callSource;
        cRFWMModule.getClass();

        boolean z = false;

        CallRoomDialogFragment callRoomDialogFragment = CallRoomDialogFragment.currentInstance;
        // z2 needs a current fragment instance that is added. z below also needs its dialog to
        // exist and be showing.
        boolean z2 = callRoomDialogFragment != null && callRoomDialogFragment.isAdded();

        Dialog dialog = null;
        if (z2) {
            if (callRoomDialogFragment != null) {
                dialog = callRoomDialogFragment.getDialog();
            }
            if (dialog != null && dialog.isShowing()) {
                z = true;
            }
        }

        // When the dialog is visible, the task only logs: no floating button is configured and no
        // status event is published.
        if (z) {
            Logger44.info("CallRoomFloatingWindowModule", "CallRoomDialogFragment already showing, skip floating window");
        } else {
            Logger44.info("CallRoomFloatingWindowModule", "Showing call floating window from notification acceptance");
            FloatButtonSnapManager floatButtonSnapManager = FloatButtonSnapManager.INSTANCE;
            CallStateStoreApi callStateStoreApi = cRFWMModule.callStateStore;
            CallRoomDialogShower callRoomDialogShower = new CallRoomDialogShower(callUser, roomInfo, rtcInfo, str, str2);
            floatButtonSnapManager.getClass();

            // A destroyed manager skips all floating-button setup, but the status event after this
            // block is still published.
            if (FloatButtonSnapManager.state == FloatButtonState.STATE_DESTROY) {
                // Do nothing
            } else {
                // The isSubscribed flag makes the event subscription happen only once, however
                // many calls start.
                if (!FloatButtonSnapManager.isSubscribed) {
                    FloatButtonSnapManager.isSubscribed = true;
                    EventHosts eventHosts = (EventHosts) ActivityProvider2.getHost();
                    FloatButtonSnapManager.disposable = eventHosts.getEvents().subscribe(InternalCallWindowConsumer.INSTANCE);
                }

                boolean z3 = false;
                // Detects a change of store. A different store triggers LIZ(null) on the pending
                // job, clears the job and, if a root view exists, restarts auto-dismiss. The same
                // store leaves any pending job alone.
                if (FloatButtonSnapManager.config != callStateStoreApi) {
                    z3 = true;
                }
                FloatButtonSnapManager.config = callStateStoreApi;

                if (z3) {
                    JobSupport jobSupport = FloatButtonSnapManager.pendingJob;
                    if (jobSupport != null) {
                        jobSupport.LIZ(null);
                    }
                    FloatButtonSnapManager.pendingJob = null;
                    if (FloatButtonSnapManager.rootView != null) {
                        FloatButtonSnapManager.startAutoDismiss();
                    }
                }

                // The callback and SHOW state are set before any activity checks, so they stay in
                // place even when no view can be shown now.
                FloatButtonSnapManager.clickCallback = callRoomDialogShower;
                FloatButtonSnapManager.state = FloatButtonState.STATE_SHOW;

                // A missing ref, a missing activity, an activity that fails to resolve, is
                // finishing or destroyed, or an app in the background each only set isShowing to
                // true and attach no view.
                ActivityRef activityRef = ActivityProvider2.getActivityRef();
                if (activityRef == null) {
                    FloatButtonSnapManager.isShowing = true;
                } else {
                    Activity activity = activityRef.getActivity();
                    if (activity == null) {
                        FloatButtonSnapManager.isShowing = true;
                    } else {
                        Activity resolvedActivity = ActivityResolver.resolve(activity);
                        if (resolvedActivity == null || resolvedActivity.isFinishing() || resolvedActivity.isDestroyed() || ActivityProvider2.isInBackground()) {
                            FloatButtonSnapManager.isShowing = true;
                        } else {
                            FloatButtonSnapManager.setActivity(resolvedActivity);
                            HostActivity hostActivity = null;
                            // Activities that are not a HostActivity are bound with a null host.
                            if (resolvedActivity instanceof HostActivity) {
                                hostActivity = (HostActivity) resolvedActivity;
                            }
                            FloatButtonSnapManager.binder.bind(hostActivity, activityRef.content);
                            ContentItem content = activityRef.content;
                            // The binder attaches only when the current content is an
                            // ImageContentItem and the activity is a HostActivity.
                            if ((content instanceof ImageContentItem) && hostActivity != null) {
                                FloatButtonSnapManager.binder.attach(hostActivity);
                            }
                            FloatButtonSnapManager.activityHelper.register$app_snssdk23Beta(resolvedActivity);
                            floatButtonSnapManager.showView(resolvedActivity, null);
                        }
                    }
                }
            }

            CallState currentState = cRFWMModule.callStateStore.getCurrentState();
            CallStatusInfo callStatusInfo = currentState.statusInfo;
            
            // Maps the status to an event label: ACTIVE is "calling", ENDED is "drop", and every
            // other status is "ringing".
            String statusStr;
            switch (callStatusInfo.status) {
                case ACTIVE:
                    statusStr = "calling";
                    break;
                case ENDED:
                    statusStr = "drop";
                    break;
                default:
                    statusStr = "ringing";
                    break;
            }

            CallSession callSession = currentState.session;
            // isCaller comes from the session, so no event is published while the state has no
            // session.
            if (callSession != null) {
                boolean isCaller = callSession.isCaller;
                FloatButtonShowEvent floatButtonShowEvent = new FloatButtonShowEvent(statusStr, isCaller);
                cRFWMModule.eventPublisher.publish(floatButtonShowEvent);
            }
        }
        
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CallRoomFloatingWindowModule@5f6e.onCallInitiated$1");
        return unit;
    }
}
