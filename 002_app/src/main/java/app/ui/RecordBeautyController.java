/*
 * Collects first-frame timing for beauty rendering on the record page and logs it as a performance
 * event. onCreate may observe record start and bind the record adapter to this component's
 * lifecycle. Only if an experiment flag is on, camera permission is held and a start time was
 * given does it observe camera state, composer state and stickers, plus further sources that
 * depend on the legacy-record ability. A frame time subject and a first-frame flag subject are
 * then combined into one of two filtered streams, whose subscription lives in a bag that onDestroy
 * disposes.
 */
package app.ui;

import Y.ActionConsumer9;
import app.lambda.FrameTimeAction;
import app.lambda.ObjectConsumer;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.beauty.config.AddETBeautyFFDExperimentConfig;
import com.ss.android.ugc.effectmanager.common.utils.JsonExtKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import panel.core.StickerApiComponent;

import app.camera.TikTokCameraApiComponent;

import rxutil.DisposableUtils;

public final class RecordBeautyController extends ComponentBase {
    public static final int CACHE_SIZE = 8;
    /**
     * The getters read index 0 for the record adapter, 1 for the sticker component, 2 for the
     * camera component and 3 for the short video context, so reordering this array mismatches the
     * lookups.
     */
    public static final PropertyRef<Object>[] PROPERTIES = new PropertyRef[]{
        new PropertyRefImpl(RecordBeautyController.class, "recordAdapterApi", "getRecordAdapterApi()Lcom/ss/android/ugc/aweme/shortvideo/adapter/RecordAdapterApi;", 0),
        new PropertyRefImpl(RecordBeautyController.class, "stickerApiComponent", "getStickerApiComponent()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;", 0),
        new PropertyRefImpl(RecordBeautyController.class, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/TikTokCameraApiComponent;", 0),
        new PropertyRefImpl(RecordBeautyController.class, "shortVideoContext", "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;", 0)
    };
    /**
     * Collects the subscriptions made by the two bind methods; onDestroy disposes them together.
     */
    public final DisposableBag disposables;
    /**
     * Starts as FALSE, whereas frameTimeSubject starts with no value.
     */
    public final LatestValueSubject<Boolean> firstFrameFlag;
    public final LatestValueSubject<Long> frameTimeSubject;
    public Long pendingFrameTime;
    public Pair<Long, Boolean> frameTimePair;
    /**
     * When null, no first-frame observation is set up: observeCameraAndSticker and both bind
     * methods check it and do nothing.
     */
    public final Long startTimeMillis;
    public final PropertyDelegate recordAdapterApiDelegate;
    public final PropertyDelegate stickerApiComponentDelegate;
    public final PropertyDelegate cameraApiComponentDelegate;
    public final PropertyDelegate shortVideoContextDelegate;

    public RecordBeautyController(DiContainer diContainer, Function0<? extends EffectService2> function0, Function1<? super Boolean, String> function1, Long startTimeMillis, Function1<? super BeautyPanelState2,
        Unit> function12) {
        super(diContainer, function0, function1, function12);
        this.startTimeMillis = startTimeMillis;
        // The record adapter and sticker component use the OrNull lookup, and each use of their
        // getters is null-checked; the camera component and short video context are used without
        // null checks.
        this.recordAdapterApiDelegate = DiProvider.lazyInjectOrNull(getDiContainer(), RecordAdapterApi.class, null);
        this.stickerApiComponentDelegate = DiProvider.lazyInjectOrNull(getDiContainer(), StickerApiComponent.class, null);
        this.cameraApiComponentDelegate = DiProvider.lazyInject(getDiContainer(), TikTokCameraApiComponent.class, null);
        this.shortVideoContextDelegate = DiProvider.lazyInject(getDiContainer(), ShortVideoContext.class, null);
        this.firstFrameFlag = LatestValueSubject.createWith(Boolean.FALSE);
        this.frameTimeSubject = new LatestValueSubject<>();
        this.disposables = new DisposableBag();
    }

    /**
     * Camera state and composer state are observed as soon as a start time exists, and sticker
     * updates only when both a sticker component and its observable exist.
     */
    private void observeCameraAndSticker() {
        if (this.startTimeMillis != null) {
            getCameraApiComponent().getCameraStateEvent()
                .observe(this, new ObjectConsumer(this, 70));
            getBeautyComposerDelegate().getStateLiveData().observe(this,
                new ObjectConsumer(this, 71));
            EffectApi stickerApiComponent = this.getStickerApiComponent();
            if (stickerApiComponent != null) {
                Observable2 stickerObservable = stickerApiComponent.getStickerObservable();
                if (stickerObservable != null) {
                    stickerObservable.subscribe(new ActionConsumer9(this, 6));
                }
            }
            // Non-legacy path: observe the record adapter's first-frame event if there is one,
            // then bind the three-source stream; the return keeps the legacy branch below from
            // also running.
            if (!abilityHost.legacyRecordEnabled.invoke()) {
                RecordAdapterApi recordAdapterApi = this.getRecordAdapterApi();
                if (recordAdapterApi != null) {
                    ValueHolder3 firstFrameEvent = recordAdapterApi.getFirstFrameEvent();
                    if (firstFrameEvent != null) {
                        firstFrameEvent.observe(this, new ObjectConsumer(this, 73));
                    }
                }

                this.bindCombinedFrameStream();
                return;
            }
            // Legacy path, taken only on supported camera specs: observe aimeRepository and bind
            // the two-source stream. On unsupported specs nothing beyond the earlier observers is
            // set up.
            if (CameraSpecProvider.getInstance().isSupported()) {
                aimeRepository.observe(this, new ObjectConsumer(this, 72));
                this.bindFirstFrameStream();
            }
        }
    }

    private RecordAdapterApi getRecordAdapterApi() {
        return (RecordAdapterApi) this.recordAdapterApiDelegate.getValue(this, PROPERTIES[0]);
    }

    private ShortVideoContext getShortVideoContext() {
        return (ShortVideoContext) this.shortVideoContextDelegate.getValue(this, PROPERTIES[3]);
    }

    /**
     * Combines the latest frame time, the first-frame flag and the composer source, tagged with
     * this component through Logger40.withOwner, using CombineFunctions.INSTANCE. NotReadyFilter
     * casts each combined value to ValueTriple and reads a Boolean second and an Integer third, so
     * the combine function must produce that shape. Only values with second false and third 0
     * reach FrameTimeAction, which gets the start time already unboxed.
     */
    private void bindCombinedFrameStream() {
        Long startTime = this.startTimeMillis;
        if (startTime != null) {
            long startTimeLong = startTime;
            FilteredStream zipped = Observable2.combineLatest(
                new ObservableWrapper<>(this.frameTimeSubject), new ObservableWrapper<>(this.firstFrameFlag),
                Logger40.withOwner(getBeautyComposerDelegate().getComposerSource(), this), CombineFunctions.INSTANCE
            ).filter(NotReadyFilter.INSTANCE);
            Disposable2 disposable = new FlowSource<>(zipped).subscribe(new FrameTimeAction(this, startTimeLong, 1));
            // Adding the subscription to the bag is what lets onDestroy end it.
            DisposableUtils.addTo(this.disposables, disposable);
        }
    }

    private StickerApiComponent getStickerApiComponent() {
        return (StickerApiComponent) this.stickerApiComponentDelegate.getValue(this, PROPERTIES[1]);
    }

    /**
     * Pairs the latest frame time with the first-frame flag. NotVisibleFilter casts each value to
     * Pair, so PairStreams.combine must emit pairs, and only those whose Boolean second is false
     * reach FrameTimeAction with the start time.
     */
    private void bindFirstFrameStream() {
        Long startTime = this.startTimeMillis;
        if (startTime != null) {
            long startTimeLong = startTime;
            FilteredStream zipped = PairStreams.combine(new ObservableWrapper<>(this.frameTimeSubject), new ObservableWrapper<>(this.firstFrameFlag))
                .filter(NotVisibleFilter.INSTANCE);
            Disposable2 disposable = new FlowSource<>(zipped).subscribe(new FrameTimeAction(this, startTimeLong, 0));
            DisposableUtils.addTo(this.disposables, disposable);
        }
    }

    public final TikTokCameraApiComponent getCameraApiComponent() {
        return (TikTokCameraApiComponent) this.cameraApiComponentDelegate.getValue(this, PROPERTIES[2]);
    }

    /**
     * Three steps, each gated on its own; the record adapter is looked up again for the second
     * step instead of reusing the first lookup.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Record start is observed only when the ability host enables event observation and both
        // the adapter and its event are present.
        if (abilityHost.observeEventsEnabled) {
            RecordAdapterApi recordAdapterApi = this.getRecordAdapterApi();
            if (recordAdapterApi != null) {
                ValueHolder3 recordStartEvent = recordAdapterApi.getRecordStartEvent();
                if (recordStartEvent != null) {
                    recordStartEvent.observe(this, new ObjectConsumer(this, 69));
                }
            }
        }

        // Binding happens only when the ability host enables lifecycle binding and an adapter
        // exists.
        if (abilityHost.lifecycleBindingEnabled) {
            RecordAdapterApi recordAdapterApi = this.getRecordAdapterApi();
            if (recordAdapterApi != null) {
                recordAdapterApi.bindLifecycle(this);
            }
        }

        // Both the experiment's enable flag and the camera permission are required; the experiment
        // config is read from its lazy holder on each onCreate.
        if (((AddETBeautyFFDExperimentConfig) ExperimentHolder.configLazy.getValue()).enable &&
            PermissionUtils3.hasPermission("android.permission.CAMERA")) {
            this.observeCameraAndSticker();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and ends the stream subscriptions made by the bind methods.
        this.disposables.dispose();
    }

    /**
     * Copies each top-level entry of a JSON object string into the event params through
     * JsonExtKt.toMap. Invalid JSON raises JSONException, which is swallowed, so the caller still
     * logs the event, just without these fields.
     */
    private void reportJsonParams(EventParams3 eventParams, final String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            for (Map.Entry<String, Object> entry : JsonExtKt.toMap(jsonObject).entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // putAny, like putLong below, takes the value before the key.
                eventParams.putAny(value, key);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Logs nothing unless both composeTime and cameraFirstFrameTime are non-null. Every duration
     * except set_compose_time runs up to beautyFirstFrameTime: with start 1000, compose 1200,
     * camera 1300 and beauty 1500 the event gets duration 500, set_compose_to_beauty_first_frame
     * 300, camera_first_frame_to_beauty_first_frame 200 and set_compose_time 200.
     */
    public final void reportFirstFrameTiming(
        final long startTime, final Long composeTime, final Long cameraFirstFrameTime, final long beautyFirstFrameTime
    ) {
        if (composeTime != null) {
            long compose = composeTime;
            if (cameraFirstFrameTime != null) {
                long cameraFrame = cameraFirstFrameTime;
                EventParams3 params = new EventParams3();
                params.putLong(beautyFirstFrameTime - startTime, "duration");
                params.putLong(beautyFirstFrameTime - compose, "set_compose_to_beauty_first_frame");
                params.putLong(beautyFirstFrameTime - cameraFrame, "camera_first_frame_to_beauty_first_frame");
                params.putLong(compose - startTime, "set_compose_time");
                params.putString("shoot_way", this.getShortVideoContext().shootWay);
                params.putString("enter_from", this.getShortVideoContext().enterFrom);
                // shoot_enter_from falls back to enterFrom when the creative model has none.
                String shootEnterFrom = this.getShortVideoContext().creativeModel.shootEnterFrom;
                params.putString(
                    "shoot_enter_from",
                    shootEnterFrom == null ? this.getShortVideoContext().enterFrom : shootEnterFrom
                );
                // A null effect JSON is replaced with an empty string, so reportJsonParams never
                // receives null.
                final String effectJson = this.getCameraApiComponent().getBeautyHost().getEffectController().getEffectJson(4);
                this.reportJsonParams(params, effectJson == null ? "" : effectJson);
                EventLogger22.log("tool_performance_beauty_record_first_frame", params.params);
            }
        }
    }
}
