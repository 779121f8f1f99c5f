package com.ss.android.ugc.slideslip

import Y.AObjectS233S0100000_20_I1
import Y.AfS177S0100000_20_I1
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.bytedance.als.ObservableValue
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.verify.EffectFullWidthHorizontalCarouselAB
import com.ss.android.ugc.effectmanager.effect.model.Effect
import panel.core.StickerApiComponent
import app.ui.AnimState
import common.ApiComponent
import app.ui.AudioSession
import app.ui.BarColor
import app.ui.BottomTabApi
import common.CallbackFactory
import common.CameraApiComponent
import app.ui.CameraSpecApi
import app.ui.CarouselEntity
import common.CarouselItem
import common.CarouselLoadTask
import app.ui.CarouselParentComponent
import app.ui.CarouselState
import common.CarouselStateProvider
import common.ChatShootCheck
import common.CoroutineLauncher
import app.ui.DisplayController
import common.DisposableBag
import app.ui.EffectApi
import app.ui.EffectEventListener
import app.ui.EffectLogger
import app.ui.EffectPanelComponent
import app.ui.EffectPanelFlagHolder
import common.EffectTabApi
import common.EventSource
import common.GestureApiComponent
import common.IoDispatcher
import common.LifecycleBinder
import common.MutableStateValue
import common.Observable2
import common.RecordModeApi
import app.ui.RetakeTimeSpeedController
import app.ui.SceneHost
import common.SchedulerProvider
import common.SlideApi
import common.SlideStateHolder
import app.ui.SplitShootApi
import common.StateCombiner
import common.StateFactory
import app.ui.StateFlow2
import common.StateFlowFactory
import common.StickerMapper
import common.StickerRepository
import common.StickerState
import common.ValueSubject
import common.VisibilityCombiner
import common.VisibilityMapper
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import recorder.RecorderComponent

