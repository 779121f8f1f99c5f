/*
 * Adapts the sticker logic component to the record screen, reaching sibling recording components
 * through the injected RecordAdapterApi. Most overrides run the base behaviour first and then
 * adjust a resolved component. The presenter follows the sticker id, the green-screen hooks hide
 * and then restore progress, bottom tab and timeline, and limited mode changes the registered
 * features and blocks retakes.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.gamora.recorder.sticker.StickerLogicComponent
import java.util.ArrayList
import kotlin.jvm.internal.AwS184S0000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1

class RecordStickerComponent2(
    diContainer: DiContainer,
    sceneDependencies: SceneDependencies,
    displayOptions: DisplayOptions,
    isEditPhotoMode: Function1<EffectPanelState, Unit>
) : StickerLogicComponent(diContainer, sceneDependencies, displayOptions, isEditPhotoMode){
    private var cachedPresenter: PanelContext5? = null

    /**
     * Read once at construction, so the presenter path chosen here holds for this instance's
     * lifetime.
     */
    private val lazyInitMode = FeatureFlags52.lazyMode

    val recordAdapterApi: RecordAdapterApi by DiProvider.inject(this.diContainer, RecordAdapterApi::class.java, null)

    private val lazyControlProgressConfig: ControlProgressConfig by DiProvider.injectNamed(this.diContainer, ControlProgressConfig::class.java, "lazyControlProgressConfig")

    /**
     * Non-null exactly when the lazy mode is negative, which is the only case where the presenter
     * getter dereferences it.
     */
    private var lazyPresenter: LazyValue? = if (lazyInitMode < 0) LazyFactory.create(AwS523S0100000_20_I1(this, 227)) else null

    /**
     * Runs after the fields above are initialised; the sticker modules are set up before the
     * binder is created with this component.
     */
    init {
        val notifier = stickerNotifier
        val shortVideoContext = getShortVideoContext()
        initStickerModules()
        StickerRecordBinder(diContainer, notifier, this, shortVideoContext, this)
    }

    // A negative lazy mode goes through the lazy holder; otherwise the presenter is cached on first use.
    private val presenter: PanelContext5?
        get() {
            if (lazyInitMode < 0) {
                return lazyPresenter!!.getValue() as PanelContext5?
            }
            var cached = cachedPresenter
            if (cached == null) {
                cached = recordAdapterApi.panelContextComponent().resolve() as PanelContext5?
                cachedPresenter = cached
            }
            return cached
        }

    private val recordAdapterStoryTab: LifecycleHost?
        get() = recordAdapterApi.storyTabComponent().resolve() as LifecycleHost?

    override fun setStickerVisibility(isHidden: Boolean) {
        // Nothing happens unless the story service is enabled. In that case the progress config
        // chooses between handing a LifecycleHost action to the registry and disabling the story
        // tab directly.
        if (ServiceManager.get().getService(IAVServiceProxy::class.java).getStoryService().isStoryEnabled()) {
            val showStoryTab = ControlProgressChecker.isEnabled(lazyControlProgressConfig)
            if (showStoryTab) {
                diContainer.lookup(ComponentRegistry4::class.java, null).withComponent(LifecycleHost::class.java, AwS184S0000000_20_I1(5))
            } else {
                recordAdapterStoryTab?.setTabEnabled(false)
            }
        }
    }

    /**
     * The base class records the id first; the presenter, possibly resolved here for the first
     * time, then mirrors it.
     */
    override fun setCurrentStickerId(id: String) {
        super.setCurrentStickerId(id)
        presenter?.updateStickerId(id)
    }

    override fun getStickerFilterPredicate(): Function0<Boolean> {
        return AwS523S0100000_20_I1(this, 226)
    }

    /**
     * Registration order is the base settings, then DefaultFeature in limited mode only, then
     * ExtraStickerFeature in every case.
     */
    override fun applyStickerSettings(config: FeatureRegistry2) {
        super.applyStickerSettings(config)
        val defaultFeature = DefaultFeature
        if (ShortVideoUtils.isLimitedMode(getShortVideoContext())) {
            config.register(defaultFeature)
        }
        config.register(ExtraStickerFeature)
    }

    override fun getMusicPlayDelegate(): AudioSession2? {
        return recordAdapterApi.musicPlayComponent().resolve() as AudioSession2?
    }

    override fun getChooseMusicDelegate(): BeautyApi? {
        return recordAdapterApi.chooseMusicComponent().resolve() as BeautyApi?
    }

    /**
     * The upload-picture presenter is bound only when story flags are off and a presenter exists.
     */
    override fun attachStickerViews(container: FrameLayout, uiHandler: ViewHolder6) {
        super.attachStickerViews(container, uiHandler)
        if (!StoryFlags.isEnabled()){
            uploadPicPresenter?.let { bindUploadPicPresenter(it) }
        }
    }

    override fun onPanelBound(
        stickerContext: StickerPanelPresenter,
        params: StateHolder10
    ) {
        // One FeatureAdapter is added both to the params listeners and to the session's list. That
        // list must be an ArrayList, or the cast throws.
        super.onPanelBound(stickerContext, params)
        val btnListener = FeatureAdapter()
        params.addListener(btnListener)
        (stickerSession().listeners as ArrayList<Any?>).add(btnListener)
    }

    override fun isAiSelfEffectEnabled(): Boolean {
        return true
    }

    override fun onStickerPanelHidden() {
        (recordAdapterApi.bottomTabComponent().resolve() as BottomTabComponent?)?.setTabSwitchEnabled(true)
    }

    /**
     * Retakes need both the base permission and a non-limited mode.
     */
    override fun isRetakeAllowed(): Boolean {
        return super.isRetakeAllowed() && !ShortVideoUtils.isLimitedMode(getShortVideoContext())
    }

    /**
     * After the base stop, the record UI enters sticker mode with progress, bottom tab and
     * timeline hidden.
     */
    override fun stopGreenScreenHandler() {
        super.stopGreenScreenHandler()
        (recordAdapterApi.progressComponent().resolve() as ShortVideoComponentApi?)?.setProgressVisible(false)
        (recordAdapterApi.bottomTabComponent().resolve() as BottomTabComponent?)?.showBottomTab(false)
        (recordAdapterApi.storyTabComponent().resolve() as TimelineComponent?)?.setTimelineVisible(false)
        (recordAdapterApi.recordModeComponent().resolve() as RecordModeComponent?)?.setStickerMode(true)
    }

    /**
     * Restores the three views hidden in stopGreenScreenHandler but leaves sticker mode unchanged.
     */
    override fun stopGreenScreenBackground() {
        super.stopGreenScreenBackground()
        (recordAdapterApi.progressComponent().resolve() as ShortVideoComponentApi?)?.setProgressVisible(true)
        (recordAdapterApi.bottomTabComponent().resolve() as BottomTabComponent?)?.showBottomTab(true)
        (recordAdapterApi.storyTabComponent().resolve() as TimelineComponent?)?.setTimelineVisible(true)
    }
}
