/*
 * Drives the preview of a result video around one AIEffectVideoPlayer. initPlayer builds the
 * player on a SurfaceView from the stored videoPath. The play, pause, seek, stop and capture calls
 * act on that player and dispatch state mappers so the view state follows. showResultVideo stores
 * the path and an optional bitmap callback, writes the path into the shared view model, shows the
 * component on the main thread and dispatches the processing state. hide clears the callback and
 * dismisses the presenter. onCreate starts a coroutine that observes the view model's preview
 * state, and the loading and model-select APIs are looked up through the DI container.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import be.BaseComponent;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectVideoPlayer;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AIEffectVideoPreviewComponent extends BaseComponent<PreviewView, DialogHandle2, PlayerState17, ComponentSet> implements PreviewView, DiContainerOwner {
    /**
     * Property references passed to the two delegates' getValue calls: index 0 is used by
     * getLoadingApi and index 1 by getModelSelectPanelApi, so the order built in the static block
     * must match those getters.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final VideoPreviewCompanion Companion;
    public static final int MAX_COUNT;
    public final LazyValue viewModel;
    public final ParentScene parentScene;
    /**
     * Built as "UISlotComponent#" + class name + '#' + a random UUID, so each instance gets its
     * own id.
     */
    public final String componentId;

    public DiContainer getDiContainer() {
        return this.diContainer;
    }
    public final DiContainer diContainer;
    /**
     * Both API delegates are resolved from the same DI container passed to the constructor.
     */
    public final PropertyDelegate loadingApiDelegate;
    public final PropertyDelegate modelSelectPanelApiDelegate;
    /**
     * Created on first use by getPresenter; while it is still null, hide returns without doing
     * anything.
     */
    public DialogHandle2 presenter;

    /**
     * Starts as the empty string. initPlayer hands the current value to the new player, so
     * showResultVideo must set it before the player is built.
     */
    public String videoPath;

    public final LoadingApi getLoadingApi() {
        return (LoadingApi) this.loadingApiDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final ModelSelectPanelApi getModelSelectPanelApi() {
        return (ModelSelectPanelApi) this.modelSelectPanelApiDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final AIEffectPreviewViewModel getViewModel() {
        return (AIEffectPreviewViewModel) this.viewModel.getValue();
    }
    public final int slotId;

    /**
     * When null, captureFrame returns at once. hide resets it to null, and showResultVideo
     * replaces it.
     */
    public Function1<? super Bitmap, Unit> resultCallback;

    @Override
    public void show() {
        // Posts the add-to-scene action to the main thread instead of running it inline, so show
        // can be called from any thread.
        MainThread.post(new AddSceneItemAction(this));
    }

    /**
     * Written by pausePlayer with whether the player was playing, and read and then cleared by
     * resumeIfWasPlaying.
     */
    public boolean resumeOnShow;

    /**
     * Null until initPlayer runs, so every method here checks it before use.
     */
    public AIEffectVideoPlayer videoPlayer;

    public final DialogHandle2 getPresenter() {
        // Creates the presenter from the factory once, attaches it, then caches it; later calls
        // return the same instance.
        DialogHandle2 it2 = presenter;
        if (it2 == null) {
            it2 = (DialogHandle2) getPresenterFactory().invoke();
            attach(it2);
            presenter = it2;
        }
        return it2;
    }

    public final void playVideo() {
        Logger41.log("AIEffectVideoPreviewComponent", "playVideo");
        AIEffectVideoPlayer aIEffectVideoPlayer = this.videoPlayer;
        if (aIEffectVideoPlayer != null) {
            aIEffectVideoPlayer.play();
        }
        // The ready state is dispatched even when there is no player yet.
        dispatch(new SetPreviewReadyStateMapper());
    }

    /**
     * Pauses the player inline: isPlaying is cleared before the engine is paused, and a player
     * with no engine only has its flag cleared. The reset mapper is dispatched even without a
     * player.
     */
    public final void pauseVideo() {
        Logger41.log("AIEffectVideoPreviewComponent", "pauseVideo");
        AIEffectVideoPlayer aIEffectVideoPlayer = this.videoPlayer;
        if (aIEffectVideoPlayer != null) {
            Logger41.log("AIEffectVideoPlayer", "pause");
            aIEffectVideoPlayer.isPlaying = false;
            VideoEngine engine = aIEffectVideoPlayer.engine;
            if (engine != null) {
                engine.pause();
            }
        }
        dispatch(new ResetPreviewStateMapper());
    }

    /**
     * Pauses like pauseVideo but dispatches no state change. It is meant to be paired with
     * resumeIfWasPlaying.
     */
    public final void pausePlayer() {
        AIEffectVideoPlayer aIEffectVideoPlayer = this.videoPlayer;
        // remembers whether playback should resume afterwards
        this.resumeOnShow = aIEffectVideoPlayer != null ? aIEffectVideoPlayer.isPlaying : false;
        if (aIEffectVideoPlayer != null) {
            Logger41.log("AIEffectVideoPlayer", "pause");
            aIEffectVideoPlayer.isPlaying = false;
            VideoEngine engine = aIEffectVideoPlayer.engine;
            if (engine != null) {
                engine.pause();
            }
        }
    }

    public final void resumeIfWasPlaying() {
        if (this.resumeOnShow) {
            AIEffectVideoPlayer aIEffectVideoPlayer = this.videoPlayer;
            if (aIEffectVideoPlayer != null) {
                aIEffectVideoPlayer.play();
            }
        }
        // Cleared whether or not playback resumed, so a second call without a new pausePlayer does
        // nothing.
        this.resumeOnShow = false;
    }

    /**
     * Dispatches the message-clearing mapper before releasing. The released player stays in
     * videoPlayer until initPlayer replaces it.
     */
    public final void stopVideo() {
        dispatch(new ClearMessageStateMapper());
        AIEffectVideoPlayer aIEffectVideoPlayer = this.videoPlayer;
        if (aIEffectVideoPlayer != null) {
            aIEffectVideoPlayer.release();
        }
    }

    public final void releasePlayer() {
        Logger41.log("AIEffectVideoPreviewComponent", "releasePlayer");
        stopVideo();
    }

    public final void initPlayer(SurfaceView view, LifecycleOwner lifecycleOwner) {
        Logger41.log("AIEffectVideoPreviewComponent", "onInitPlayer");
        // Releases any earlier player before a new one is built.
        stopVideo();
        AIEffectVideoPlayer aIEffectVideoPlayer = new AIEffectVideoPlayer();
        aIEffectVideoPlayer.init(view, this.videoPath, lifecycleOwner);
        // The state listener and the seek callback each get both the new player and this
        // component.
        aIEffectVideoPlayer.stateListener = new PlayerStateListener(aIEffectVideoPlayer, this);
        dispatch(new SetPlayerStateReducer(this));
        aIEffectVideoPlayer.seekCallback = new SeekCallback3(aIEffectVideoPlayer, this);
        // The field is assigned only after the listener and callback are wired.
        this.videoPlayer = aIEffectVideoPlayer;
    }

    public final void showModelSelectPanel() {
        getModelSelectPanelApi().show(true, new CancelLogAction(), new ChooseModelContinuation(null), new ConfirmEffectCallback(this));
    }

    /**
     * For 125000 ms, minutes = 2 and seconds = 125 - 120 = 5, giving "02:05". Minutes are not
     * wrapped into hours, so 3725000 ms gives "62:05".
     */
    public final String formatDuration(long millis) {
        TimeUnit timeUnit1 = TimeUnit.MILLISECONDS;
        long minutes = timeUnit1.toMinutes(millis);
        long seconds = timeUnit1.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes);
        return ViewUtils.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2));
    }

    /**
     * f is a fraction of the clip length. With a duration of 60000 ms and f = 0.5, the player
     * seeks and the message becomes formatDuration(30000) = "00:30".
     */
    public final void seekToFraction(float f) {
        AIEffectVideoPlayer aIEffectVideoPlayer = this.videoPlayer;
        if (aIEffectVideoPlayer != null) {
            aIEffectVideoPlayer.seekTo(f, null);
        }
        AIEffectVideoPlayer aIEffectVideoPlayer2 = this.videoPlayer;
        // With no player, the duration counts as 0, so the message is "00:00". The float product
        // is truncated toward zero by the cast to long.
        String formatDuration = formatDuration((long) ((aIEffectVideoPlayer2 != null ? aIEffectVideoPlayer2.duration : 0L) * f));
        dispatch(new SetMessageStateMapper(formatDuration));
    }

    /**
     * Does nothing unless both a result callback and a player exist. It then starts a coroutine on
     * the lifecycle scope with the main dispatcher, passing the player's duration, the current
     * wall-clock time and the callback.
     */
    public final void captureFrame() {
        Function1<? super Bitmap, Unit> function1 = this.resultCallback;
        if (function1 == null) {
            return;
        }
        AIEffectVideoPlayer aIEffectVideoPlayer = this.videoPlayer;
        if (aIEffectVideoPlayer != null) {
            long duration = aIEffectVideoPlayer.duration;
            long currentTimeMillis = System.currentTimeMillis();
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers2.MAIN, null,
                    new LastFrameContinuation(this, duration, currentTimeMillis, function1, null), 2);
        }
    }

    @Override
    public Function0<PlayerState17> getLoadingFactory() {
        return this.loadingFactory;
    }
    /**
     * Default factory returned by getLoadingFactory; it is fixed at construction.
     */
    public final Function0<PlayerState17> loadingFactory;

    public Function0<ComponentSet> getResultFactory() {
        return this.resultFactory;
    }
    public final Function0<ComponentSet> resultFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        // The preview state flow is handed to the observer together with Lifecycle.State.STARTED
        // and this component.
        PreviewStateHolder stateHolder = getViewModel().previewStateFlow;
        Lifecycle.State state = Lifecycle.State.STARTED;
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new PreviewStateObserver(this, state, (FlowSource) stateHolder, null, this), 3);
    }

    @Override
    public void hide() {
        DialogHandle2 it = this.presenter;
        if (it == null) {
            return;
        }
        // The callback is cleared before the dismiss is posted, so a captureFrame call after hide
        // returns early.
        this.resultCallback = null;
        MainThread.post(new DialogDismissAction3(this, it));
    }

    @Override
    public void showResultVideo(java.lang.String videoPath, kotlin.jvm.functions.Function1<? super android.graphics.Bitmap, kotlin.Unit> resultCallback) {
        Logger41.log("AIEffectVideoPreviewComponent", "showResultVideo, videoPath " + videoPath);
        this.videoPath = videoPath;
        this.resultCallback = resultCallback;
        AIEffectPreviewViewModel viewModel = this.getViewModel();
        viewModel.avatarView = videoPath;
        if (resultCallback == null) {
            this.getViewModel().setState(LoadingState29.PREVIEW);
        }
        show();
        this.dispatch(new SetProcessingStateMapper());
    }

    public AIEffectVideoPreviewComponent(ParentScene parentScene, int slotId, DiContainer diContainer) {
        super(parentScene);
        this.parentScene = parentScene;
        this.slotId = slotId;
        this.diContainer = diContainer;
        this.componentId = StringBuilderUtils.build(StringBuilderUtils.create().append("UISlotComponent#").append(AIEffectVideoPreviewComponent.class.getName()).append('#').append(UUID.randomUUID()));
        this.viewModel = ViewModels.lazyViewModel(this, AIEffectPreviewViewModel.class);
        this.videoPath = "";
        // Delegates are created here but resolve their API only when a getter reads them.
        this.loadingApiDelegate = DiProvider.provide(getDiContainer(), LoadingApi.class, null);
        this.modelSelectPanelApiDelegate = DiProvider.provide(getDiContainer(), ModelSelectPanelApi.class, null);
        this.loadingFactory = new DefaultPlayerStateFactory();
        this.resultFactory = new StageSetFactory(this);
    }

    static {
        // Slot order must match the indexes used in getLoadingApi (0) and getModelSelectPanelApi
        // (1).
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(AIEffectVideoPreviewComponent.class, "loadingApi", "getLoadingApi()Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/preview/AIEffectAIGCLoadingApi;", 0);
        properties[1] = new PropertyReference1Impl(AIEffectVideoPreviewComponent.class, "modelSelectPanelApi", "getModelSelectPanelApi()Lcom/bytedance/effectcreatormobile/creatortiktok/aieffect/api/model/AIEffectModelSelectPanelApi;", 0);
        $$delegatedProperties = properties;
        Companion = new VideoPreviewCompanion();
        MAX_COUNT = 8;
    }
}