class RecordSlideComponent(
    @JvmField val sceneHost: SceneHost,
    @JvmField val apiDelegate: CarouselParentComponent,
    @JvmField val stateDelegate: CarouselStateProvider,
    @JvmField val slideStateHolder: SlideStateHolder
) : BaseComponent(sceneHost), EffectPanelComponent, CarouselParentComponent, CarouselStateProvider {

    companion object

    // Whether the carousel panel has been shown by this component
    @JvmField
    var carouselShown = false

    @JvmField
    val selfComponent: EffectPanelComponent = this

    fun getSelfComponent(): EffectPanelComponent = selfComponent

    @JvmField
    val disposables = DisposableBag()
    @JvmField
    val enabledSubject: ValueSubject<Boolean> = ValueSubject.withDefault(false)
    @JvmField
    val readyState: MutableStateValue<Boolean> =
        StateFlowFactory.create(
            (EffectPanelFlagHolder.flagValue.value as Number).toInt() == 0 || recordComponent().carouselPanel() != null
        )

    @Suppress("UNCHECKED_CAST")
    override fun createStateFactory(): Function0<StateFactory> =
        AFwS141S0000000_20_I1.`get$arr$`(393) as Function0<StateFactory>

    @Suppress("UNCHECKED_CAST")
    override fun createCallbackFactory(): Function0<CallbackFactory> =
        AwS523S0100000_20_I1(this, 571) as Function0<CallbackFactory>

    override fun getApiComponent(): ApiComponent = selfComponent

    override fun onCreate() {
        super.onCreate()
        getPlanCUIApiComponent().uiEvent().observe(this, AObjectS233S0100000_20_I1(this, 514))
        getPlanCUIApiComponent().uiStateEvent().observe(this, AObjectS233S0100000_20_I1(this, 515))

        if ((EffectPanelFlagHolder.flagValue.value as Number).toInt() != 0) {
            recordComponent().carouselPanelEvent().observe(this, AObjectS233S0100000_20_I1(this, 516))
        }

        if (EffectFullWidthHorizontalCarouselAB.isEnabled() || (ChatShootCheck.isEnabled() && getShortVideoContext().shootWay == "chat_shoot")) {
            launchCarouselLoad()
            return
        }

        val disposable = Observable2.combineLatest5(
            visibleStream(),
            readyStream(),
            carouselStateStream()
                .map(VisibilityMapper.INSTANCE)
                .startWithItem(false),
            enabledSubject,
            LifecycleBinder.bindToLifecycle(
                recordComponent().effectDataSource().repository().itemsStream(),
                this
            ).map(StickerMapper.INSTANCE),
            VisibilityCombiner()
        )
            .distinctUntilChanged()
            .observeOn(SchedulerProvider.defaultScheduler())
            .subscribe(AfS177S0100000_20_I1(this, 106))
        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun show() {
        super.show()
        attachEffect()
    }

    override fun hide() {
        detachEffect()
        super.hide()
    }

    fun createVisibilitySubject(): ValueSubject<Boolean> {
        val initial = false
        val subject = ValueSubject.withDefault(initial)
        val disposable = Observable2.combineLatest2(
            visibleStream(),
            readyStream(),
            StateCombiner()
        )
            .startWithItem(initial)
            .distinctUntilChanged()
            .subscribe(AfS177S0100000_20_I1(subject, 105))
        disposables.add(disposable)
        return subject
    }

    private fun attachEffect() {
        if (carouselShown) return
        recordComponent().carouselPanel()?.let { panel ->
            dispatchAction(AwS554S0100000_20_I1(panel, 461))
            carouselShown = true
        }
    }

    private fun detachEffect() {
        if (!carouselShown) return
        recordComponent().carouselPanel()?.let { panel ->
            dispatchAction(AwS554S0100000_20_I1(panel, 462))
            carouselShown = false
        }
    }

    private fun launchCarouselLoad() {
        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.instance, null, CarouselLoadTask(this, null), 2)
    }

    override fun selectedItemStream(): Observable2<CarouselItem> {
        return stateDelegate.selectedItemStream()
    }

    override fun slideApi(): SlideApi {
        return apiDelegate.slideApi()
    }

    override fun recordModeApi(): RecordModeApi {
        return apiDelegate.recordModeApi()
    }

    override fun recordComponent(): RecorderComponent {
        return apiDelegate.recordComponent()
    }

    override fun readyStream(): Observable2<Boolean> {
        return stateDelegate.readyStream()
    }

    override fun effectTabApi(): EffectTabApi {
        return apiDelegate.effectTabApi()
    }

    override fun carouselStateStream(): Observable2<CarouselState> {
        return stateDelegate.carouselStateStream()
    }

    override fun enabledStream(): Observable2<Boolean> {
        return stateDelegate.enabledStream()
    }

    override fun animStateSubject(): ValueSubject<AnimState> {
        return stateDelegate.animStateSubject()
    }

    override fun barColorSubject(): ValueSubject<BarColor> {
        return stateDelegate.barColorSubject()
    }

    override fun carouselStateSubject(): ValueSubject<CarouselState> {
        return stateDelegate.carouselStateSubject()
    }

    override fun selectedEffectStream(): Observable2<Effect> {
        return stateDelegate.selectedEffectStream()
    }

    override fun stickerStateStream(): Observable2<StickerState> {
        return stateDelegate.stickerStateStream()
    }

    override fun effectClickSource(): EventSource<Effect> {
        return stateDelegate.effectClickSource()
    }

    override fun selectedEffectSubject(): ValueSubject<Effect> {
        return stateDelegate.selectedEffectSubject()
    }

    override fun stickerApiComponent(): StickerApiComponent {
        return apiDelegate.stickerApiComponent()
    }

    override fun entitiesState(): MutableStateValue<Collection<CarouselEntity>> {
        return stateDelegate.entitiesState()
    }

    override fun entitiesFlow(): StateFlow2<Collection<CarouselEntity>> {
        return stateDelegate.entitiesFlow()
    }

    override fun cameraSpecApi(): CameraSpecApi {
        return apiDelegate.cameraSpecApi()
    }

    override fun carouselShowingState(): ObservableValue<Boolean> {
        return stateDelegate.carouselShowingState()
    }

    override fun auxiliarySlideApi(): SlideApi {
        return apiDelegate.auxiliarySlideApi()
    }

    override fun splitShootApi(): SplitShootApi {
        return apiDelegate.splitShootApi()
    }

    override fun stickerStateSubject(): ValueSubject<StickerState> {
        return stateDelegate.stickerStateSubject()
    }

    override fun bottomTabApi(): BottomTabApi {
        return apiDelegate.bottomTabApi()
    }

    override fun retakeTimeSpeedController(): RetakeTimeSpeedController {
        return apiDelegate.retakeTimeSpeedController()
    }

    override fun effectLogger(): EffectLogger {
        return apiDelegate.effectLogger()
    }

    override fun getCameraApiComponent(): CameraApiComponent {
        return apiDelegate.getCameraApiComponent()
    }

    override fun getGestureApiComponent(): GestureApiComponent {
        return apiDelegate.getGestureApiComponent()
    }

    override fun getPlanCUIApiComponent(): PlanCUIApiComponent {
        return apiDelegate.getPlanCUIApiComponent()
    }

    override fun getShortVideoContext(): ShortVideoContext {
        return apiDelegate.getShortVideoContext()
    }

    override fun shootComponent(): RecorderComponent {
        return apiDelegate.shootComponent()
    }

    override fun audioSession(): AudioSession {
        return apiDelegate.audioSession()
    }

    override fun displayController(): DisplayController {
        return apiDelegate.displayController()
    }

    override fun barColorStream(): Observable2<BarColor> {
        return stateDelegate.barColorStream()
    }

    override fun panelShowingState(): ObservableValue<Boolean> {
        return stateDelegate.panelShowingState()
    }

    override fun effectEventListener(): EffectEventListener {
        return apiDelegate.effectEventListener()
    }

    override fun enabledStateSubject(): ValueSubject<Boolean> {
        return stateDelegate.enabledStateSubject()
    }

    override fun visibleStream(): Observable2<Boolean> {
        return stateDelegate.visibleStream()
    }

    override fun recordTimestamp(): Long {
        return apiDelegate.recordTimestamp()
    }

    override fun effectApi(): EffectApi {
        return apiDelegate.effectApi()
    }

    override fun selectedItemSubject(): ValueSubject<CarouselItem> {
        return stateDelegate.selectedItemSubject()
    }

    override fun scrollingState(): ObservableValue<Boolean> {
        return stateDelegate.scrollingState()
    }

    override fun stickerRepository(): StickerRepository {
        return apiDelegate.stickerRepository()
    }

    override fun recordControlApi(): RecordControlApi {
        return apiDelegate.recordControlApi()
    }
}
