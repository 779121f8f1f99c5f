/*
 * Coordinates preload tasks on the record screen. Collaborators come lazily from the DI container:
 * camera and record-state dispatch are required, while the scheduler, task manager and recording
 * APIs are optional and null-checked. onCreate subscribes to camera state and to the end of the
 * activity's enter animation. observeRecordingState subscribes to recording state and registers a
 * pause listener, which onDestroy removes. setPreloadPaused counts pause requests, so the
 * scheduler pauses on the first request and resumes only when all are released.
 */
package app.ui;

import adapters.IndexedDelayedRunnable;
import adapters.IndexedValueObserver;

import com.ss.android.ugc.aweme.shortvideo.SafeHandler;

import java.util.ArrayList;

public final class RecordPreloadComponent extends BaseComponent<app.ui.ApiComponent> implements ApiComponent, DiContainerOwner {

    /**
     * Property descriptors handed to the lazy delegates. Slots 0 to 5 are camera, task scheduler,
     * preload task manager, record state dispatch, record control and record adapter, and each
     * getter must pass its own slot.
     */
    public static final KProperty<Object>[] memberProperties;

    static {
        KProperty[] properties = new KProperty[6];

        PropertyReference property = new PropertyReference(RecordPreloadComponent.class, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0);
        properties[0] = property;

        property = new PropertyReference(RecordPreloadComponent.class, "taskScheduler", "getTaskScheduler()Lcom/ss/android/ugc/aweme/creative/taskscheduler/scheduler/TaskScheduler;", 0);
        properties[1] = property;

        property = new PropertyReference(RecordPreloadComponent.class, "preloadTaskManager", "getPreloadTaskManager()Lcom/ss/android/ugc/aweme/shortvideo/ui/RecordPreloadTaskManager;", 0);
        properties[2] = property;

        property = new PropertyReference(RecordPreloadComponent.class, "recordStateDispatch", "getRecordStateDispatch()Lcom/ss/android/ugc/aweme/shortvideo/util/performance/ScreenStateDispatch;", 0);
        properties[3] = property;

        property = new PropertyReference(RecordPreloadComponent.class, "recordControlApi", "getRecordControlApi()Lcom/bytedance/creativex/recorder/camera/api/RecordControlApi;", 0);
        properties[4] = property;

        property = new PropertyReference(RecordPreloadComponent.class, "recordAdapterApi", "getRecordAdapterApi()Lcom/ss/android/ugc/aweme/shortvideo/adapter/RecordAdapterApi;", 0);
        properties[5] = property;
        memberProperties = properties;
    }

    public final app.ui.DiContainer diContainer;
    public final app.ui.ApiComponent apiComponent;
    public final LazyDelegate cameraApiComponent$delegate;
    public final LazyDelegate taskScheduler$delegate;
    public final LazyDelegate preloadTaskManager$delegate;
    public final LazyDelegate recordStateDispatch$delegate;
    public final LazyDelegate recordControlApi$delegate;
    public final LazyDelegate recordAdapterApi$delegate;
    public final SafeHandler handler;
    /**
     * Number of outstanding pause requests. Only the steps from 0 to 1 and from 1 to 0 reach the
     * scheduler.
     */
    public int pausingSubPageCount;
    /**
     * Last pause state seen by pauseStateListener, used to drop repeated states.
     */
    public boolean isPaused;
    /**
     * Kept as one instance so the object added to the registry is the same one removed in
     * onDestroy. ArrayList.remove matches by equals, which PauseStateListener does not override.
     */
    public final PauseStateListener pauseStateListener;
    public final SharedState getPreloadTaskManager2() {
        return (SharedState)this.preloadTaskManager$delegate.getValue(this, memberProperties[2]);
    }

    private final FeatureVariant<ActivityEventType> getRecordStateDispatch3() {
        return (FeatureVariant)this.recordStateDispatch$delegate.getValue(this, memberProperties[3]);
    }

    public final TaskScheduler7 getTaskScheduler3() {
        return (TaskScheduler7)this.taskScheduler$delegate.getValue(this, memberProperties[1]);
    }

    public RecordPreloadComponent(app.ui.DiContainer diContainer) {
        this.diContainer = diContainer;
        this.apiComponent = (app.ui.ApiComponent)this;
        this.cameraApiComponent$delegate = DiProvider.require(this.getDiContainer(), CameraApiComponent.class, (Object)null);
        // The optional lookups are null-checked at every use below. The require lookups are used
        // directly.
        this.taskScheduler$delegate = DiProvider.optional(this.getDiContainer(), TaskScheduler7.class, (Object)null);
        this.preloadTaskManager$delegate = DiProvider.optional(this.getDiContainer(), SharedState.class, (Object)null);
        this.recordStateDispatch$delegate = DiProvider.require(this.getDiContainer(), FeatureVariant.class, (Object)null);
        this.recordControlApi$delegate = DiProvider.optional(this.getDiContainer(), RecordControlApi.class, (Object)null);
        this.recordAdapterApi$delegate = DiProvider.optional(this.getDiContainer(), RecordAdapterApi.class, (Object)null);
        // Used to post delayed preload starts; see schedulePreloadTask.
        this.handler = new SafeHandler(this);
        this.pauseStateListener = new PauseStateListener(this);
    }

