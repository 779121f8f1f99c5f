/*
 * A record-page hub component: other components push values through its setters into h0_2 holders
 * or one-shot EventLiveData events, and read them back through matching observe methods, so most
 * members pair a setter with a getter over the same field. Its collaborators come from the
 * DiContainer passed in. onCreate registers this component with the record adapter and attaches
 * the screen-adapt and root-view-owner callbacks, and onDestroy detaches them, so the two must run
 * as a pair. An activity result stamps a time that the next onResume reports and clears, and
 * refreshData animates the zoom level.
 */
package com.ss.android.ugc.aweme.shortvideo.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import app.ui.AddYoursUtils
import app.ui.ApiComponent
import app.ui.BottomTabApi
import app.ui.BottomTabApiComponent
import app.ui.ComponentBase
import app.ui.ComponentRootView
import app.ui.ConductorApi
import app.ui.CountDownSceneHost
import app.ui.CreationScreenAdaptRegistry
import app.ui.DiContainer
import app.ui.DiProvider
import app.ui.EditorTabType
import app.ui.EffectSelection
import app.ui.EventDeduper
import app.ui.EventLiveData
import app.ui.FeatureFlags
import app.ui.HostActivity
import app.ui.LifecycleHelper
import app.ui.LiveModeKeyHolder
import app.ui.LogTags
import app.ui.Logger
import app.ui.MusicSelectEvent
import app.ui.NavigationSceneFinder
import app.ui.ObservableState
import app.ui.RecordAdapterApi
import app.ui.RootViewOwnerCallback
import app.ui.RootViewOwnerRegistry
import app.ui.SceneHost
import app.ui.SceneStackUtils
import app.ui.ScreenAdaptCallback
import app.ui.ServiceLocator
import app.ui.SplitShootApiComponent
import app.ui.StickerItem
import app.ui.StickerType
import com.bytedance.als.LiveEvent
import com.bytedance.als.h0_2
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * A null containerId gives ComponentBase no root view; otherwise the view found under that id in
 * parentScene is cast to ComponentRootView, and a view that is not found passes null.
 */
