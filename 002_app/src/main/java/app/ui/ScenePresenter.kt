package app.ui

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.scene.Scene
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS144S0000000_23_I1

@Suppress("UNCHECKED_CAST")
class ScenePresenter(diContainer: DiContainer) : BaseComponent(), EditStickerApi {
    @JvmField var showFlag: MutableLiveData<Boolean>? = null
    @JvmField var enabledFlag: MutableLiveData<Boolean>? = null
    @JvmField var loadingFlag: MutableLiveData<Boolean>? = null
    @JvmField var refreshTrigger: MutableLiveData<Unit>? = null
    @JvmField var retryTrigger: MutableLiveData<Unit>? = null
    @JvmField var alphaEvent: EventLiveData2<Boolean>? = null
    @JvmField var actionEvent: EventLiveData2<Unit>? = null
    @JvmField var pausedFlag: MutableLiveData<Boolean>? = null
    @JvmField var reloadTrigger: MutableLiveData<Unit>? = null
    @JvmField var muteFlag: MutableLiveData<Boolean>? = null
    @JvmField var fullFlag: MutableLiveData<Boolean>? = null
    @JvmField var lockFlag: MutableLiveData<Boolean>? = null
    @JvmField var pinEvent: EventLiveData2<Boolean>? = null
    @JvmField var sceneHost: BaseUiComponent? = null
    @JvmField var boundsProvider: Function0<Rect>? = null

