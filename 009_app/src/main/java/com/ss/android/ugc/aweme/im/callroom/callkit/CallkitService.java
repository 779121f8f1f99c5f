/*
 * Runs as an Android foreground service for a call, showing a notification chosen from the call
 * engine's state. On create and on every start command it tries to promote itself to foreground,
 * and it watches the engine's state stream in its own scope until onDestroy cancels that scope and
 * removes the notification. The engine and the notification manager are created lazily with
 * double-checked locking. foregroundServiceStarted records whether startForeground succeeded, so
 * later attempts are skipped once it has.
 */
package com.ss.android.ugc.aweme.im.callroom.callkit;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import common.ActivityProvider;
import app.ui.AiMojiSyncFactory;
import app.ui.BulletinFlowSource;
import common.CallLogger;
import app.ui.CallState;
import app.ui.CallkitController;
import app.ui.CallkitEngineImpl;
import common.CallkitErrorHandler;
import app.ui.CallkitIdleState;
import app.ui.CallkitNotificationManager;
import common.CallkitNotificationSource;
import app.ui.CallkitReleasedState;
import common.CallkitSessionCollector;
import common.CoroutineScopeFactory;
import common.DataStream;
import common.DebugFlags;
import app.ui.DelegatingContext;
import app.ui.DiagnosticsLogger;
import common.DispatcherProvider;
import common.EncodedText;
import common.FeatureGate;
import app.ui.FlowWithCatch;
import app.ui.HookCallBuilder;
import app.ui.HookConfig;
import app.ui.HookResult;
import app.ui.PermissionHelper;
import common.PropertyHandle;
import common.PropertyReferenceHandle;
import common.ReflectionHandler;
import common.ReflectionHolder;
import app.ui.RegisteredState;
import common.ServiceScope;
import common.StringBuilderUtils;
import common.StreamCollector;
import app.ui.UnknownStateException;

import com.ss.android.ugc.aweme.nxreword.manager.NxRewordManager;

public final class CallkitService extends Service {
    /**
     * Property references for engine, fakeService and notificationManager, built once when the
     * class loads.
     */
    public static final PropertyHandle<Object>[] delegatedProperties;
    /**
     * Set from the outcome of promoteToForeground and cleared in onDestroy; ensureForeground
     * returns early while it is true.
     */
    public volatile boolean foregroundServiceStarted;
    public volatile CallkitEngineImpl engine;
    public volatile CallkitNotificationManager notificationManager;
    /**
     * Created with the service instance and cancelled in onDestroy; the state collection started
     * in onCreate runs in it.
     */
    public final ServiceScope scope = CoroutineScopeFactory.create(DispatcherProvider.getDispatcher());

    static {
        PropertyHandle[] properties = new PropertyHandle[3];
        properties[0] = new PropertyReferenceHandle(CallkitService.class, "engine", "getEngine()Lcom/ss/android/ugc/aweme/im/callroom/callkit/CallkitEngine;", 0);
        properties[1] = new PropertyReferenceHandle(CallkitService.class, "fakeService", "getFakeService()Lcom/ss/android/ugc/aweme/im/callroom/callkit/CallkitFallbackFakeService;", 0);
        properties[2] = new PropertyReferenceHandle(CallkitService.class, "notificationManager", "getNotificationManager()Lcom/ss/android/ugc/aweme/im/callroom/callkit/CallkitNotificationManager;", 0);
        ReflectionHandler reflectionHandler = ReflectionHolder.factory;
        reflectionHandler.getClass();
        delegatedProperties = properties;
    }

