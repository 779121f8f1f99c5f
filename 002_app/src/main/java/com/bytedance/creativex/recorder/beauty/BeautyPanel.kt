/*
 * Sets up a composer-based beauty feature for the camera and keeps the camera's beauty-face
 * switch, the composer controller and a stream of panel events in step. onCreate runs a fixed
 * sequence: attach the logger, run the subclass hook, run setupBeauty (which creates
 * beautyComposer and then beautyPresenter), and take beautyDelegate from the presenter. The many
 * filter and composer-node methods simply forward to that delegate, so none of them may be called
 * before onCreate. Beauty is applied only once the camera reports it is open and the component is
 * enabled. Face-info frames choose a gender once, and getBeautyStatus folds per-category checks
 * into one level.
 */
package com.bytedance.creativex.recorder.beauty

import app.ui.AbTestFlags2
import app.ui.ActivityResolver
import app.ui.ApiComponent
import app.ui.AuthorUtils
import app.ui.BaseComponent
import app.ui.BeautyComposerFactory
import app.ui.BeautyConfigParams
import app.ui.BeautyDataBuilder
import app.ui.BeautyDataHost
import app.ui.BeautyEffectItem
import app.ui.BeautyFilterLazyDelegationAPI
import app.ui.BeautyGenderMode
import app.ui.BeautyHolder
import app.ui.BeautyInitListener
import app.ui.BeautyInitializer
import app.ui.BeautyKevaStore
import app.ui.BeautyLogAdapter
import app.ui.BeautyLogHolder
import app.ui.BeautyLogSink
import app.ui.BeautyPanelAction
import app.ui.BeautyPanelEvent
import app.ui.BeautyPanelState2
import app.ui.BeautyPreloadCallback
import app.ui.BeautyPresenter
import app.ui.BoolSingleEpsilon3
import app.ui.CameraApi2
import app.ui.CameraApiComponent
import app.ui.CaptionUtterancesLiveData
import app.ui.CollectCountSource
import app.ui.CollectionUtils
import app.ui.ComposerBeautyController
import app.ui.ComposerBeautyUtils
import app.ui.ComposerController
import app.ui.ComposerInitParams
import app.ui.ComposerPresenter
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.EffectController2
import app.ui.EffectService2
import app.ui.EventLiveData2
import app.ui.FaceDetectCallback
import app.ui.FilterApi
import app.ui.HostActivity
import app.ui.LazyFilterDelegate
import app.ui.ListUtils3
import app.ui.LongParser
import app.ui.MainHandler
import app.ui.MainThreadExecutor4
import app.ui.RecordControlApi
import app.ui.ToastMaker

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.bytedance.als.LiveEvent
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.asve.wrap.ASSimpleFaceInfo
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautyMetadata
import com.ss.android.ugc.aweme.tools.beauty.env.BeautyContext
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyFilterConfig
import com.ss.android.vesdk.filterparam.VEEffectFilterParam

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.text.b0

import beautyapi.BeautyPanelHost

