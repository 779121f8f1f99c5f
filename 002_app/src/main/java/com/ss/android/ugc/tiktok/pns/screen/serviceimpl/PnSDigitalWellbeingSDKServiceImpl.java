/*
 * Tracks how long the app is used and whether it is open or closed, and passes screen-time actions
 * and analytics events on to other components. isRealTimeEnabled chooses between two paths. With
 * real-time tracking on, usage time and uploads go through RealTimeTracking. With it off, init
 * loads the stored usage seconds, starts a repeating upload task on the executor, posts a
 * heartbeat on the main-thread handler, and attaches lifecycle observation, so that onStart and
 * onStop queue open and exit uploads. Storage and the event tracker come either from lazy holders
 * or from Analytics, depending on mode. The action methods build ScreenTimeActionRequest objects
 * and post them through ScreenTimeApi with wrapped callbacks.
 */
package com.ss.android.ugc.tiktok.pns.screen.serviceimpl;

import X._00GK;
import X._03RD;

import app.tasks.PendingRunnable;
import app.ui.ActionButton;
import app.ui.ActionCallback;
import app.ui.ActionHandler;
import app.ui.ActionLog;
import app.ui.ActionResultCallback;
import app.ui.ActionStatus;
import app.ui.ActivityLifecycleTracker;
import app.ui.Analytics;
import app.ui.AppCoroutineScope;
import app.ui.AppState;
import app.ui.BackgroundExecutor;
import app.ui.CoroutineContextFactory;
import app.ui.CoroutineDispatchers;
import app.ui.CoroutineLauncher;
import app.ui.CoroutineScopeFactory;
import app.ui.DedupSkipLog;
import app.ui.DwUploader;
import app.ui.ElapsedTimer;
import app.ui.EventPoster;
import app.ui.EventTracker;
import app.ui.EventTrackerLoader;
import app.ui.ExitState;
import app.ui.FeatureFlags;
import app.ui.HandleActionCallback;
import app.ui.HandleActionContinuation;
import app.ui.HeartbeatTask;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.MapUtils;
import app.ui.MessageDedupe;
import app.ui.ObserveLifecycleTask;
import app.ui.RealTimeSetting;
import app.ui.RealTimeTracking;
import app.ui.SaveUsageTask;
import app.ui.ScheduleLog;
import app.ui.ScheduleResult;
import app.ui.ScheduledTaskExecutor;
import app.ui.ScheduledUploadTask;
import app.ui.ScopeExceptionHandler;
import app.ui.ScreenTimeAction;
import app.ui.ScreenTimeApi;
import app.ui.ScreenTimeUploadAction;
import app.ui.ServiceCoroutineScope;
import app.ui.SharedPreferencesEditor;
import app.ui.StatusResultCallback;
import app.ui.StorageLoader;
import app.ui.StringBuilderUtils;
import app.ui.SyncLifecycleStateTask;
import app.ui.TaskRunnable;
import app.ui.TriggerUploadTask;
import app.ui.UploadFrequencyTask;
import app.ui.UploadTrigger;
import app.ui.UsageTimeTask;
import app.ui.ViewUtils;
import app.ui.WellbeingStateEvent;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService;
import com.ss.android.ugc.tiktok.pns.screen.network.ScreenTimeActionRequest;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.text.b0;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.json.JSONObject;