    /**
     * Returns true only when startForeground returned without an exception, and stores that same
     * result in foregroundServiceStarted.
     */
    public final boolean promoteToForeground(CallState callState) {
        Notification notification;
        int notificationId;
        int callNotificationId;
        int useMicrophone;
        boolean started = true;
        // Idle and released states have no call to show, so a placeholder notification with id 500
        // is used and the microphone type is never requested.
        if (callState instanceof CallkitIdleState ? true : callState instanceof CallkitReleasedState) {
            notification = ((CallkitNotificationManager) getNotificationManager()).buildPlaceholderNotification();
            notificationId = 500;
            useMicrophone = 0;
        } else if (callState instanceof RegisteredState) {
            RegisteredState registeredState = (RegisteredState) callState;
            // A registered call gets its own notification; its id is 501 for video and 502
            // otherwise, so the two kinds never share an id.
            notification = ((CallkitNotificationManager) getNotificationManager()).buildNotification(registeredState, true);
            if (registeredState.isVideo()) {
                callNotificationId = 501;
            } else {
                callNotificationId = 502;
            }
            // Microphone use needs both a set activeTimeMs and a granted RECORD_AUDIO permission;
            // a call whose activeTimeMs is still null stays without it even when permission is
            // granted.
            if (registeredState.activeTimeMs != null && PermissionHelper.hasPermission(this, "android.permission.RECORD_AUDIO")) {
                useMicrophone = 1;
            } else {
                useMicrophone = 0;
            }
            notificationId = callNotificationId;
        } else {
            // This throw sits outside the try, so it reaches the caller before startForeground is
            // tried and leaves foregroundServiceStarted unchanged.
            throw new UnknownStateException();
        }
        try {
            // On API 34 and later the overload that takes a service type is used; for example a
            // registered audio call with the microphone allowed starts with id 502 and type 132.
            if (Build.VERSION.SDK_INT >= 34) {
                // 4 is the phone-call service type; 132 adds the microphone type.
                int serviceType = 4;
                if (useMicrophone != 0) {
                    serviceType = 132;
                }
                startForeground(notificationId, notification, serviceType);
            } else {
                if (DebugFlags.isEnabled()) {
                    System.err.println(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("service info---->:").append(CallkitService.class.getCanonicalName())));
                }
                startForeground(notificationId, notification);
            }
        } catch (Exception e) {
            CallLogger.error("CallkitService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startForeground onError=").append(e)));
            started = false;
        }
        this.foregroundServiceStarted = started;
        return this.foregroundServiceStarted;
    }

    /**
     * Promotes only while the engine is idle, posting the placeholder with id 500; in any other
     * state before a successful start it only logs a warning and does not call startForeground
     * here.
     */
    public final void ensureForeground() {
        if (this.foregroundServiceStarted) {
            return;
        }
        Object value = ((CallkitEngineImpl) getEngine()).stateFlow.getValue();
        if (value instanceof CallkitIdleState) {
            promoteToForeground((CallState) ((CallkitEngineImpl) getEngine()).stateFlow.getValue());
            return;
        }
        CallLogger.warn("CallkitService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ensureForeground called for ").append(value)));
    }

    /**
     * Same double-checked pattern as the receiver: the volatile field is read without the lock and
     * rechecked inside it, so concurrent first calls create one engine per service instance.
     */
    public final CallkitController getEngine() {
        CallkitEngineImpl callkitEngineImpl = this.engine;
        if (callkitEngineImpl == null) {
            synchronized (this) {
                callkitEngineImpl = this.engine;
                if (callkitEngineImpl == null) {
                    callkitEngineImpl = (CallkitEngineImpl) AiMojiSyncFactory.createEngine();
                    this.engine = callkitEngineImpl;
                }
            }
        }
        return callkitEngineImpl;
    }

    /**
     * Same lazy pattern as getEngine, used for the notification manager that promoteToForeground
     * builds notifications from.
     */
    public final CallkitNotificationSource getNotificationManager() {
        CallkitNotificationManager callkitNotificationManager = this.notificationManager;
        if (callkitNotificationManager == null) {
            synchronized (this) {
                callkitNotificationManager = this.notificationManager;
                if (callkitNotificationManager == null) {
                    callkitNotificationManager = (CallkitNotificationManager) AiMojiSyncFactory.createNotificationManager();
                    this.notificationManager = callkitNotificationManager;
                }
            }
        }
        return callkitNotificationManager;
    }

    @Override // android.app.Service
    public final void attachBaseContext(Context context) {
        // When the wrapper flag is on, the service attaches to a DelegatingContext around the
        // given context instead of the context itself.
        if (NxRewordManager.contextWrapperEnabled) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("attachBaseContextWrapper: ")
                    .append(Log.getStackTraceString(new Throwable(context.toString()))));
            context = new DelegatingContext(context, false);
        }
        // The gated diagnostics call does not affect which context gets attached.
        if (!ActivityProvider.bypassed && FeatureGate.isEnabled("serviceAttachBaseContext")) {
            DiagnosticsLogger.logServiceAttach();
        }
        super.attachBaseContext(context);
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // The intent goes through a hook first; if the hook intercepts, its result is returned as
        // the binder.
        HookResult hookResult = new HookCallBuilder().invoke(11065, "com/ss/android/ugc/aweme/im/callroom/callkit/CallkitService", "onBind", this, new Object[]{intent}, "android.os.IBinder", new HookConfig(false, "(Landroid/content/Intent;)Landroid/os/IBinder;", new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZzP0D7qKlyb9n82txAjmhbhI/6b26wZGdAF3xwTo5EFoe66lG6FKAllidyVo4rlL0Tnuvla61NOD3hoTOpRhVHTsaxMxVvDMV9yZZ7BMsq0hxYY9PU=", null)));
        if (hookResult.intercepted) {
            return (IBinder) hookResult.result;
        }
        Object[] args = hookResult.args;
        if (args != null) {
            Object boundIntent = args[0];
        }
        // Without interception the service returns null, so clients cannot bind to it.
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        // ensureForeground runs before collection starts, so an idle engine gets its placeholder
        // notification as soon as the service is created.
        ensureForeground();
        CallLogger.info("CallkitService", "onCreate");
        // The engine's state stream is collected in the service scope through a
        // CallkitSessionCollector bound to this service, wrapped in FlowWithCatch with
        // CallkitErrorHandler for stream errors.
        BulletinFlowSource flowSource = new BulletinFlowSource(new CallkitSessionCollector(this, null), (DataStream) ((CallkitEngineImpl) getEngine()).stateFlow);
        StreamCollector.collectIn(this.scope, (DataStream) new FlowWithCatch((DataStream) flowSource, new CallkitErrorHandler(this, null)));
    }

    @Override // android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        CallLogger.info("CallkitService", "onDestroy");
        // Clearing the flag lets a later ensureForeground on this instance try again, and
        // cancelling the scope stops the collection started in onCreate before
        // stopForeground(true) removes the notification.
        this.foregroundServiceStarted = false;
        CoroutineScopeFactory.cancel(this.scope, null);
        stopForeground(true);
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command retries promotion, which returns at once if foregroundServiceStarted
        // is already true.
        ensureForeground();
        CallLogger.info("CallkitService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onStartCommand, flags=").append(flags).append(", startId=").append(startId)
                .append(", foregroundServiceStarted=").append(this.foregroundServiceStarted)));
        // 2 is Service.START_NOT_STICKY, so the system does not restart the service on its own
        // after its process is killed.
        return 2;
    }
}
