/*
 * Controls whether the Add Yours sticker shows on the camera record page, reacting to LiveData
 * from the injected record-control and sticker APIs. onCreate registers these observers unless the
 * camera is in retake or editor-pro record mode. Mode changes recompute addYoursEnabled in
 * handleTabStateChange, and setAddYoursStickerVisible then shows or hides the first ADD_YOURS
 * sticker; onResume reapplies the stored flag. Selecting a sticker requests login before the
 * editor opens. A performance span starts on sticker-tab emissions and ends in onDestroy.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.utils.PerformanceMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import panel.core.StickerApiComponent
import perf.processInfoProvider

/**
 * Camera Add Yours 录制页逻辑编排。
 *
 * 功能列表（快速定位）：
 * - 录制页可见性：根据入口模式、录制模式切换动态展示或隐藏 Add Yours 贴纸。
 * - 贴纸选中：点击贴纸时先走登录流程。
 * - 录制性能指标：Add Yours 录制开始/结束打点。
 *
 * 注意易混点：
 * - 重拍模式和专业编辑录制模式下不显示 Add Yours 贴纸。
 */
class AddYoursRecordComponent(override val diContainer: DiContainer) :
    BaseComponent(),
    RecordAddYoursApiComponent,
    DiContainerOwner {

    companion object

    private val stickerApiComponent: StickerApiComponent by DiProvider.inject(diContainer, StickerApiComponent::class.java, null)

    val shortVideoContext: ShortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)

    /**
     * Fields using injectOrNull may resolve to null, so every use of the sticker and album APIs
     * goes through a safe call. Fields using inject are treated as always present.
     */
    val infiniStickerApi: RecordInfiniStickerApi? by DiProvider.injectOrNull(diContainer, RecordInfiniStickerApi::class.java, null)

    val recordBottomTabComponent: BottomTabApi by DiProvider.inject(diContainer, BottomTabApi::class.java, null)

    private val albumDockerBarApi: AlbumDockerBarApi? by DiProvider.injectOrNull(diContainer, AlbumDockerBarApi::class.java, null)

    private val recordControlApi: RecordControlApi by DiProvider.inject(diContainer, RecordControlApi::class.java, null)

    /** Add Yours 使用的 Keva 存储 */
    val keva: Keva by lazy { Keva.getRepo("AY&&Q_A") }

    /** Add Yours 话题的仓库 */
    val topicRepo: AddYoursStickerTopicRepo by lazy { AddYoursStickerTopicRepo() }

    /** 当前录制模式是否允许显示 Add Yours 贴纸 */
    private var addYoursEnabled = true

    private var isMultiShoot = false

    // <editor-fold defaultstate="collapsed" desc="RecordMode">
    /** 进入这些录制模式时显示 Add Yours 的 tag */
    private val autoEnterTags: MutableList<String> = mutableListOf(
        EditorTabType.PHOTO_SHORT.tag,
        EditorTabType.RECORD_COMBINE.tag,
        EditorTabType.RECORD_COMBINE_15.tag,
        EditorTabType.RECORD_COMBINE_60.tag,
        EditorTabType.RECORD_COMBINE_180.tag,
        EditorTabType.RECORD_COMBINE_600.tag,
        EditorTabType.RECORD_SPLIT_3MIN.tag,
        EditorTabType.RECORD_LIGHTENING_PHOTO.tag,
        EditorTabType.RECORD_LIGHTENING_VIDEO.tag,
        EditorTabType.RECORD_SPLIT_LIGHTENING.tag,
        EditorTabType.RECORD_LIGHTENING_QUICK.tag,
        EditorTabType.RECORD_LIGHTENING_PHOTO_AND_VIDEO.tag,
    )

    /** 这些录制模式下关闭 Add Yours */
    private val excludedTags: MutableList<String> = mutableListOf(
        EditorTabType.RECORD_NOW.tag,
        EditorTabType.RECORD_LIGHTENING_TEXT.tag,
        "record_mode_duet",
        "DUET_MODE_CAMERA_RECORD",
        "record_mode_mv",
        EditorTabType.LIVE.tag,
        "AISelf"
    )
    // </editor-fold>

    private fun isAddYoursShootMode(): Boolean {
        return shortVideoContext.shootMode == 16
    }

    override fun createEditCallbacks(): AddYoursEditCallbacks {
        return RecordAddYoursEditCallbacks(this)
    }

    override fun getApiComponent(): ApiComponent {
        getAddYoursApi()
        return this
    }

    override fun getAddYoursApi(): RecordAddYoursApiComponent {
        return this
    }

    override fun onCreate() {
        super.onCreate()

        // In retake or editor-pro record mode no observers are registered and the tag lists stay
        // as declared. Because onResume and setAddYoursStickerVisible also refuse to show the
        // sticker in these modes, it never appears.
        if (shortVideoContext.cameraComponentModel.isRetakeMode ||
            shortVideoContext.cameraComponentModel.isEditorProRecordMode
        ) {
            return
        }

        // With the experiment on, RECORD_NOW moves from the excluded list to the auto-enter list,
        // so entering that mode can show the sticker.
        if (AddYoursExperiment.isEnabled()) {
            autoEnterTags.addAll(listOf(EditorTabType.RECORD_NOW.tag))
            excludedTags.removeAll(listOf(EditorTabType.RECORD_NOW.tag))
        }

        // The sticker-tab observer is attached only if the container has the infinite sticker API,
        // and only once that API is ready.
        if (diContainer.has(RecordInfiniStickerApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, RecordInfiniStickerApi::class.java) {
                // 初始显示 Add Yours 时，需要判断贴纸是否可见
                stickerApiComponent.switchTabLiveData.observe(this) {
                    it?.apply {
                        infiniStickerApi?.let { api ->
                            api.getStickers(StickerType.ADD_YOURS)?.let { stickers ->
                                if (stickers.isNotEmpty()) {
                                    AddYoursUtils.fetchTopicWhenBind(shortVideoContext)
                                    // The first Add Yours sticker is visible only while the
                                    // switched tab has no selected sticker.
                                    stickers[0].isVisible = it.selectSticker == null
                                }
                            }
                        }

                        // The performance span is started on every non-null tab emission, even
                        // when no Add Yours sticker exists.
                        trackAddYoursRecordPerformance(true)
                    }
                }
            }
        }

        // 隐藏/显示 Add Yours
        recordControlApi.modeLive().observe(this) {
            it?.apply {
                handleTabStateChange(this)
            }
        }

        // 点击拍摄开始隐藏
        // 拍摄完成恢复显示
        recordControlApi.stateLive().observe(this) {
            it?.apply {
                // Entering a record state shows the sticker and leaving it hides it, subject to
                // the retake and editor-pro guard.
                setAddYoursStickerVisible(isEntering)
            }
        }

        // 录制开始、录制结束
        recordControlApi.eventLive().observe(this) {
            it?.apply {
                // The MV start and stop events toggle the bottom UI and album recording only while
                // Add Yours should be shown; every other event is ignored.
                if (AddYoursUtils.shouldShowAddYours(shortVideoContext)) {
                    when (this) {
                        is RecordActionEvent.MVRecordStart -> {
                            recordBottomTabComponent.setCurCenterContainerVisible(false)
                            recordBottomTabComponent.setRecordBottomViewVisible(false)
                            albumDockerBarApi?.setForbidRecord(true)
                        }
                        is RecordActionEvent.MVRecordStop -> {
                            recordBottomTabComponent.setCurCenterContainerVisible(true)
                            recordBottomTabComponent.setRecordBottomViewVisible(true)
                            albumDockerBarApi?.setForbidRecord(false)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
            }
        }
    }

    /** 销毁时的打点 */
    override fun onDestroy() {
        super.onDestroy()
        trackAddYoursRecordPerformance(start = false)
    }

    override fun onResume() {
        // After the base resume, visibility is reapplied from addYoursEnabled. It is forced to
        // false in retake or editor-pro mode.
        super.onResume()

        // 恢复页面时，按当前录制模式设置贴纸可见性
        setAddYoursStickerVisible(
            !shortVideoContext.cameraComponentModel.isRetakeMode &&
                !shortVideoContext.cameraComponentModel.isEditorProRecordMode &&
                addYoursEnabled
        )
    }

    // 选中贴纸时先请求登录
    override fun onStickerSelected(option: StickerModel) {
        // Opening the editor happens only inside the login callback, so it depends on requestLogin
        // invoking that callback.
        AddYoursLoginHelper.requestLogin(
            ActivityResolver.resolve(this),
            AddYoursLoginHelper.loginScene()
        ) {
            AddYoursUtils.openEdit(ActivityResolver.resolve(this), shortVideoContext, option)
        }
    }

    override fun openAddYoursSticker() {
        // If an Add Yours sticker already exists, it is hidden and then selected by its id, and
        // the return skips the lookup below.
        infiniStickerApi?.getStickers(StickerType.ADD_YOURS)?.firstOrNull()?.let { model ->
            // 已有 Add Yours 贴纸时先隐藏
            setAddYoursStickerVisible(false)
            // 切换至 Add Yours 贴纸
            infiniStickerApi?.setStickerIndex(StickerType.ADD_YOURS, model.stickerId)
            return
        }

        // 没有现成的 Add Yours 贴纸时，按进入方式查找
        val enterMethod = shortVideoContext.creativeModel.stickerModel.addYoursStickerExtras
            .firstOrNull()?.addYoursEnterMethod ?: "shoot_page_entrance"
        // The lookup uses the enter method from the first sticker extras, or "shoot_page_entrance"
        // when there are none, and ignores the result callback.
        infiniStickerApi?.findSticker(StickerType.ADD_YOURS, enterMethod) { }
    }

    override fun shouldAutoEnterStickerEdit(): Boolean {
        val extras = shortVideoContext.creativeModel.stickerModel.addYoursStickerExtras.firstOrNull()
        // An explicit autoEnterStickerEdit on the first extras wins. Otherwise both the Add Yours
        // record check and the feature flag must be true.
        return if (extras != null && extras.autoEnterStickerEdit) {
            true
        } else {
            AddYoursUtils.isAddYoursRecord(shortVideoContext) &&
                AddYoursFeatureFlag.enabled.value
        }
    }

    // 设置 Add Yours 贴纸的可见性，隐藏时同时通知贴纸 API
    override fun setAddYoursStickerVisible(visible: Boolean) {
        // 重拍或专业编辑录制模式下不显示
        if (visible &&
            (
                shortVideoContext.cameraComponentModel.isRetakeMode ||
                    shortVideoContext.cameraComponentModel.isEditorProRecordMode
                )
        ) {
            // A request to show is dropped in retake or editor-pro mode, while a request to hide
            // always goes through.
            return
        }

        infiniStickerApi?.getStickers(StickerType.ADD_YOURS)?.let { stickers ->
            if (stickers.isNotEmpty()) {
                // Only the first sticker changes. Hiding also passes that sticker to addSticker
                // with false as its first argument.
                stickers[0].isVisible = visible
                if (!visible) {
                    infiniStickerApi?.addSticker(
                        false,
                        "",
                        stickers[0],
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * 录制模式切换时，更新 Add Yours 贴纸的可见性
     */
    fun handleTabStateChange(event: RecordModeChangeEvent) {
        addYoursEnabled = if (event.isEntering) {
            // Entering: enabled only if the new tag is in autoEnterTags and the previous tag is
            // not. Moving from an unlisted tag to PHOTO_SHORT gives true, but moving between two
            // listed tags gives false. Leaving: false if the previous tag is excluded, such as
            // LIVE; otherwise true when the experiment is on or the shoot mode is not the Add
            // Yours one.
            autoEnterTags.contains(event.tag) && !autoEnterTags.contains(event.previousTag)
        } else {
            if (excludedTags.contains(event.previousTag)) {
                false
            } else {
                AddYoursExperiment.isEnabled() || !isAddYoursShootMode()
            }
        }
        setAddYoursStickerVisible(addYoursEnabled)
    }

    /**
     * Add Yours 录制性能打点：开始或结束
     */
    fun trackAddYoursRecordPerformance(start: Boolean) {
        // The edit model is refreshed before both the start and end calls of the span.
        EditModelHelper.refreshEditModel(shortVideoContext)
        if (start) {
            PerformanceMonitor.start(
                "tool_performance_add_yours_record",
                processInfoProvider.provide(),
                -1L,
                null,
                null
            )
        } else {
            PerformanceMonitor.end("tool_performance_add_yours_record")
        }
    }

    fun launchTopicLoad(
        presenter: AddYoursStickerPresenter,
        creationId: String?,
    ) {
        // Each call starts a new scope on the IO dispatcher, so loadTopicGuide runs off the
        // calling thread and uses the shared, lazily created topicRepo.
        CoroutineScope(Dispatchers.IO).launch {
            presenter.loadTopicGuide(topicRepo, creationId)
        }
    }
}