    // A negative mode backs the lazily created holders with the lazies below
    @JvmField var lazyMode: Int = FeatureFlags52.mode
    @JvmField val progressEvent: LiveEvent<Pair<Float, Long>> = EventLiveData2()
    @JvmField val speedEvent: LiveEvent<Triplet<Float, Float, Float>> = EventLiveData2()
    @JvmField val seekEvent: LiveEvent<Pair<Float, Long>> = EventLiveData2()
    @JvmField val ratioEvent: LiveEvent<Triplet<Float, Float, Float>> = EventLiveData2()
    @JvmField val volumeEvent: LiveEvent<Triplet<Float, Float, Float>> = EventLiveData2()
    @JvmField val indexEvent: LiveEvent<Int> = EventLiveData2()
    @JvmField val retryEvent: LiveEvent<Unit> = EventLiveData2()
    @JvmField val effectEvent: LiveEvent<Pair<Effect, String>> = EventLiveData2()
    @JvmField val confirmEvent: LiveEvent<Unit> = EventLiveData2()
    @JvmField val dismissEvent: LiveEvent<Unit> = EventLiveData2()
    @JvmField val maskEvent: LiveEvent<Boolean> = EventLiveData2()
    @JvmField val dialogEvent: LiveEvent<Triplet<Boolean, Boolean, Function0<Unit>>> = EventLiveData2()
    @JvmField val fullscreenEvent: LiveEvent<Boolean> = EventLiveData2()
    @JvmField val sizeEvent: LiveEvent<Pair<Int, Int>> = EventLiveData2()
    @JvmField val showPanelEvent: LiveEvent<Unit> = EventLiveData2()
    @JvmField val tabEvent: LiveEvent<Pair<Int, Boolean>> = EventLiveData2()
    @JvmField val backEvent: LiveEvent<Unit> = EventLiveData2()
    @JvmField val closeEvent: LiveEvent<Unit> = EventLiveData2()
    @JvmField val visibilityEvent: LiveEvent<Boolean> = EventLiveData2()
    @JvmField val refreshEvent: EventLiveData2<Unit> = EventLiveData2()
    @JvmField val resetEvent: LiveEvent<Unit> = EventLiveData2()
    @JvmField var lockLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(377)) else null
    @JvmField var loadingLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(376)) else null
    @JvmField var badgeLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(371)) else null
    @JvmField var pausedLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(370)) else null
    @JvmField var coverLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(369)) else null
    @JvmField var showLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(368)) else null
    @JvmField var enabledLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(375)) else null
    @JvmField var refreshLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(365)) else null
    @JvmField var retryLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(374)) else null
    @JvmField val pageIndex: MutableLiveData<Int> = MutableLiveData<Int>()
    @JvmField var reloadLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(366)) else null
    @JvmField var actionLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(367)) else null
    @JvmField var alphaLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(372)) else null
    @JvmField var pinLazy: LazyValue<*>? = if (lazyMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(373)) else null

    override fun getBackEvent(): LiveEvent<Unit> {
        return this.backEvent
    }

    override fun markVisible() {
        getShowFlag()!!.setValue(true)
    }

    override fun getTabEvent(): LiveEvent<Pair<Int, Boolean>> {
        return this.tabEvent
    }

    override fun getResetEvent(): LiveEvent<Unit> {
        return this.resetEvent
    }

    override fun getIndexEvent(): LiveEvent<Int> {
        return this.indexEvent
    }

    override fun getComponent(): EditMusicStickerHolder? {
        val host = sceneHost
        var holder: EditMusicStickerHolder? = null
        if (host != null) {
            if (host.hostIndex >= 0) {
                val cachedMusicHolder = host.cachedMusicHolder
                if (cachedMusicHolder == null) {
                    val diContainer = ActivityHelper.unwrap(host).diContainer
                    if (diContainer != null) {
                        holder = diContainer.resolve(null, EditMusicStickerHolder::class.java) as EditMusicStickerHolder?
                    }
                    host.cachedMusicHolder = holder
                    return holder
                }
                return cachedMusicHolder
            }
            holder = host.musicHolderLiveData.value as EditMusicStickerHolder?
        }
        return holder
    }

    override fun getControlState(): ControlState? {
        val scene: Scene? = this.sceneHost
        val destroyed = scene != null && scene.mViewDestroyed
        var state: ControlState? = null
        if (!destroyed) {
            val host = sceneHost
            if (host != null && ContextProvider3.getActivity(host) != null) {
                val currentHost = sceneHost
                if (currentHost != null) {
                    state = currentHost.controlStateLive.value as ControlState?
                }
            }
        }
        return state
    }

    override fun getSizeEvent(): LiveEvent<Pair<Int, Int>> {
        return this.sizeEvent
    }

    override fun enableTouch() {
        sceneHost?.textEditor?.setTouchEnabled(true)
    }

    override fun getFullscreenEvent(): LiveEvent<Boolean> {
        return this.fullscreenEvent
    }

    override fun fireBack() {
        (getBackEvent() as EventLiveData2<Unit>).emit(Unit)
    }

    override fun getBoundsProvider(): Function0<Rect>? {
        return this.boundsProvider
    }

    override fun getDismissEvent(): LiveEvent<Unit> {
        return this.dismissEvent
    }

    override fun getRatioEvent(): LiveEvent<Triplet<Float, Float, Float>> {
        return this.ratioEvent
    }

    override fun fireDismiss() {
        (getDismissEvent() as EventLiveData2<Unit>).emit(Unit)
    }

    override fun getDialogEvent(): LiveEvent<Triplet<Boolean, Boolean, Function0<Unit>>> {
        return this.dialogEvent
    }

    override fun getRefreshEvent(): EventLiveData2<Unit> {
        return refreshEvent
    }

    override fun getEffectEvent(): LiveEvent<Pair<Effect, String>> {
        return this.effectEvent
    }

    override fun fireShowPanel() {
        (getShowPanelEvent() as EventLiveData2<Unit>).emit(Unit)
    }

    override fun fireAction() {
        getActionEvent()!!.emit(Unit)
    }

    override fun getSeekEvent(): LiveEvent<Pair<Float, Long>> {
        return this.seekEvent
    }

    override fun getRetryEvent(): LiveEvent<Unit> {
        return this.retryEvent
    }

    override fun fireCancel() {
        (getConfirmEvent() as EventLiveData2<Unit>).emit(Unit)
    }

    override fun getShowPanelEvent(): LiveEvent<Unit> {
        return this.showPanelEvent
    }

    override fun isHostReady(): Boolean {
        return sceneHost?.isHostReady() == true
    }

    override fun getPageIndex(): MutableLiveData<Int> {
        return this.pageIndex
    }

    override fun getProgressEvent(): LiveEvent<Pair<Float, Long>> {
        return this.progressEvent
    }

    override fun disableTouch() {
        sceneHost?.textEditor?.setTouchEnabled(false)
    }

    override fun getVisibilityEvent(): LiveEvent<Boolean> {
        return this.visibilityEvent
    }

    override fun getApiComponent(): ApiComponent {
        getSelf()
        return this
    }

    override fun getOverlayState(): MaskApi? {
        return sceneHost?.maskApi
    }

    override fun getPlayerControls(): AddYoursListener? {
        return sceneHost?.addYoursListener()
    }

    override fun getCloseEvent(): LiveEvent<Unit> {
        return this.closeEvent
    }

    override fun hideLayout() {
        sceneHost?.let { ViewUtils.setVisibility(View.INVISIBLE, it.layoutView) }
    }

    override fun getMaskEvent(): LiveEvent<Boolean> {
        return this.maskEvent
    }

    override fun getSpeedEvent(): LiveEvent<Triplet<Float, Float, Float>> {
        return this.speedEvent
    }

    override fun fireRefresh() {
        getReloadTrigger()!!.setValue(Unit)
    }

    override fun getConfirmEvent(): LiveEvent<Unit> {
        return this.confirmEvent
    }

    override fun getBottomPanel(): EditorInfiniStickerApi? {
        return sceneHost?.musicSticker
    }

    override fun showLayout() {
        sceneHost?.let { ViewUtils.setVisibility(View.VISIBLE, it.layoutView) }
    }

    override fun fireRetry() {
        (getRetryEvent() as EventLiveData2<Unit>).emit(Unit)
    }

    override fun hidePanel() {
        sceneHost?.musicSticker?.hide()
    }

    override fun fireReset() {
        (getResetEvent() as EventLiveData2<Unit>).emit(Unit)
    }

    override fun fireClose() {
        (getCloseEvent() as EventLiveData2<Unit>).emit(Unit)
    }

    override fun getTextContent(): String {
        return sceneHost?.textEditor?.textContent ?: ""
    }

    override fun getVolumeEvent(): LiveEvent<Triplet<Float, Float, Float>> {
        return this.volumeEvent
    }

    override fun postSize(pair: Pair<Int, Int>?) {
        (getSizeEvent() as EventLiveData2<Pair<Int, Int>?>).emit(pair)
    }

    override fun postMask(boolean: Boolean) {
        (getMaskEvent() as EventLiveData2<Boolean>).emit(boolean)
    }

    override fun postFullscreen(boolean: Boolean) {
        (getFullscreenEvent() as EventLiveData2<Boolean>).emit(boolean)
    }

    override fun postIndex(int: Int) {
        (getIndexEvent() as EventLiveData2<Int>).emit(int)
    }

    override fun setBoundsProvider(function0: Function0<Rect>?) {
        boundsProvider = function0
    }

    override fun setPanelVisible(boolean: Boolean) {
        sceneHost?.musicSticker?.show()
        if (boolean) {
            sceneHost?.musicSticker?.resetState()
        }
    }

    override fun postVisibility(boolean: Boolean) {
        (getVisibilityEvent() as EventLiveData2<Boolean>).emit(boolean)
    }

    override fun setHost(baseUiComponent: BaseUiComponent?) {
        sceneHost = baseUiComponent
    }

    override fun postProgress(float: Float, long: Long) {
        (getProgressEvent() as EventLiveData2<Pair<Float, Long>>).emit(Pair(float, long))
    }

    override fun postSeek(float: Float, long: Long) {
        (getSeekEvent() as EventLiveData2<Pair<Float, Long>>).emit(Pair(float, long))
    }

    override fun postTab(int: Int, boolean: Boolean) {
        (getTabEvent() as EventLiveData2<Pair<Int, Boolean>>).emit(Pair(int, boolean))
    }

    override fun postEffect(effect: Effect?, string: String?) {
        (getEffectEvent() as EventLiveData2<Pair<Effect?, String?>>).emit(Pair(effect, string))
    }

    override fun postRatio(float: Float, float2: Float, float3: Float) {
        (getRatioEvent() as EventLiveData2<Triplet<Float, Float, Float>>).emit(Triplet(float, float2, float3))
    }

    override fun postVolume(float: Float, float2: Float, float3: Float) {
        (getVolumeEvent() as EventLiveData2<Triplet<Float, Float, Float>>).emit(Triplet(float, float2, float3))
    }

    override fun postSpeed(float: Float, float2: Float, float3: Float) {
        (getSpeedEvent() as EventLiveData2<Triplet<Float, Float, Float>>).emit(Triplet(float, float2, float3))
    }

    override fun postDialog(
        boolean: Boolean,
        boolean2: Boolean,
        function0: Function0<Unit>?
    ) {
        (getDialogEvent() as EventLiveData2<Triplet<Boolean, Boolean, Function0<Unit>?>>).emit(Triplet(boolean, boolean2, function0))
    }

    override fun getShowFlag(): MutableLiveData<Boolean>? {
        if (lazyMode < 0) {
            return showLazy!!.value as MutableLiveData<Boolean>?
        }
        var data = showFlag
        if (data == null) {
            data = MutableLiveData()
            showFlag = data
        }
        return data
    }

    override fun getEnabledFlag(): MutableLiveData<Boolean>? {
        if (lazyMode < 0) {
            return enabledLazy!!.value as MutableLiveData<Boolean>?
        }
        var data = enabledFlag
        if (data == null) {
            data = MutableLiveData()
            enabledFlag = data
        }
        return data
    }

    override fun getLockFlag(): MutableLiveData<Boolean>? {
        if (lazyMode < 0) {
            return lockLazy!!.value as MutableLiveData<Boolean>?
        }
        var data = lockFlag
        if (data == null) {
            data = MutableLiveData()
            lockFlag = data
        }
        return data
    }

    override fun getReloadTrigger(): MutableLiveData<Unit>? {
        if (lazyMode < 0) {
            return reloadLazy!!.value as MutableLiveData<Unit>?
        }
        var data = reloadTrigger
        if (data == null) {
            data = MutableLiveData()
            reloadTrigger = data
        }
        return data
    }

    override fun getRefreshTrigger(): MutableLiveData<Unit>? {
        if (lazyMode < 0) {
            return refreshLazy!!.value as MutableLiveData<Unit>?
        }
        var data = refreshTrigger
        if (data == null) {
            data = MutableLiveData()
            refreshTrigger = data
        }
        return data
    }

    override fun hide() {}

    override fun getFullFlag(): MutableLiveData<Boolean>? {
        if (lazyMode < 0) {
            return coverLazy!!.value as MutableLiveData<Boolean>?
        }
        var data = fullFlag
        if (data == null) {
            data = MutableLiveData()
            fullFlag = data
        }
        return data
    }

    override fun getRetryTrigger(): MutableLiveData<Unit>? {
        if (lazyMode < 0) {
            return retryLazy!!.value as MutableLiveData<Unit>?
        }
        var data = retryTrigger
        if (data == null) {
            data = MutableLiveData()
            retryTrigger = data
        }
        return data
    }

    override fun getActionEvent(): EventLiveData2<Unit>? {
        if (lazyMode < 0) {
            return actionLazy!!.value as EventLiveData2<Unit>?
        }
        var event = actionEvent
        if (event == null) {
            event = EventLiveData2()
            actionEvent = event
        }
        return event
    }

    override fun getMuteFlag(): MutableLiveData<Boolean>? {
        if (lazyMode < 0) {
            return badgeLazy!!.value as MutableLiveData<Boolean>?
        }
        var data = muteFlag
        if (data == null) {
            data = MutableLiveData()
            data.setValue(false)
            muteFlag = data
        }
        return data
    }

    override fun clearState() {}

    fun getSelf(): EditStickerApi {
        return this
    }

    override fun getPinEvent(): EventLiveData2<Boolean>? {
        if (lazyMode < 0) {
            return pinLazy!!.value as EventLiveData2<Boolean>?
        }
        var event = pinEvent
        if (event == null) {
            event = EventLiveData2()
            pinEvent = event
        }
        return event
    }

    override fun getLoadingFlag(): MutableLiveData<Boolean>? {
        if (lazyMode < 0) {
            return loadingLazy!!.value as MutableLiveData<Boolean>?
        }
        var data = loadingFlag
        if (data == null) {
            data = MutableLiveData()
            loadingFlag = data
        }
        return data
    }

    override fun show() {}

    override fun getPausedFlag(): MutableLiveData<Boolean>? {
        if (lazyMode < 0) {
            return pausedLazy!!.value as MutableLiveData<Boolean>?
        }
        var data = pausedFlag
        if (data == null) {
            data = MutableLiveData()
            data.setValue(false)
            pausedFlag = data
        }
        return data
    }

    override fun getAlphaEvent(): EventLiveData2<Boolean>? {
        if (lazyMode < 0) {
            return alphaLazy!!.value as EventLiveData2<Boolean>?
        }
        var event = alphaEvent
        if (event == null) {
            event = EventLiveData2()
            alphaEvent = event
        }
        return event
    }
}