    @Override
    public app.ui.ApiComponent getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public DiContainer getDiContainer() {
        return (DiContainer)this.diContainer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both subscriptions are registered with this component as owner. The fixed index in each
        // observer selects which handler reacts.
        this.getCameraApiComponent().getCameraStateEvent().observeWith(this, new IndexedValueObserver(this, 23));
        this.getRecordStateDispatch3().getStateEvent(ActivityEventType.ACTIVITY_ENTER_ANIMATION_END).observeWith(this, new IndexedValueObserver(this, 22));
    }

    @Override
    public void onDestroy() {
        // Removing a listener that was never added is a no-op for ArrayList, so this also works if
        // observeRecordingState never ran.
        super.onDestroy();
        StateRegistry registry = this.getCameraApiComponent().getStateRegistry();
        PauseStateListener listener = this.pauseStateListener;
        ((ArrayList) registry.listeners).remove(listener);
    }

    public final boolean isPreloadEnabled() {
        return ((Boolean)PreloadFeatureFlags.preloadEnabled.getValue()).booleanValue();
    }

    private final CameraApiComponent getCameraApiComponent() {
        return (CameraApiComponent)this.cameraApiComponent$delegate.getValue(this, memberProperties[0]);
    }

    public final void schedulePreloadTask(ModuleKey moduleKey) {
        // A delay of zero or less moves the module's task to submission at once, and only if a
        // scheduler exists. A positive delay, say 300, posts a runnable that fires 300 ms later
        // through the handler.
        long preloadDelayMs = RemoveActivityConfigHolder.getRemoveActivityConfig().preloadTaskDelayStartMs;
        if (preloadDelayMs <= 0L) {
            TaskScheduler7 scheduler = this.getTaskScheduler3();
            if (scheduler != null) {
                scheduler.moveToSubmissionTime(moduleKey);
            }
        } else {
            this.handler.postDelayed(new IndexedDelayedRunnable(this, moduleKey, 10), preloadDelayMs);
        }

    }

    private final RecordControlApi getRecordControlApi() {
        return (RecordControlApi)this.recordControlApi$delegate.getValue(this, memberProperties[4]);
    }

    private final RecordAdapterApi getRecordAdapterApi() {
        return (RecordAdapterApi)this.recordAdapterApi$delegate.getValue(this, memberProperties[5]);
    }

    /**
     * Subscribes to recording state from whichever of the two recording APIs is present, then
     * registers the pause listener even when neither is present.
     */
    public final void observeRecordingState() {
        RecordControlApi recordControlApi = this.getRecordControlApi();
        if (recordControlApi != null) {
            CaptionUtterancesLiveData recording = recordControlApi.isRecording();
            if (recording != null) {
                recording.observeWith(this, new IndexedValueObserver(this, 20));
            }
        }

        RecordAdapterApi recordAdapterApi = this.getRecordAdapterApi();
        if (recordAdapterApi != null) {
            CaptionUtterancesLiveData recordingState = recordAdapterApi.getRecordingState();
            if (recordingState != null) {
                recordingState.observeWith(this, new IndexedValueObserver(this, 21));
            }
        }

        // Each call adds the listener again, because the registry list keeps duplicates, while
        // onDestroy removes only one entry.
        this.registerPauseStateListener();
    }

    private final void registerPauseStateListener() {
        StateRegistry registry = this.getCameraApiComponent().getStateRegistry();
        PauseStateListener listener = this.pauseStateListener;
        ((ArrayList) registry.listeners).add(listener);
    }

    public final void setPreloadPaused(boolean pause) {
        // The logged count is the value from before this call changes it.
        Logger6.log(PreloadLogTag.INSTANCE, "pausePreloadTask pause: " + pause + ", pausingSubPageCount " + this.pausingSubPageCount);
        TaskScheduler7 scheduler;
        if (pause) {
            // Post-increment: only the call that finds the count at 0 pauses the scheduler.
            // Example: pause, pause, resume leaves the count at 1 and the scheduler still paused;
            // a second resume brings it to 0 and resumes it.
            if (this.pausingSubPageCount++ == 0) {
                Logger6.log(PreloadLogTag.INSTANCE, "pausePreloadTask  taskScheduler?.pause()");
                scheduler = this.getTaskScheduler3();
                if (scheduler != null) {
                    scheduler.pause();
                }
            }
        } else if (this.pausingSubPageCount > 0) {
            // A resume with the count already at 0 is ignored, so the count never goes negative.
            this.pausingSubPageCount--;
            if (this.pausingSubPageCount == 0) {
                Logger6.log(PreloadLogTag.INSTANCE, "pausePreloadTask  taskScheduler?.resume()");
                scheduler = this.getTaskScheduler3();
                if (scheduler != null) {
                    scheduler.resume();
                    return;
                }
            }
        }


    }

    public static final int STABILITY_FLAGS = 8;
}