public final class PnSDigitalWellbeingSDKServiceImpl implements PnSDigitalWellbeingSDKService, DefaultLifecycleObserver, GenericLifecycleObserver {
    /**
     * Read once, when the object is built; getStorage, reportEvent and the two lazy holders below
     * all branch on whether it is negative.
     */
    public final int mode = FeatureFlags.INIT_MODE;
    /**
     * Set once by init to the application context, or null when init gets a null context; it is
     * volatile, so a write on one thread is visible to reads on other threads.
     */
    public volatile Context appContext;
    /**
     * Bound to the main looper, so the heartbeat, the lifecycle setup tasks and scheduled uploads
     * all run on the main thread.
     */
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    /**
     * Starts as CLOSED; onStart sets it to OPENED and onStop sets it back to CLOSED.
     */
    public AppState lifecycleState = AppState.CLOSED;
    /**
     * Shared by the periodic uploadTask, TriggerUploadTask and SaveUsageTask.
     */
    public final ScheduledTaskExecutor executor = new ScheduledTaskExecutor(1);
    public EventTracker eventReporter;
    public SharedPreferencesEditor storage;
    /**
     * Used only by saveStorageString; it runs on the background dispatcher, and failures in
     * launched work go to the ScopeExceptionHandler rather than to the caller.
     */
    public final ServiceCoroutineScope coroutineScope = CoroutineScopeFactory.create(
            CoroutineContextFactory.combine(_03RD.LIZ(), CoroutineDispatchers.BACKGROUND)
                    .plus(new ScopeExceptionHandler(CoroutineExceptionHandler.LJLILLLLZI)));
    public final String storageName = "pns_digital_wellbeing_sdk_storage";
    public final String usageTimeKey = "usage_time_in_sec_key";
    public final String uploadFrequencyKey = "upload_frequency_in_sec_key";
    /**
     * Fixed delay in seconds between runs of uploadTask, with the first run starting at once.
     */
    public final long uploadIntervalSec = 5L;
    public boolean initialized;
    public boolean suspended;
    public boolean enabled;
    public boolean paused;
    public PendingRunnable pendingTask;
    /**
     * Seconds of usage counted while real-time tracking is off; init loads it from storage and
     * getUsageTime returns it.
     */
    public long usageTimeInSec;
    /**
     * The 300-second default is replaced in init by any positive stored value, and later by
     * setUploadFrequency.
     */
    public int uploadFrequencyInSec = 300;
    // A negative mode creates the storage and the event tracker lazily.
    public final LazyValue storageLazy = mode < 0 ? LazyFactory.lazy(new StorageLoader(this)) : null;
    /**
     * Both lazy holders are null when mode is zero or above; getStorage and reportEvent test mode
     * first, so those null holders are never read.
     */
    public final LazyValue eventReporterLazy = mode < 0 ? LazyFactory.lazy(new EventTrackerLoader()) : null;
    /**
     * Both tasks hold this service. Only init schedules them, and only when real-time tracking is
     * off: uploadTask runs on the executor every five seconds, and heartbeatTask is posted on the
     * handler.
     */
    public final UsageTimeTask uploadTask = new UsageTimeTask(this);
    public final HeartbeatTask heartbeatTask = new HeartbeatTask(this);

    /**
     * True only when both the RealTimeSetting value and the RealTimeTracking flag are on.
     * getUsageTime, triggerUpload, init and onStop each use it to choose between local and
     * real-time tracking.
     */
    public static boolean isRealTimeEnabled() {
        return (Boolean) RealTimeSetting.VALUE.getValue() && RealTimeTracking.enabled.get();
    }

    /**
     * With a non-negative mode, storage is fetched from Analytics on the first call and cached in
     * the field; the result can be null, so every caller checks it.
     */
    public final SharedPreferencesEditor getStorage() {
        if (mode < 0) {
            return (SharedPreferencesEditor) storageLazy.getValue();
        }
        if (storage == null) {
            storage = Analytics.INSTANCE.getStorageFactory().getStorage(storageName);
        }
        return this.storage;
    }

    @Override
    public final long getUsageTime() {
        // In real-time mode, elapsed milliseconds become whole seconds by truncation, so 125900 ms
        // gives 125; with no timer it returns 0.
        if (PnSDigitalWellbeingSDKServiceImpl.isRealTimeEnabled()) {
            ElapsedTimer timer = RealTimeTracking.timer;
            return timer != null ? timer.getElapsedMillis() / 1000L : 0L;
        }
        return this.usageTimeInSec;
    }

    @Override
    public final boolean shouldUpload() {
        // Returns true only when the service is neither enabled nor suspended.
        if (enabled) {
            return false;
        }
        return !this.suspended;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean isActive() {
        return this.enabled;
    }

    @Override
    public final void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Posts a WellbeingStateEvent only when the value actually changes, so repeated calls with
        // the same value post nothing.
        if (enabled != this.enabled) {
            this.enabled = enabled;
            if (enabled) {
                EventPoster.post(new WellbeingStateEvent());
            } else {
                EventPoster.post(new WellbeingStateEvent());
            }
        }
    }