public class RecordPageComponent(
    public val parentScene: SceneHost,
    diContainer: DiContainer,
    private val containerId: Int?
) : ComponentBase(diContainer, containerId?.let { parentScene.findViewById(it) as ComponentRootView? }), RecordPageApiComponent {
    // This deduper is used only when flagValue is zero or more, and getEventDeduper creates it on
    // first use.
    private var cachedTracker: EventDeduper? = null

    // setActionHandler stores this and getActionHandler only hands it back; this class never
    // invokes it.
    private var actionHandler: ((() -> Unit) -> Unit)? = null

    // Kept for getStickerProvider only; this class never calls it itself.
    private var stickerFilter: ((StickerType?) -> List<StickerItem<StickerModel?>?>?)? = null

    // Holds the last value given to setItemChecked and stays null until that is first called.
    private var musicSelectedFlag: Boolean? = null

    // Plain flag behind isPublishEnabled; unlike canPublishEvent, changing it notifies no one.
    private var publishEnabled: Boolean = false

    // Read once at construction, and its sign chooses which deduper path getEventDeduper takes.
    private val flagValue: Int = FeatureFlags.TRACKER_MODE

    // Starts as position -1 with false until setItemChecked replaces it.
    public val tabSelectionState: h0_2<Pair<Int?, Boolean?>?> = h0_2<Pair<Int?, Boolean?>?>(Pair<Int?, Boolean?>(-1, false))

    public val activityResultEvent: EventLiveData<Triple<Int?, Int?, Intent?>?> = EventLiveData()

    public val previewVisibleEvent: EventLiveData<Boolean?> = EventLiveData()

    public val closeEvent: EventLiveData<Unit?> = EventLiveData()

    public val canPublishEvent: EventLiveData<Boolean?> = EventLiveData()

    public val cameraReadyState: h0_2<Boolean?> = h0_2<Boolean?>(null)

    public val dismissEvent: EventLiveData<Unit?> = EventLiveData()

    public val navigateEvent: EventLiveData<Unit?> = EventLiveData()

    public val tabChangeState: h0_2<MusicSelectEvent?> = h0_2<MusicSelectEvent?>(null)

    public val flashState: h0_2<Boolean?> = h0_2<Boolean?>(null)

    public val musicSelectState: h0_2<Pair<Long?, AVMusic?>?> = h0_2<Pair<Long?, AVMusic?>?>(null)

    public val effectSelectedEvent: EventLiveData<Effect?> = EventLiveData()

    public val commerceEnabledState: h0_2<Boolean?> = h0_2<Boolean?>(null)

    public val hideBottomBarState: h0_2<Boolean?> = h0_2<Boolean?>(null)

    public val effectState: h0_2<EffectSelection?> = h0_2<EffectSelection?>(null)

    // Starts at 1.0f; refreshData drives it from 0 back up to 1.
    public val zoomLevelState: h0_2<Float?> = h0_2<Float?>(1.0f)

    public val speedState: h0_2<Float?> = h0_2<Float?>(1.0f)

    public val refreshEvent: EventLiveData<Unit?> = EventLiveData()

    public val recordingFlagEvent: EventLiveData<Boolean?> = EventLiveData()

    public val tabType: h0_2<ShootMode?> = h0_2<ShootMode?>(ShootMode.VIDEO)

    // Resolved eagerly while the object is constructed, unlike the delegated properties below.
    private val hostActivity: HostActivity = getDiContainer().get(HostActivity::class.java, null)

    private val recordAdapterApi: RecordAdapterApi by DiProvider.inject(getDiContainer(), RecordAdapterApi::class.java, null)

    private val splitShootApiComponent: SplitShootApiComponent? by DiProvider.injectNullable(getDiContainer(), SplitShootApiComponent::class.java, null)

    public val shortVideoContext: ShortVideoContext by DiProvider.inject(getDiContainer(), ShortVideoContext::class.java, null)

    private val bottomTabApiComponent: BottomTabApiComponent? by DiProvider.injectNullable(getDiContainer(), BottomTabApiComponent::class.java, null)

    // Time of the last activity result in milliseconds, or -1 when no report is pending.
    private var pausedAt: Long = -1L

    // Non-null exactly when flagValue is negative, because both are fixed at construction.
    private var eventDeduperLazy: Lazy<EventDeduper>? = if (flagValue < 0) lazy { EventDeduper() } else null

    public val screenAdaptRegistry: CreationScreenAdaptRegistry? by DiProvider.injectNullable(getDiContainer(), CreationScreenAdaptRegistry::class.java, null)

    public val rootViewOwnerRegistry: RootViewOwnerRegistry? by DiProvider.injectNullable(getDiContainer(), RootViewOwnerRegistry::class.java, null)

    // Built around this component, registered in onCreate once the created state is reached, and
    // unregistered in onDestroy.
    private val screenAdaptCallback: ScreenAdaptCallback = ScreenAdaptCallback(this, diContainer)

    private val rootViewOwnerCallback: RootViewOwnerCallback = RootViewOwnerCallback(this)

    // With a negative flag the lazy instance is returned. Otherwise one deduper is created on the
    // first call and reused from cachedTracker after that.
    private fun getEventDeduper(): EventDeduper {
        if (this.flagValue < 0) {
            return this.eventDeduperLazy!!.value
        }
        var tracker = this.cachedTracker
        if (tracker == null) {
            tracker = EventDeduper()
            this.cachedTracker = tracker
        }
        return tracker
    }

    // Only when AddYoursUtils.isAddYoursShoot is true does this pass false to visibilityState;
    // other shoots leave it unchanged.
    private fun resetTabStateIfNeeded() {
        if (AddYoursUtils.isAddYoursShoot(this.shortVideoContext)) {
            this.visibilityState.LJII(false)
        }
    }

    public override fun getCanPublishEventValue(): LiveEvent<Boolean?> {
        return this.canPublishEvent
    }

    public override fun isEditing(): Boolean {
        // Before the lifecycle reaches CREATED, the page never counts as editing.
        if (!this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return false
        }
        // Editing means the current bottom tag equals the string the host activity resolves for
        // that resource. With no bottom tab component, the null tag compares unequal and the
        // result is false.
        val bottomTabComponent = getDiContainer().getOrNull(null, BottomTabApiComponent::class.java) as BottomTabApi?
        return TextUtils.equals(bottomTabComponent?.getCurrentBottomTag(), this.hostActivity.getString(2131847338))
    }

    public override fun observeHideBottomBar(): ObservableState<Boolean?> {
        return this.hideBottomBarState
    }

    public override fun observePreviewVisible(): LiveEvent<Boolean?> {
        return this.previewVisibleEvent
    }

    public override fun observeDismiss(): LiveEvent<Unit?> {
        return this.dismissEvent
    }

    // Despite the name, the value goes to cameraReadyState, which observeCameraReady exposes.
    public override fun setLoadingVisible(visible: Boolean) {
        this.cameraReadyState.LJII(visible)
    }

    // Writes tabChangeState, which observeTabChange exposes.
    public override fun setPublishState(state: MusicSelectEvent) {
        this.tabChangeState.LJII(state)
    }

    // Posts to recordingFlagEvent, which observeRecordingFlag exposes.
    public override fun setMusicEnabled(enabled: Boolean) {
        this.recordingFlagEvent.post(enabled)
    }

    public override fun observeFlash(): ObservableState<Boolean?> {
        return this.flashState
    }

    public override fun observeClose(): LiveEvent<Unit?> {
        return this.closeEvent
    }

    public override fun observeEffectSelection(): ObservableState<EffectSelection?> {
        return this.effectState
    }

    public override fun observeTabType(): ObservableState<ShootMode?> {
        return this.tabType
    }

    public override fun updateMusicSelection(id: Long, music: AVMusic?) {
        this.musicSelectState.LJII(Pair<Long?, AVMusic?>(id, music))
    }

    public override fun setProgressVisible(visible: Boolean) {
        // Bottom tab visibility gets the filtered value, then observers of previewVisibleEvent get
        // the unfiltered one.
        this.updateBottomTabVisibility(visible)
        this.previewVisibleEvent.post(visible)
    }

    public override fun selectEffect(effect: Effect?) {
        this.effectSelectedEvent.post(effect)
    }

    public override fun observeRecordingFlag(): LiveEvent<Boolean?> {
        return this.recordingFlagEvent
    }

    public override fun isCountDownSceneInStack(): Boolean {
        // If no navigation scene is found for parentScene, no countdown scene can be on the stack,
        // so the result is false.
        val scene: NavigationScene? = NavigationSceneFinder.find(this.parentScene)
        if (scene != null) {
            return SceneStackUtils.contains(scene, CountDownSceneHost::class.java)
        }
        return false
    }

    public override fun setStickerProvider(provider: (StickerType?) -> List<StickerItem<StickerModel?>?>?) {
        this.stickerFilter = provider
    }

    public override fun setEffectSelection(selection: EffectSelection) {
        this.effectState.LJII(selection)
    }

    public override fun observeEffectSelected(): LiveEvent<Effect?> {
        return this.effectSelectedEvent
    }

    public override fun setSubmitEnabled(enabled: Boolean) {
        this.canPublishEvent.post(enabled)
    }

    public override fun observeRefresh(): LiveEvent<Unit?> {
        return this.refreshEvent
    }

    // Keeps checked for getItemCheckedState and publishes it with the position; for example,
    // setItemChecked(2, true) emits Pair(2, true).
    public override fun setItemChecked(position: Int, checked: Boolean) {
        this.musicSelectedFlag = checked
        this.tabSelectionState.LJII(Pair<Int?, Boolean?>(position, checked))
    }

    public override fun getStickerProvider(): ((StickerType?) -> List<StickerItem<StickerModel?>?>?)? {
        return this.stickerFilter
    }

    public override fun clearSelection() {
        // Posts navigateEvent, which observeNavigate exposes.
        this.navigateEvent.post(Unit)
    }

    public override fun observeMusicSelection(): ObservableState<Pair<Long?, AVMusic?>?> {
        return this.musicSelectState
    }

    public override fun observeActivityResult(): LiveEvent<Triple<Int?, Int?, Intent?>?> {
        return this.activityResultEvent
    }

    // Feeds flashState, which observeFlash exposes.
    public override fun setCoverEnabled(enabled: Boolean) {
        this.flashState.LJII(enabled)
    }

    public override fun getApiComponent(): ApiComponent {
        // The asRecordPage result is discarded, and this itself is returned.
        this.asRecordPage()
        return this
    }

    public override fun resetState() {
        // Posts dismissEvent, the event observeDismiss exposes; dismiss posts the separate
        // closeEvent.
        this.dismissEvent.post(Unit)
    }

    public override fun getItemCheckedState(): Boolean? {
        return this.musicSelectedFlag
    }

    public override fun observeTabSelection(): ObservableState<Pair<Int?, Boolean?>?> {
        return this.tabSelectionState
    }

    public override fun updateBottomTabVisibility(visible: Boolean) {
        // Visibility is forced off while the live tab is current or an offline AIGC effect is
        // generating. For example, visible true with the live tab selected gives false, and that
        // same value goes to both the base class and the split-shoot component.
        val bTabItem = this.bottomTabApiComponent?.getCurrentBottomTabItemBeforeOnTabChanged()
        val isLiveTabVisible = bTabItem?.tag == EditorTabType.LIVE.tag
        val isOfflineAIGCEffectGenerating = this.shortVideoContext.creativeModel.aigcOfflineModel.isOfflineAIGCEffectGenerating
        val enabled = visible && !isLiveTabVisible && !isOfflineAIGCEffectGenerating
        super<ComponentBase>.updateBottomTabVisibility(enabled)
        this.splitShootApiComponent?.onBottomVisibilityChanged(enabled)
    }

    public override fun observeCommerceEnabled(): ObservableState<Boolean?> {
        return this.commerceEnabledState
    }

    public override fun isPublishEnabled(): Boolean {
        return this.publishEnabled
    }

    public fun asRecordPage(): RecordPageApiComponent {
        return this
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        this.activityResultEvent.post(Triple<Int?, Int?, Intent?>(requestCode, resultCode, data))
    }

    public override fun onCreate() {
        super.onCreate()
        Logger.info(LogTags.RECORD, "PlanCUIComponent onCreate")
        this.recordAdapterApi.setRecordComponent(this)
        // Each activity result stamps the current time so the next onResume can report how much
        // time passed until then.
        this.activityResultEvent.observe(this) {
            this.pausedAt = System.currentTimeMillis()
        }
        // Registration waits for the created state, and onDestroy unregisters both callbacks
        // again.
        LifecycleHelper.runOnCreated(this) {
            this.screenAdaptRegistry?.register(this.screenAdaptCallback)
            this.rootViewOwnerRegistry?.register(this.rootViewOwnerCallback)
        }
        this.resetTabStateIfNeeded()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Passes null to undo the registration made in onCreate.
        this.recordAdapterApi.setRecordComponent(null)
        this.screenAdaptRegistry?.unregister(this.screenAdaptCallback)
        this.rootViewOwnerRegistry?.unregister(this.rootViewOwnerCallback)
    }

    public override fun onResume() {
        super.onResume()
        Logger.info(LogTags.RECORD, "PlanCUIComponent onResume")
        // The report is made once per activity result. A result at 10,000 ms and a resume at
        // 10,800 ms report 800; then the -1 sentinel is restored, so later resumes skip the
        // report.
        if (this.pausedAt != -1L) {
            this.getEventDeduper().report(-1, System.currentTimeMillis() - this.pausedAt, "click_back_in_edit", false)
            this.pausedAt = -1L
        }
    }

    public override fun observeZoomLevel(): ObservableState<Float?> {
        return this.zoomLevelState
    }

    public override fun setStickerState(state: ShootMode) {
        // Writes tabType, so observeTabType sees the new mode.
        this.tabType.LJII(state)
    }

    public override fun observeTabChange(): ObservableState<MusicSelectEvent?> {
        return this.tabChangeState
    }

    public override fun observeSpeed(): ObservableState<Float?> {
        return this.speedState
    }

    public override fun dismiss() {
        this.closeEvent.post(Unit)
    }

    public override fun getActionHandler(): ((() -> Unit) -> Unit)? {
        return this.actionHandler
    }

    public override fun setPublishEnabled(enabled: Boolean) {
        // Only stores the flag and posts nothing, unlike setSubmitEnabled.
        this.publishEnabled = enabled
    }

    public override fun asRecordPageApi(): ConductorApi {
        this.asRecordPage()
        return this
    }

    public override fun observeNavigate(): LiveEvent<Unit?> {
        return this.navigateEvent
    }

    public override fun setActionHandler(handler: (() -> Unit) -> Unit) {
        this.actionHandler = handler
    }

    public override fun refreshData() {
        // A key value above 0 is used as the duration in milliseconds, and exactly 0 skips the
        // animation. A negative value falls back to 300 ms, unless the default shoot tab tag is
        // excluded. For example, a value of 500 animates over 500 ms.
        val durationHolder = LiveModeKeyHolder.KEY
        val duration: Long
        if (durationHolder.value > -1L) {
            if (durationHolder.value == 0L) {
                return
            }
            duration = durationHolder.value
        } else {
            val defaultShootTabTag = ServiceLocator.get().recordConfigService().getDefaultShootTabTag(this.shortVideoContext)
            if (EditorTabType.isExcludedTag(defaultShootTabTag)) {
                return
            }
            duration = 300L
        }
        // Each frame passes the animated fraction to zoomLevelState. The end listener writes 1.0f,
        // so the state settles at 1 even when the animation ends by cancellation.
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.setDuration(duration)
        animator.addUpdateListener { animation ->
            this.zoomLevelState.LJII(animation.animatedValue as Float)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@RecordPageComponent.zoomLevelState.LJII(1.0f)
            }
        })
        animator.start()
    }

    public override fun observeCameraReady(): ObservableState<Boolean?> {
        return this.cameraReadyState
    }

    public override fun setCoverVisible(visible: Boolean) {
        // Despite the name, this writes commerceEnabledState, which observeCommerceEnabled
        // exposes.
        this.commerceEnabledState.LJII(visible)
    }
}
