package app.ui

import com.bytedance.als.BackHandler2
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.AFwS141S0000000_20_I1

abstract class BaseStickerPanelScene(
    override val diContainer: DiContainer,
    private val sceneManager: SceneHost,
    private val containerId: Int,
) : BaseComponent(), MaskApi, DiContainerOwner {

    abstract val panelScene: EffectFilter3
    private val disposables = DisposableBag()
    private val showPanelEvent = EventLiveData2<Boolean>()
    private val selectEffectEvent = EventLiveData2<Pair<Effect, String?>>()
    private val previewEffectEvent = EventLiveData2<Pair<Effect, String?>>()
    private val dismissEvent = EventLiveData2<Unit>()
    private val effectSelectedEvent = EventLiveData2<Pair<Effect, String?>>()
    private val closeEvent = EventLiveData2<Unit>()
    private val refreshEvent = EventLiveData2<Unit>()
    private val enterMethodData = BackHandler2<String?>(null)
    private val durationData = BackHandler2(-1L)
    private val hideEvent = EventLiveData2<Unit>()

    private val stateData = EventLiveData2<RecentItem>()
    private val stickerVisibleData = EventLiveData2<Boolean>()
    private var stickerController: StickerController? = null
    private var lazySwitchFlag = FeatureFlags52.lazyInitMode
    private val lazySwitch: LazyValue? =
        if (lazySwitchFlag < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(303)) else null

    open fun asController(): MaskApi = this

    override fun getApiComponent(): ApiComponent {
        asController()
        return this
    }

    override fun showScene() {
        if (!sceneManager.isAdded(panelScene)) {
            sceneManager.add(containerId, panelScene, "EditStickerPanelScene")
        }
    }

    override fun onShowPanel(show: Boolean, enterMethod: String?, duration: Long) {
        Dispatcher.getInstance().getSceneTracker().updateCurrentScene("sticker_panel_show", show)
        enterMethodData.updateValue(enterMethod)
        showPanelEvent.emit(show)
        durationData.updateValue(duration)
    }

    override fun getShowPanelEvent(): LiveEvent<Boolean> = showPanelEvent

    override fun emitRefresh() {
        refreshEvent.emit(Unit)
    }

    override fun getRefreshEventValue(): LiveEvent<Unit> = refreshEvent

    override fun emitHide() {
        hideEvent.emit(Unit)
    }

    override fun getHideEvent(): LiveEvent<Unit> = hideEvent

    override fun emitClose() {
        closeEvent.emit(Unit)
    }

    override fun onEffectClicked(effect: Effect) {
        if (EffectEligibility.isDirectApply(effect) && !EffectUtils3.isCustomSticker(effect)) {
            ApplyCostTracker.recordBindSelect(effect, effect.getEffectId())
            emitSelected(effect, null)
        } else if (EffectUtils3.isCustomSticker(effect) || EffectEligibility.isParamSticker(effect)) {
            ApplyCostTracker.recordBindSelect(effect, effect.getEffectId())
            postSelectEffect(effect, effect.getExtra())
        } else {
            postSelectEffect(
                effect,
                when (EffectEligibility.getStickerType(effect)) {
                    3, 4 -> (System.currentTimeMillis() / 1000).toString()
                    else -> null
                },
            )
        }
    }

    override fun getSelectEffectEvent(): LiveEvent<Pair<Effect, String?>> = selectEffectEvent

    override fun getPreviewEffectEvent(): LiveEvent<Pair<Effect, String?>> = previewEffectEvent

    override fun getEffectSelectedEvent(): LiveEvent<Pair<Effect, String?>> = effectSelectedEvent

    override fun getDismissEvent(): LiveEvent<Unit> = dismissEvent

    override fun getAdapterStateLiveData(): EventLiveData2<RecentItem> = stateData

    override fun getEnterMethod(): ValueHolder3<String?> = enterMethodData

    override fun getStickerConfig(): SearchConfig = panelScene.getSearchConfig()

    override fun setStickerListener(listener: EffectPanelCallback2?) {
        panelScene.stickerListener = listener
    }

    override fun reportProviderEffect(effect: ProviderEffect) {
        StickerEffectHandler.handle(effect)
    }

    override fun postPreviewEffect(effect: Effect, category: String?) {
        previewEffectEvent.emit(effect to category)
    }

    override fun canApply(effect: Effect): Boolean = panelScene.canApplyEffect(effect)

    override fun postSelectEffect(effect: Effect, category: String?) {
        selectEffectEvent.emit(effect to category)
    }

    override fun getDurationData(): ValueHolder3<Long> = durationData

    override fun getCloseEvent(): LiveEvent<Unit> = closeEvent

    override fun getStickerVisibleData(): EventLiveData2<Boolean> = stickerVisibleData

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onProviderEffectClicked(effect: ProviderEffect) {
        if (EffectUtils3.isControllerProvided(effect)) {
            val controller = resolveController()
            updateStickerInfo(effect, controller?.toEffect(effect, null))
        } else {
            updateStickerInfo(effect, ProviderEffectResolver.resolve(effect))
        }
    }

    private fun updateStickerInfo(effect: ProviderEffect, changedEffect: Effect?) {
        if (changedEffect != null) {
            val monitorId = ApplyCostTracker.getCurrentMonitorId(effect)
                ?: ApplyCostTracker.start("info_sticker", effect.getId())
            monitorId?.let {
                ApplyCostTracker.completeWithEffect(it, changedEffect)
            }
            postSelectEffect(changedEffect, null)
        } else {
            ApplyCostTracker.recordBindSelect(effect, effect.getId())
        }
    }

    private fun resolveController(): StickerController? {
        if (lazySwitchFlag < 0) {
            return lazySwitch!!.value as StickerController?
        }
        val existing = stickerController
        if (existing != null) return existing
        val created = StickerController.FACTORY.create()
        stickerController = created
        return created
    }

    private fun emitSelected(effect: Effect, category: String?) {
        effectSelectedEvent.emit(effect to category)
    }

    private fun emitDismiss() {
        dismissEvent.emit(Unit)
    }

}