    @Override
    public final void setUploadFrequency(int frequencyInSec) {
        // The field changes at once on the caller's thread; UploadFrequencyTask then runs in the
        // app-wide coroutine scope with the same value.
        uploadFrequencyInSec = frequencyInSec;
        CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, null, null, new UploadFrequencyTask(this, frequencyInSec, null), 3);
    }

    @Override
    public final void triggerUpload(UploadTrigger trigger) {
        // In real-time mode, only a REAL_TIME trigger does anything, and only if the tracking flag
        // is still set and an uploader exists; it then runs a REAL_TIME upload on the background
        // executor. Every other trigger returns without uploading. With real-time off, each
        // trigger is queued on the executor.
        if (isRealTimeEnabled()) {
            if (trigger == UploadTrigger.REAL_TIME && RealTimeTracking.enabled.get()) {
                DwUploader uploader = RealTimeTracking.uploader;
                if (uploader != null) {
                    ExitState state = ExitState.REAL_TIME;
                    ScreenTimeUploadAction uploadAction = new ScreenTimeUploadAction(uploader, state);
                    BackgroundExecutor.get().execute(new TaskRunnable(uploader, uploadAction));
                }
            }
            return;
        }
        executor.execute(new TriggerUploadTask(this, trigger));
    }

    @Override
    public final void init(Context context) {
        // The flag is set before any other work, so every later call returns at once.
        if (!initialized) {
            initialized = true;
            this.appContext = context != null ? ViewUtils.toApplicationContext(context) : null;
            // Local tracking is set up only when real-time tracking is off at the moment init
            // runs; the initiated event is reported in both cases.
            if (!PnSDigitalWellbeingSDKServiceImpl.isRealTimeEnabled()) {
                SharedPreferencesEditor storage = getStorage();
                // Starts from 0 when there is no storage.
                this.usageTimeInSec = storage != null ? storage.getLong(usageTimeKey) : 0L;
                executor.scheduleWithFixedDelay(uploadTask, 0L, uploadIntervalSec, TimeUnit.SECONDS);
                SharedPreferencesEditor storage2 = getStorage();
                Integer savedFrequency;
                int intValue;
                // A stored frequency is used only when storage exists and the value is above zero;
                // otherwise it is 300. For example, a stored 0 gives 300 and a 300000 ms first
                // heartbeat, while a stored 600 delays the first heartbeat by 600000 ms.
                if (storage2 != null && (savedFrequency = storage2.getInt(uploadFrequencyKey)).intValue() > 0) {
                    intValue = savedFrequency;
                } else {
                    intValue = 300;
                }
                uploadFrequencyInSec = intValue;
                ViewUtils.postDelayed(intValue * 1000L, handler, heartbeatTask);
                Lifecycle lifecycle = ProcessLifecycleOwner.Companion.get().getLifecycle();
                // If the process lifecycle is already at least CREATED, observation is attached on
                // the main thread. Otherwise, activity callbacks are registered and a task syncs
                // the lifecycle state, but only when the application context is an Application.
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    ViewUtils.post(handler, new ObserveLifecycleTask(lifecycle, this));
                } else {
                    Context applicationContext = context != null ? ViewUtils.toApplicationContext(context) : null;
                    if (applicationContext instanceof Application) {
                        Application application = (Application) applicationContext;
                        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
                        ViewUtils.post(handler, new SyncLifecycleStateTask(this));
                    }
                }
            }
            reportEvent("digital_wellbeing_infra_initiated", null);
        }
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        _00GK.LIZ(this, lifecycleOwner);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        _00GK.LIZIZ(this, lifecycleOwner);
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        _00GK.LIZJ(this, lifecycleOwner);
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        _00GK.LIZLLL(this, lifecycleOwner);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        lifecycleState = AppState.OPENED;
        // In local mode, this queues an OPEN_APP upload on the executor.
        triggerUpload(UploadTrigger.OPEN_APP);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        lifecycleState = AppState.CLOSED;
        // The exit upload is submitted to the executor before SaveUsageTask.
        triggerUpload(UploadTrigger.EXIT_APP);
        if (!PnSDigitalWellbeingSDKServiceImpl.isRealTimeEnabled()) {
            executor.execute(new SaveUsageTask(this));
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    }

    @Override
    public final void saveStorageString(String key, String value) {
        // Returns at once; the key and value go to HandleActionContinuation, which runs on the
        // service's own background coroutine scope.
        CoroutineLauncher.launch(coroutineScope, null, null, new HandleActionContinuation(this, key, value, null), 3);
    }

    @Override
    public final void reportEvent(String event, Map<String, String> params) {
        EventTracker tracker;
        if (mode < 0) {
            tracker = (EventTracker) eventReporterLazy.getValue();
        } else {
            if (eventReporter == null) {
                eventReporter = Analytics.INSTANCE.getEventTracker();
            }
            tracker = eventReporter;
        }
        if (tracker != null) {
            tracker.track(event, params);
        }
    }

    @Override
    public final void sendAction(ScreenTimeAction action, ActionCallback callback) {
        // Uses the OK button and no extra string.
        sendActionWithStatus(action, ActionButton.OK, null, callback);
    }

    /**
     * Builds an intent holding the action id and, when given, the UI config converted to a string,
     * hands it to LocalBroadcastManager, and then reports the send stage as an
     * aggregate_screen_time_infra event.
     */
    public final void sendBroadcastAction(Context context, String actionId, JSONObject uiConfig) {
        Intent intent = new Intent("com.ss.android.ugc.tiktok.pns.screen.broadcast");
        intent.putExtra("screen_time_sdk_action_id", actionId);
        if (uiConfig != null) {
            intent.putExtra("screen_time_sdk_action_ui_config", ViewUtils.jsonToString(uiConfig));
        }
        LocalBroadcastManager.getInstance(context).LIZJ(intent);
        reportEvent("aggregate_screen_time_infra", MapUtils.mapOf(new Pair<>("current_stage", "send_broadcast_screen_time_sdk_action_id")));
    }

    @Override
    public final void sendActionWithStatus(ScreenTimeAction action, ActionButton button, String extra, ActionCallback callback) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("SleepHour.").append(action.getId()).append(".Action"));
        new ActionLog(action, button);
        // Sets the button id and leaves the status id null; the server's reply reaches the
        // caller's callback through ActionResultCallback.
        ScreenTimeActionRequest request = new ScreenTimeActionRequest(action.getId(), Integer.valueOf(button.getId()), "", "", null, extra);
        ActionResultCallback resultCallback = new ActionResultCallback(callback);
        ScreenTimeApi.postAction(request, resultCallback);
    }

    @Override
    public final void sendStatusAction(ScreenTimeAction action, ActionStatus status, ActionCallback callback) {
        // Works like sendActionWithStatus, except that the status id is set and the button id and
        // extra are null; the reply is wrapped in StatusResultCallback.
        ScreenTimeActionRequest request = new ScreenTimeActionRequest(action.getId(), null, "", "", Integer.valueOf(status.getId()), null);
        StatusResultCallback resultCallback = new StatusResultCallback(callback);
        ScreenTimeApi.postAction(request, resultCallback);
    }

    /**
     * Each mask bit resets one optional argument to null: 2 for sourceId, 4 for targetId, 8 for
     * triggerScene, 16 for extra and 32 for params. actionName is never reset. For example, mask
     * 40 (8 + 32) drops the scene and the params, and the null scene is then sent as an empty
     * string.
     */
    public static void handleAction$default(PnSDigitalWellbeingSDKServiceImpl service, String actionName, String sourceId, String targetId, String triggerScene, String extra, Map params, int mask) {
        if ((mask & 2) != 0) {
            sourceId = null;
        }
        if ((mask & 4) != 0) {
            targetId = null;
        }
        if ((mask & 8) != 0) {
            triggerScene = null;
        }
        if ((mask & 16) != 0) {
            extra = null;
        }
        if ((mask & 32) != 0) {
            params = null;
        }
        String scene = triggerScene == null ? "" : triggerScene;
        HandleActionCallback callback = new HandleActionCallback(service);
        ActionHandler.handle(actionName, sourceId, targetId, scene, extra, "handle_action", params, callback);
    }

    /**
     * Returns NO_OP for a null delay or a delay of zero or less. With checkDuplicate set and a key
     * that is non-null and passes the b0.LJJJJIZL test, a false result from MessageDedupe.tryMark
     * on "sched:" plus the key gives DEDUP_SKIP. Any other case posts a ScheduledUploadTask and
     * returns DID_SCHEDULE.
     */
    public final ScheduleResult scheduleUpload(Long delay, String source, String messageId, String scheduleKey, boolean checkDuplicate) {
        if (delay != null) {
            long longValue = delay.longValue();
            if (longValue <= 0L) {
                return ScheduleResult.NO_OP;
            }
            // Skips the schedule when this message was already recorded under the key.
            if (checkDuplicate && scheduleKey != null && !b0.LJJJJIZL(scheduleKey)
                    && !MessageDedupe.tryMark(StringBuilderUtils.release(StringBuilderUtils.obtain().append("sched:").append(scheduleKey)), messageId)) {
                new DedupSkipLog(scheduleKey, messageId);
                return ScheduleResult.DEDUP_SKIP;
            }
            new ScheduleLog(longValue, source, messageId);
            // The delay goes into ScheduledUploadTask itself, not into the post call on the
            // main-thread handler.
            ViewUtils.post(handler, new ScheduledUploadTask(this, longValue));
            return ScheduleResult.DID_SCHEDULE;
        }
        return ScheduleResult.NO_OP;
    }
}
