/*
 * Acts as the edit-page scene: it pulls its collaborators from the given DI container, keeps an
 * EditState flow with loading/ready flags and a top-offset progress value, and decides what
 * leaving the page does. onCreate attaches a lifecycle adapter, and onDestroy detaches it and
 * resets NewEdit.started. updateProgress sends a recomputed offset both to the state and to an
 * emitter that observeProgress listeners read. onEditExit reports timing, then walks a chain of
 * checks where each matching branch returns early; the back-press branch returns only when
 * handleBack reports true, and otherwise captions are hidden at the end.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.BackHandler2
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import dm.DmConfig

/**
 * 编辑页场景
 */
class EditPageScene(
    private val dataChannel: DiContainer,
    private val adapter: SceneHost
) : BaseComponent(), DiContainerOwner, BackButtonHost {

    /**
     * Read once at construction. A negative value makes the bundle load through bundleLazy;
     * otherwise getSceneBundle caches it on first use.
     */
    private val launchMode: Int = SceneBundleConfig.mode
    private var cachedBundle: Bundle? = null
    private var rootView: View? = null

    override val diContainer: DiContainer get() = dataChannel

    val parentScene: SceneHost get() = adapter

    // 依赖注入
    private val editPreviewApi: EditPreviewApi by DiProperties.inject(diContainer, EditPreviewApi::class.java, null)
    private val editExitApi: EditExitApiComponent? by DiProperties.injectOptional(diContainer, EditExitApiComponent::class.java, null)
    private val aiLivePhotoApi: AILivePhotoApi? by DiProperties.injectOptional(diContainer, AILivePhotoApi::class.java, null)
    private val editStickerScene: IEditStickerScene? by DiProperties.injectOptional(diContainer, IEditStickerScene::class.java, null)
    private val changeAvatarComponent: ChangeAvatarApiComponent? by DiProperties.injectOptional(diContainer, ChangeAvatarApiComponent::class.java, null)

    private val apiHost: BackButtonHost = this

    // 内部状态
    private val _state = StateFlowFactory.create(
        EditState(progress = createProgressEmitter(editPreviewApi.getProgressData().value ?: 0, true))
    )
    /**
     * Read-only view of _state. Its first progress is editPreviewApi's current progress (0 when
     * null), passed through createProgressEmitter, so editPreviewApi must be declared above
     * _state.
     */
    override val state: StateSource<EditState> get() = _state

    val editModel: VideoPublishEditModel by DiProperties.inject(diContainer, VideoPublishEditModel::class.java, null)

    // launchMode 小于 0 时延迟读取 Scene Bundle
    private var bundleLazy: Lazy<Bundle?>? = if (launchMode < 0) {
        // Created only when launchMode < 0, which is the same test getSceneBundle uses before it
        // applies !!.
        lazy { SceneBundleUtils.getBundle(parentScene) }
    } else null

    /**
     * Written only by updateProgress, so the initial offset in _state is not emitted here.
     */
    private val progressEmitter = BackHandler2<Int>(null)

    /**
     * Lazy, so the adapter is first built by attach in onCreate.
     */
    private val lifecycleHelper by lazy {
        UnifiedSceneLifecycleAdapter(this)
    }

    override val apiComponent: ApiComponent get() = apiHost

    fun getBackButtonHost(): BackButtonHost = apiHost

    override fun getProgressValue(): Int = _state.value.progress

    override fun onCreate() {
        super.onCreate()
        if (SocialEditModelHelper.isFromSocial(editModel)) {
            NewEdit.startIfNeeded()
        }
        lifecycleHelper.attach()
    }

    override fun onDestroy() {
        lifecycleHelper.detach()
        NewEdit.started = false
        super.onDestroy()
    }

    override fun setHostView(view: View) {
        rootView = view
    }

    override fun setLoading(loading: Boolean) {
        // Both flags take the same value, so onEditExit runs only after setLoading(true) and is
        // skipped after setLoading(false).
        _state.value = _state.value.copy(isLoading = loading, isReady = loading)
    }

    /**
     * The argument is a raw offset. It is adjusted the same way as the initial state value and
     * then stored in both places.
     */
    override fun updateProgress(novelId: Int) {
        val progress = createProgressEmitter(novelId, true)
        progressEmitter.value = progress
        _state.value = _state.value.copy(progress = progress)
    }

    override fun observeProgress(owner: LifecycleOwner, function: (Int) -> Unit) {
        progressEmitter.observe(this) { function(it) }
    }

    override fun onEditExit() {
        if (!_state.value.isReady) return

        // 性能打点
        val appRunTime = getSceneBundle()?.let { SceneTimer.getTimerStart(it) } ?: -1L
        // Elapsed times from the timer start. With start 1000, editUiFFD 1500 and editFFD 1800, t1
        // is 500 and t2 is 800. Without a bundle, the start is -1.
        val t1 = editModel.creativeModel.ffdEventReport.editUiFFD - appRunTime
        val t2 = editModel.creativeModel.ffdEventReport.editFFD - appRunTime
        KeyEventReporter.reportPerformance(
            "tool_performance_enter_edit_page", editModel.creationId,
            DraftParamUtil.getCreationMode(editModel, null),
            appRunTime, t2, t1, 0, "exit",
            editModel.enterFrom ?: "",
            getContentSource(editModel),
            getContentType(editModel),
            false, false, false
        )

        // Runs before every exit check, so it happens on every exit that passes the ready check.
        editStickerScene?.resetState()

        // 草稿来源为 7 或 8 时弹窗
        if (editModel.mDraftToEditFrom == 7 || editModel.mDraftToEditFrom == 8) {
            // The remaining checks and the caption update are skipped.
            editExitApi?.showPopup(true, "clickPopupFromEdit", "video_edit_page")
            return
        }

        // AI Live Photo 拦截
        if (editModel.getAILivePhotoModel().isEnabled && aiLivePhotoApi != null) {
            // Runs only when the model flag is on and the API was injected.
            aiLivePhotoApi?.clearDraftState(null)
            return
        }

        // 退出弹窗拦截
        if (editModel.isMultiSegment && ServiceLocator5.get().getToolsService().isExitDialogEnabled()) {
            editExitApi?.showExitDialog()
            return
        }

        // Retake 拦截
        if (editModel.isRetakeVideo) {
            // Retake videos end exit handling here with nothing else done.
            return
        }

        // Avatar 拦截
        if (editModel.isAvatarFlow && (
                editModel.creativeModel.changeAvatarModel.isSingletonRecover ||
                !editModel.mIsFromDraft)) {
            // Runs when the avatar flow is singleton-recovered or did not come from a draft.
            changeAvatarComponent?.restoreAvatar()
            return
        }

        // 处理返回键拦截
        if (BackPressPolicy.shouldIntercept() || DeviceChecker2.isLowEnd()) {
            // Runs only after setHostView has supplied a view. A false result from handleBack
            // falls through to the caption update.
            rootView?.let { view ->
                if (editExitApi?.handleBack(view) == true) return
            }
        }

        // Reached only when no earlier branch returned.
        CaptionVisibilityHelper.updateVisibility(editPreviewApi, false, 3)
    }

    // 内部工具方法

    // 未登录且开关打开时，根据顶部布局重新计算偏移
    private fun createProgressEmitter(novelId: Int, includeStatusBar: Boolean): Int {
        // Returns the input unchanged unless the top-bar switch is on and the user is logged out.
        // In that case it returns topMargin + dp(12) - dp(24.5), plus the status bar height when
        // immersive, clamped at 0. For example, at density 2 a topMargin of 100 gives 100 + 24 -
        // 49 = 75.
        var result = novelId
        if (EditTopBarConfig.isEnabled() && !ServiceLocator5.get().getAccountService().isLoggedIn) {
            // With no layout helper the offset becomes 0, not the input.
            val layoutHelper = DmConfig.layoutHelper ?: return 0
            var topMargin = layoutHelper.getLayoutParams(adapter.requireActivity()).topMargin +
                PixelUtils.round(DimenUtils.dp(12)) - PixelUtils.round(DimenUtils.dp(24.5))
            if (includeStatusBar && layoutHelper.isImmersive()) {
                topMargin += ScreenUtils.getStatusBarHeight(adapter.requireActivity())
            }
            result = Math.max(topMargin, 0)
        }
        return result
    }

    private fun getSceneBundle(): Bundle? {
        if (launchMode < 0) {
            // bundleLazy is non-null exactly in this branch.
            return bundleLazy!!.value
        }
        // Only a non-null bundle is cached. A null result is fetched again on the next call.
        return cachedBundle ?: SceneBundleUtils.getBundle(parentScene).also { cachedBundle = it }
    }
}