open class BeautyPanel(
    override val diContainer: DiContainer,
    private val isEnabledByDefault: Boolean,
    private val isSingleFaceFlag: Boolean,
    private val configProviderFn: Function0<EffectService2>,
    private val labelProviderFn: Function1<Boolean, String>,
    private val initializerRef: BeautyInitializer,
    private val logRef: BeautyLogSink,
    panelStateConsumer: Function1<BeautyPanelState2, Unit>?
) : BaseComponent(), BeautyPanelHost, DiContainerOwner, CollectCountSource {
    /**
     * Built at the end of setupBeauty, so the lateinit is unset until onCreate has run;
     * hasCurrentBeauty and getBeautyEnabledLiveData check isInitialized before touching these
     * fields.
     */
    private lateinit var beautyPresenter: BeautyPresenter

    private lateinit var beautyComposer: BeautyDataHost

    /**
     * Taken from beautyPresenter.delegate in onCreate, after setupBeauty; every forwarding method
     * below throws if it is called earlier.
     */
    private lateinit var beautyDelegate: ComposerController

    /**
     * Counts consecutive face-info frames that contain faces; onFaceInfoDetected resets it to 0 on
     * an empty or null frame and decides the gender when it reaches 6.
     */
    private var faceDetectCount = 0
    private var genderDetected = false
    private var isFaceReady = false
    private var lastBeautyMetadata: BeautyMetadata? = null

    @Volatile
    private var beautyDirty = false
    private var faceDetected = false
    private var collectCount = 0
    private var isFilterVisible = false

    private val apiHostRef: BeautyPanelHost = this

    private val cameraApiComponent: CameraApiComponent by
        DiProvider.required(diContainer, CameraApiComponent::class.java, null)

    /**
     * Read at construction, so the required CameraApiComponent lookup runs when the object is
     * built, not lazily.
     */
    private val cameraApi: CameraApi2 = cameraApiComponent.getCameraApi()

    private val beautyFilterDelegateApi: BeautyFilterLazyDelegationAPI? by
        DiProvider.optional(diContainer, BeautyFilterLazyDelegationAPI::class.java, null)

    private var isSingleFaceHolder = true

    private val composerInfoSource: ComposerInfoSource<BeautyComposerInfo> = ComposerInfoSource()

    private val enabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * panelStateConsumer gets the fresh state object at construction, before onCreate reads any of
     * its suppliers and flags, so callers can configure it in advance.
     */
    private val beautyConfig: BeautyPanelState2 = BeautyPanelState2()
        .also { panelStateConsumer?.invoke(it) }
    private val composerNodeInterceptors: MutableList<Function1<in Function0<Unit>, Boolean>> = ArrayList()
    /**
     * Handed to the filter config in setupBeauty. It returns true only when every registered
     * interceptor returns true for the given block, and with no interceptors registered all()
     * returns true.
     */
    private var updateComposerNodesInterceptor: Function1<in Function0<Unit>, Boolean>? = { fn ->
        composerNodeInterceptors.all { interceptor -> interceptor.invoke(fn) as Boolean }
    }
    /**
     * Holds BeautyPanelAction events emitted by onBeautyConfigChange; onResume reads the latest
     * one to detect drift from the global beauty mode.
     */
    private val beautyStateStore = EventLiveData2<BeautyPanelEvent>()
    /**
     * -1 means no on/off decision yet, 1 means on, 0 means off. It is written only by
     * setBeautyFaceEnabled and read by updateFaceDetected and getBeautyMetadata.
     */
    private var faceBeautyState = -1

    companion object

    /**
     * Builds the filter config and the beauty data, creates beautyComposer through the factory,
     * initialises the composer, and then builds beautyPresenter on top of beautyComposer.
     * beautyComposer must exist before initComposer and before the presenter, so these steps
     * cannot be reordered.
     */
    private fun setupBeauty() {
        val minLevel = (beautyConfig.minLevelSupplier() as Number).toInt()
        val panelShown = beautyConfig.panelShownSupplier()
        val filterConfig = BeautyFilterConfig(minLevel, "", panelShown).apply {
            primaryBeautyPanelEnable = false
            beautyMobAddConfig = false
            beautyMainSwitchConfig = false
            beautyOptimizeEffectChange = 0
            beautyDownloadToThread = beautyConfig.memoryFlagA
            enableRecordBeautyEligibility = beautyConfig.debugFlag
            beautyEffectOptimize = false
            uLike2ComposerTagValueConvert = true
            convertKey = true
            itemShape = (beautyConfig.scaleSupplier() as Number).toInt()
            getChildrenInitBeautyValueVBlock = beautyConfig.resultProvider
        }

        val useLegacyData = beautyConfig.visibleSupplier()
        val lazyDataEnabled = AbTestFlags2.isLazyDataEnabled()
        // With lazy data the suppliers are handed over instead of their current values
        val nodeGroups = BeautyHolder().apply {
            // Without lazy data the current primary and secondary strings are passed and the
            // supplier slots are null; with lazy data the string slots get empty strings instead.
            data = BeautyDataBuilder(
                ActivityResolver.getContext(this@BeautyPanel),
                (beautyConfig.minLevelSupplier() as Number).toInt(),
                if (lazyDataEnabled) "" else beautyConfig.primaryDataSupplier(),
                if (lazyDataEnabled) "" else beautyConfig.secondaryDataSupplier(),
                if (lazyDataEnabled) beautyConfig.primaryDataSupplier else null,
                if (lazyDataEnabled) beautyConfig.secondaryDataSupplier else null,
                useLegacyData
            ).result
        }
        filterConfig.dataConfig = nodeGroups
        filterConfig.updateComposerNodesInterceptor = updateComposerNodesInterceptor

        val panelState = beautyConfig
        val recordTag = panelState.recordTag
        val beautyDataHost = panelState.memoryStore

        // The data host is marked default-disabled only when the default-on supplier returns
        // false.
        if (!panelState.defaultOnSupplier()) {
            beautyDataHost.setDefaultDisabled(true)
        }
        if (beautyConfig.showHint) {
            beautyDataHost.enableHint()
        }

        // The runner passed here invokes each block at once on the calling thread rather than
        // scheduling it.
        beautyComposer = BeautyComposerFactory.create(recordTag, filterConfig, beautyDataHost, configProviderFn) { block: Function0<Unit> ->
            block.invoke()
        }

        initializerRef.initialize()
        initComposer()

        val configParams = BeautyConfigParams(cameraApiComponent.getEffectController())
        val filterApi = getFilterApiComponent()
        val dataSource = beautyComposer
        val logger = logRef
        val autoSaveEnabled = beautyConfig.autoSave
        val faceDetectEnabled = filterConfig.beautySwitchStatus
        // A lazy filter delegate is passed to the presenter only when memoryCache is set;
        // otherwise the presenter gets null.
        val delegationApi = if (beautyConfig.memoryCache) LazyFilterDelegate(this) else null

        beautyPresenter = ComposerPresenter(
            configParams, filterApi, dataSource, this, logger,
            autoSaveEnabled, faceDetectEnabled, delegationApi
        )
    }

    private fun detachLogger() {
        BeautyLogHolder.logger = null
    }

    /**
     * Makes filter changes refresh the beauty state. With memoryCache it waits for FilterApi to be
     * ready, but only if one is registered, and refreshes once. Otherwise it observes both the
     * filter-changed and the filter-panel events of any FilterApi already in the container.
     */
    private fun observeFilterApi() {
        if (beautyConfig.memoryCache) {
            if (diContainer.has(FilterApi::class.java)) {
                whenReadyOrThrowInternal(diContainer, FilterApi::class.java) { _ ->
                    beautyPresenter.updateBeautyState(false)
                }
            }
        } else {
            val filter = diContainer.getOrNull(null, FilterApi::class.java)
            filter?.getFilterChangedEvent()?.observe(this) { _ ->
                beautyPresenter.updateBeautyState(false)
            }
            val filter2 = diContainer.getOrNull(null, FilterApi::class.java)
            filter2?.getFilterPanelEvent()?.observe(this) { _ ->
                beautyPresenter.updateBeautyState(false)
            }
        }
    }

    private fun attachLogger() {
        BeautyLogHolder.logger = BeautyLogAdapter(this)
    }

    override val apiComponent: ApiComponent
        get() = apiHostRef

    override fun getFilterIndex(): Int = beautyDelegate.getFilterIndex()

    /**
     * With memoryCache the FilterApi is looked up as a ready component; otherwise it is fetched
     * directly from the container. Both paths may return null.
     */
    fun getFilterApiComponent(): FilterApi? {
        return if (beautyConfig.memoryCache) {
            findReadyComponent(this, FilterApi::class.java)
        } else {
            diContainer.getOrNull(null, FilterApi::class.java)
        }
    }

    /**
     * The order matters: the logger is attached before setup so setup can log, beautyDelegate is
     * read only after setupBeauty has built the presenter, and observers are registered only after
     * that.
     */
    override fun onCreate() {
        val traced = MethodIDManager.begin(72037)
        super.onCreate()
        attachLogger()
        onBeforeSetup()
        setupBeauty()
        getComposerController().onAttach()
        beautyDelegate = beautyPresenter.delegate
        BeautyKevaStore.keva
        BeautyLogHolder.logI("attachBeautyManager")
        BeautyKevaStore.keva
        // Both the camera-opened event and the enabled flag call tryApplyBeauty, so beauty is
        // applied on whichever of the two conditions becomes true last.
        cameraApiComponent.getCameraOpenedEvent()
            .observe(this) { _ ->
                tryApplyBeauty()
            }
        enabledLiveData
            .observe(this) { _ ->
                tryApplyBeauty()
            }
        cameraApiComponent.getFaceDetectedEvent()
            .observe(this) { hasFace ->
                if (hasFace != null) {
                    updateFaceDetected(hasFace)
                }
            }
        // Face detection is opened only when a RecordControlApi is registered, and only after it
        // becomes ready.
        if (diContainer.has(RecordControlApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, RecordControlApi::class.java) { _ ->
                openFaceDetectIfNeeded()
            }
        }
        cameraApiComponent.getFaceInfoEvent()
            .observe(this) { infos ->
                onFaceInfoDetected(infos)
            }
        observeFilterApi()
        // Turns beauty off at start when debugFlag is false or the author utility forces it off.
        // Because byClick is false, no toast is shown and beautyDirty stays false.
        if (!beautyConfig.debugFlag || AuthorUtils.isBeautyForcedOff()) {
            onBeautyConfigChange(isShow = false, showRetouchToast = false, byClick = false)
        }
        if (traced) {
            MethodIDManager.end()
        }
    }

    /**
     * Detaches the global logger before releasing the composer controller, so later log calls do
     * not reach this instance.
     */
    override fun onDestroy() {
        BeautyKevaStore.keva
        BeautyLogHolder.logI("detachBeautyManager")
        detachLogger()
        beautyComposer.controller.release()
        super.onDestroy()
    }

    /**
     * If the last emitted panel action disagrees with the global beautification mode, where mode 1
     * counts as on, the panel is switched to match that mode. For example, if the last action had
     * beautyOn=true and the mode is now 0, beauty is turned off. Passing byClick=false means no
     * toast and no dirty mark.
     */
    override fun onResume() {
        super.onResume()
        val event = beautyStateStore.getLatestValue()
        if (event is BeautyPanelAction) {
            val isPanelShow = event.beautyOn
            val beautyOn = BeautyContext.getBeautificationMode() == 1
            if (isPanelShow != beautyOn) {
                onBeautyConfigChange(isShow = beautyOn, showRetouchToast = false, byClick = false)
            }
        }
    }

    /**
     * Handles an on/off change of beauty. Only a click updates the retouch-toast flag, may show a
     * toast, and sets beautyDirty. Every call updates the camera and composer through
     * setBeautyFaceEnabled and emits a BeautyPanelAction.
     */
    override fun onBeautyConfigChange(isShow: Boolean, showRetouchToast: Boolean, byClick: Boolean) {
        logRef.d("[beautyConfigChange] on:$isShow showRetouchToast:$showRetouchToast byClick:$byClick")
        if (byClick) {
            // When BoolSingleEpsilon3 is enabled, the flag is forced to true whatever the caller
            // passed.
            isFilterVisible = if (BoolSingleEpsilon3.isEnabled()) {
                true
            } else {
                showRetouchToast
            }
            val activity = diContainer.get(HostActivity::class.java, null)
            if (beautyConfig.toastEnabled && !AuthorUtils.isToastSuppressed()) {
                // The toast text depends on isShow. It is posted through MainThreadExecutor4 when
                // the retouch flag is false and shown inline when the flag is true.
                if (!isFilterVisible) {
                    MainThreadExecutor4.post {
                        ToastMaker.makeText(
                            if (isShow) 2131829354 else 2131829353,
                            0,
                            activity
                        ).show()
                    }
                } else {
                    ToastMaker.makeText(
                        if (isShow) 2131829354 else 2131829353,
                        0,
                        activity
                    ).show()
                }
            }
        }
        if (isShow) {
            setBeautyFaceEnabled(true)
        } else {
            setBeautyFaceEnabled(false)
        }
        beautyStateStore.emit(BeautyPanelAction(isShow, byClick))
        if (byClick) {
            beautyDirty = true
        }
    }

    override fun getFilterProgress(): Int = beautyDelegate.getFilterProgress()

    override fun setFilterEnabled(enable: Boolean) {
        beautyDelegate.setFilterEnabled(enable)
    }

    /**
     * High-tier restore converts the controller's currently selected beauties into composer infos.
     * Otherwise it replays the stored composerInfoSource list. Both paths use the same fromType.
     */
    override fun restoreComposerNodes(isHighTier: Boolean) {
        if (isHighTier) {
            val infos = ComposerBeautyUtils.toComposerInfos(getComposerController().getSelectedBeauties())
            replaceComposerNodes(infos, 10000)
        } else {
            replaceComposerNodes(composerInfoSource, 10000)
        }
    }

    override fun getCurrentFilterPosition(): Int = beautyDelegate.getCurrentFilterPosition()

    override fun scrollFilter(delta: Int) {
        beautyDelegate.scrollFilter(delta)
    }

    override fun getComposerController(): ComposerBeautyController {
        val dataHost = beautyComposer
        return dataHost.controller
    }

    override fun isFilterApplied(): Boolean = beautyDelegate.isFilterApplied()

    override fun isFilterSwitching(): Boolean = beautyDelegate.isFilterSwitching()

    override fun isFilterPanelShowing(): Boolean = beautyDelegate.isFilterPanelShowing()

    override fun isFilterEnabled(): Boolean = beautyDelegate.isFilterEnabled()

    override fun getComposerNodeValues(key: String, strategy: String): IntArray =
        beautyDelegate.getComposerNodeValues(key, strategy)

    /**
     * Attaches a face-detect callback to the camera effect controller only when needOpenFaceDetect
     * returns true.
     */
    fun openFaceDetectIfNeeded() {
        if (needOpenFaceDetect()) {
            cameraApiComponent.getCameraApi().getEffectController().enableFaceDetect(FaceDetectCallback(this))
        }
    }

    override fun appendComposerNodes(metadata: MutableList<BeautyComposerInfo>, retry: Int) {
        beautyDelegate.appendComposerNodes(metadata, retry)
    }

    /**
     * Returns true only when the composer is in use and the device level is below 3. For example,
     * level 2 gives true and level 3 gives false. When the composer is not in use it only logs and
     * returns false.
     */
    override fun needOpenFaceDetect(): Boolean {
        val presenter = beautyComposer
        if (!presenter.useComposer) {
            BeautyLogHolder.logD("needOpenFaceDetect: not use composer")
        } else if (presenter.deviceInfo.getLevel() < 3) {
            return true
        }
        return false
    }

    override fun setFilterApplied(isFirst: Boolean) {
        beautyDelegate.setFilterApplied(isFirst)
    }

    /**
     * The interceptors added here are the ones the combined interceptor checks in order. Removal
     * uses equality, so the same function instance has to be passed back.
     */
    override fun addComposerNodesInterceptor(interceptor: Function1<Function0<Unit>, Boolean>) {
        composerNodeInterceptors.add(interceptor)
    }

    override fun removeComposerNodesInterceptor(interceptor: Function1<Function0<Unit>, Boolean>) {
        composerNodeInterceptors.remove(interceptor)
    }

    override fun getFilterCount(): Int = beautyDelegate.getFilterCount()

    override fun getDefaultFilterIndex(): Int = beautyDelegate.getDefaultFilterIndex()

    override fun setFilterAutoApply(clear: Boolean) {
        beautyDelegate.setFilterAutoApply(clear)
    }

    override fun setFilterStrength(count: Int) {
        beautyDelegate.setFilterStrength(count)
    }

    override fun setFilterPanelShowing(show: Boolean) {
        beautyDelegate.setFilterPanelShowing(show)
    }

    override fun setFilterSwitching(show: Boolean) {
        beautyDelegate.setFilterSwitching(show)
    }

    override fun setFilterIndex(index: Int) {
        beautyDelegate.setFilterIndex(index)
    }

    override fun moveFilter(delta: Int) {
        beautyDelegate.moveFilter(delta)
    }

    override fun setFilterTabIndex(index: Int) {
        beautyDelegate.setFilterTabIndex(index)
    }

    override fun selectFilter(index: Int) {
        beautyDelegate.selectFilter(index)
    }

    override fun setFilterProgress(progress: Int) {
        beautyDelegate.setFilterProgress(progress)
    }

    override fun getFilterTabIndex(): Int {
        return beautyDelegate.getFilterTabIndex()
    }

    /**
     * A true flag adds the effect as a listener on the composer controller, and a false flag
     * removes it.
     */
    override fun registerBeautyListener(effect: BeautyEffectItem, skipSet: Boolean) {
        val dataHost = beautyComposer
        if (skipSet) {
            dataHost.controller.addListener(effect)
        } else {
            dataHost.controller.removeListener(effect)
        }
    }

    /**
     * Reloads the controller's data. The first callback refreshes the presenter's beauty state,
     * and BeautyPreloadCallback receives the preload result.
     */
    override fun reloadBeautyData() {
        val controller = beautyComposer.controller
        val callback = BeautyPreloadCallback(this)
        controller.reload({ beautyPresenter.updateBeautyState(false) }, callback)
    }

    /**
     * Posts with zero delay, so the gender update runs on a later handler turn, not inline. It
     * always passes updatePose=false.
     */
    private fun postGenderChange(gender: BeautyGenderMode) {
        MainHandler.postDelayed(0L) {
            updateGender(false, gender)
        }
    }

    /**
     * A beauty counts as inactive unless all three conditions hold: its default progress is
     * nonzero, it is enabled, and its extra is not none. A progress of 0 alone is enough to make
     * it inactive.
     */
    private fun isBeautyInactive(child: ComposerBeauty): Boolean {
        return !(child.getDefaultProgress() != 0 && child.getEnable() && !child.getExtra().isNone())
    }

    /**
     * Acts only when the face flag actually changes. If an on/off state has already been decided
     * (not -1), it reapplies that state. For example, with faceBeautyState 1 a new face reapplies
     * enabled=true.
     */
    fun updateFaceDetected(detected: Boolean) {
        if (faceDetected != detected) {
            faceDetected = detected
            val state = faceBeautyState
            if (state != -1) {
                setBeautyFaceEnabled(state == 1)
            }
        }
    }

    override fun reapplyBeauty() {
        beautyComposer.reapplyBeauty()
    }

    override fun updateGender(updatePose: Boolean, gender: BeautyGenderMode) {
        beautyComposer.updateGender(updatePose, gender)
    }

    override fun setFaceReady(enabled: Boolean) {
        isFaceReady = enabled
    }

    override fun getFilterStrength(): Int = beautyDelegate.getFilterStrength()

    override fun getAllTagName(): String = beautyConfig.emptyTag

    override fun replaceComposerNodes(metadata: MutableList<BeautyComposerInfo>, fromType: Int) {
        beautyDelegate.replaceComposerNodes(metadata, fromType)
    }

    override fun switchComposerNodes(
        beautyMetadata: MutableList<BeautyComposerInfo>,
        defaultMetadata: MutableList<BeautyComposerInfo>,
        key: Int
    ) {
        beautyDelegate.switchComposerNodes(beautyMetadata, defaultMetadata, key)
    }

    /**
     * Builds one VEEffectFilterParam per node and pushes them all to the camera effect controller
     * in a single call. An empty list leaves the current effects untouched.
     */
    override fun applyEffectNodes(nodes: MutableList<BeautyComposerInfo>) {
        val effects = ArrayList<VEEffectFilterParam>(CollectionUtils.sizeOrDefault(nodes, 10))
        for (node in nodes) {
            val filterParam = VEEffectFilterParam()
            // The path is the element that ListUtils3.elementOrNull picks from the colon-separated
            // parts of nodePath, and the whole nodePath is used when that returns null.
            filterParam.effectPath = ListUtils3.elementOrNull(node.nodePath.split(":"))
                ?: node.nodePath
            filterParam.useLongId = true
            // The effect id is parsed as a Long for both the sticker id and the request id, and an
            // unparseable or null id gives 0.
            filterParam.longStickerId = LongParser.parseLongOrNull(node.effectId) ?: 0L
            filterParam.longRequestId = LongParser.parseLongOrNull(node.effectId) ?: 0L
            filterParam.resId = node.resourceId
            filterParam.stickerTag = node.extra ?: ""
            filterParam.needReload = false
            effects.add(filterParam)
        }
        if (effects.isNotEmpty()) {
            getEffectController().setComposerEffects(effects)
        }
    }

    /**
     * With memoryCache the scene goes to the optional delegation API, and nothing happens if that
     * API is absent. Otherwise the scene is stored on beautyComposer.
     */
    override fun setBeautyScene(value: String) {
        if (beautyConfig.memoryCache) {
            beautyFilterDelegateApi?.setBeautyScene(value)
        } else {
            val dataHost = beautyComposer
            dataHost.beautyScene = value
        }
    }

    override fun removeComposerNodes(ids: MutableList<BeautyComposerInfo>) {
        beautyDelegate.removeComposerNodes(ids)
    }

    override fun reloadComposerNodes(metadata: MutableList<BeautyComposerInfo>, retry: Int) {
        beautyDelegate.reloadComposerNodes(metadata, retry)
    }

    override fun addComposerNodes(metadata: MutableList<BeautyComposerInfo>, retry: Int) {
        beautyDelegate.addComposerNodes(metadata, retry)
    }

    /**
     * When visibleSupplier is true, the result is just the camera's beauty-face flag as 1 or 0.
     * Otherwise each category starts at 1, is raised to 2 when any of its nodes is not
     * resource-ready, and can be lowered to 0 by its counting rule. No categories gives 0.
     */
    override fun getBeautyStatus(): Int {
        if (beautyConfig.visibleSupplier()) {
            return if (cameraApiComponent.getCameraSetting().mUseBeautyFace) 1 else 0
        }
        var level = 0
        val tagResults = LinkedHashMap<String, Int>()
        for (category in getComposerController().getCategories()) {
            val categoryKey = category.getCategoryResponse().getKey()
            tagResults.put(categoryKey, 1)
            val nodes = category.getBeautyList()
            // In this branch a single counted node (a selected inactive single node, or a
            // collection whose selected children are all inactive) sets the category to 0. That 0
            // overrides a 2 set during the count. A collection with no selected children counts,
            // because all() on an empty list is true.
            if (!b0.LJJIJIIJI(category.getCategoryResponse().getKey(), "beauty", false)) {
                val count = nodes.count { node ->
                    if (!getComposerController().isResourceReady(node)) {
                        tagResults.put(categoryKey, 2)
                    }
                    if (node.isCollectionType()) {
                        val collChildren = node.getChildList() ?: return@count false
                        val defaultChildren = collChildren.filter { it.getSelected() }
                        defaultChildren.all { isBeautyInactive(it) }
                    } else {
                        if (!node.getSelected()) return@count false
                        return@count isBeautyInactive(node)
                    }
                }
                if (count > 0) {
                    tagResults.put(categoryKey, 0)
                }
            } else {
                // Here the category is 0 when the controller reports beauty off, or when every
                // node counts as inactive. For a collection, "inactive" means none of its selected
                // children has nonzero default progress together with an extra that is not none;
                // this check ignores the enable flag.
                if (!getComposerController().isBeautyOn()) {
                    tagResults.put(categoryKey, 0)
                    continue
                }
                val count = nodes.count { node ->
                    if (!getComposerController().isResourceReady(node)) {
                        tagResults.put(categoryKey, 2)
                    }
                    if (node.isCollectionType()) {
                        val collChildren = node.getChildList() ?: return@count false
                        val defaultChildren = collChildren.filter { it.getSelected() }
                        defaultChildren.none { it.getDefaultProgress() != 0 && !it.getExtra().isNone() }
                    } else isBeautyInactive(node)
                }
                if (count == nodes.size) {
                    tagResults.put(categoryKey, 0)
                }
            }
        }
        // The highest status over all categories wins
        if (tagResults.isNotEmpty()) {
            // For example, categories ending at 0, 2 and 1 give a status of 2, and categories that
            // all end at 0 give 0.
            val iterator = tagResults.maxByOrNull { it.value as Int }
            if (iterator != null) {
                level = iterator.value as Int
            }
        }
        return level
    }

    /**
     * Decides the gender once. Frames with faces increment the counter, and any null or empty
     * frame resets it. On the sixth consecutive frame with faces, FEMALE is posted if any face's
     * boyProb is at or below the threshold, and MALE otherwise, including when the threshold is
     * null. For example, with threshold 0.3 and faces at 0.8 and 0.2, the result is FEMALE.
     */
    fun onFaceInfoDetected(infos: Array<ASSimpleFaceInfo?>?) {
        if (genderDetected) return
        if (infos != null && infos.size != 0) {
            // Gender is decided once, on the sixth frame in a row that has faces
            if (++faceDetectCount != 6) return
            for (info in infos) {
                if (info != null) {
                    val genderProb = beautyConfig.boyProbThresholdSupplier()
                    if (genderProb != null && info.boyProb <= genderProb) {
                        postGenderChange(BeautyGenderMode.FEMALE)
                        genderDetected = true
                        return
                    }
                }
            }
            postGenderChange(BeautyGenderMode.MALE)
            genderDetected = true
            return
        }
        faceDetectCount = 0
    }

    /**
     * Uses the same threshold rule as onFaceInfoDetected but decides immediately, on one frame. It
     * neither counts frames nor sets genderDetected, so it can post again on every call.
     */
    fun detectGender(infos: Array<ASSimpleFaceInfo>?) {
        if (infos == null) return
        for (info in infos) {
            val genderProb = beautyConfig.boyProbThresholdSupplier()
            if (genderProb != null && info.boyProb <= genderProb) {
                postGenderChange(BeautyGenderMode.FEMALE)
                return
            }
        }
        postGenderChange(BeautyGenderMode.MALE)
    }

    override fun isPrimaryBeautyPanelEnabled(): Boolean = false

    override fun hasCurrentBeauty(): Boolean {
        return ::beautyComposer.isInitialized && beautyComposer.getCurrentBeauty().getValue() != null
    }

    override fun checkFaceReady(): Boolean = isFaceReady

    /**
     * With memoryCache the scene comes from the optional delegation API, falling back to "record"
     * when the API or its value is null. Otherwise it is read from beautyComposer.
     */
    override fun getBeautyScene(): String? {
        return if (beautyConfig.memoryCache) {
            val filter = beautyFilterDelegateApi
            filter?.getBeautyScene() ?: "record"
        } else {
            beautyComposer.beautyScene
        }
    }

    override fun isFilterPreloaded(): Boolean = beautyConfig.filterPreloadedFlag

    override fun isRetouchToastEnabled(): Boolean = isFilterVisible

    override fun getBeautyEnabledLiveData(): CaptionUtterancesLiveData<Boolean?>? {
        return if (::beautyPresenter.isInitialized) beautyPresenter.enabledLiveData else null
    }

    override fun getCollectCount(): Int = collectCount

    override fun getBeautyStateEvent(): LiveEvent<BeautyPanelEvent> = beautyStateStore

    fun getBeautyStateLiveData(): EventLiveData2<BeautyPanelEvent> = beautyStateStore

    /**
     * Applies beauty only when the camera-opened value and the enabled flag are both exactly true;
     * a null value for either counts as not ready.
     */
    fun tryApplyBeauty() {
        val isOpened = cameraApiComponent.getCameraOpenedEvent().getValue() as Boolean?
        val isFaceDetectEnabled = enabledLiveData.value
        if (isOpened == true && isFaceDetectEnabled == true) {
            applyBeauty()
        }
    }

    fun getCameraApi(): CameraApi2 = cameraApi

    fun getEffectController(): EffectController2 = cameraApi.getEffectController()

    override fun isBeautyChangedByUser(): Boolean = beautyDirty

    override fun setComponentEnabled(enabled: Boolean) {
        enabledLiveData.value = enabled
    }

    /**
     * Does nothing until the composer is ready. After the first successful call it only reapplies
     * the beauty. The first call resets the gender to CUR, sets itself as the presenter's host,
     * observes the current beauty and the composer list so changes refresh the state, and then
     * marks the presenter attached.
     */
    override fun applyBeauty() {
        val presenter = beautyPresenter
        if (!presenter.dataHost.isComposerReady()) {
            return
        }
        if (presenter.attached) {
            presenter.dataHost.reapplyBeauty()
            return
        }
        presenter.dataHost.updateGender(false, BeautyGenderMode.CUR)
        presenter.host = this
        if (presenter.dataHost.isComposerReady()) {
            presenter.dataHost.getCurrentBeauty()
                .safeObserve(this) { _ -> presenter.updateBeautyState(false) }
            presenter.dataHost.getComposerList()
                .safeObserve(this) { _ -> presenter.updateBeautyState(false) }
        }
        presenter.attached = true
    }

    /**
     * Records the flag in isSingleFaceHolder and otherwise behaves exactly like
     * setBeautyFaceEnabled.
     */
    override fun updateBeautyFace(enabled: Boolean, showRetouchToast: Boolean) {
        isSingleFaceHolder = showRetouchToast
        setBeautyFaceEnabled(enabled)
    }

    /**
     * Writes the flag to the camera setting and to the composer controller, records 1 or 0 in
     * faceBeautyState, and refreshes the presenter. Because it uses beautyPresenter, it must not
     * run before setupBeauty.
     */
    override fun setBeautyFaceEnabled(enabled: Boolean) {
        logRef.d("[setBeautyFaceEnabled] enabled=$enabled")
        cameraApiComponent.getCameraSetting().mUseBeautyFace = enabled
        getComposerController().setBeautyEnabled(enabled)
        faceBeautyState = if (enabled) 1 else 0
        beautyPresenter.updateBeautyState(false)
    }

    override fun updateComposerNodeValue(accountStatus: String, from: String, duration: Float) {
        beautyDelegate.updateComposerNodeValue(accountStatus, from, duration)
    }

    fun getBeautyApiComponent(): BeautyPanelHost = apiHostRef

    fun getBeautyPanelState(): BeautyPanelState2 = beautyConfig

    override fun getPageOpener(): Function2<Context, String, Unit>? = null

    /**
     * Runs from setupBeauty right after beautyComposer is created. It marks the face as ready and
     * sets useComposer before init; needOpenFaceDetect reads useComposer.
     */
    override fun initComposer() {
        setFaceReady(true)
        val label = labelProviderFn.invoke(beautyConfig.panelShownSupplier())
        val enabledByDefault = isEnabledByDefault
        val level = (beautyConfig.minLevelSupplier() as Number).toInt()
        val singleFace = isSingleFaceFlag
        val composerOption = beautyConfig.composerOptionSupplier()
        val params = ComposerInitParams(level, label, enabledByDefault, singleFace, composerOption)
        val dataHost = beautyComposer
        val listener = BeautyInitListener(this)
        dataHost.useComposer = true
        dataHost.controller.init(params, listener)
    }

    /**
     * When visibleSupplier is true and beauty is off (state 0), or no on/off decision exists yet
     * (-1) and filters are not preloaded, the presenter's metadata is returned with its id, name,
     * resource, strength and valid fields blanked. In every other case the presenter's metadata is
     * returned unchanged. Either way the result is kept in lastBeautyMetadata.
     */
    override fun getBeautyMetadata(): BeautyMetadata {
        if (beautyConfig.visibleSupplier() && (faceBeautyState == 0 || !isFilterPreloaded() && faceBeautyState == -1)) {
            val apiProvider = beautyPresenter.getBeautyMetadata().apply {
                setBeautyId("")
                setBeautyName("")
                setBeautyRes("")
                setBeautyStrength("")
                setBeautyValid("")
            }
            lastBeautyMetadata = apiProvider
            return lastBeautyMetadata!!
        }
        lastBeautyMetadata = beautyPresenter.getBeautyMetadata()
        return lastBeautyMetadata!!
    }

    /**
     * A hook that runs in onCreate after the logger is attached and before setupBeauty; it does
     * nothing by default.
     */
    open fun onBeforeSetup() {}

}
