/*
 * Wraps a lazily built sticker editor limited to text stickers and exposes add, commit, select and
 * text-fetch operations through it. The first access to editor runs createEditor, so any of these
 * calls can build the editor. createEditor builds the configs, creates the manager over the
 * preview and panel containers, attaches a text sticker listener, registers a gesture item over
 * the manager's sticker pool, and starts the manager's service. That gesture item is shared state:
 * setGestureEnabled registers or unregisters it, and onDestroy unregisters and clears it. The
 * fade-out and user-header helpers do not depend on the editor.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

/**
 * 文本贴纸编辑组件。
 *
 * 持有贴纸编辑器实例，负责手势注册、文本贴纸的添加/提交/选中以及容器的显示。
 */
class StickerEditorFragment(
    override val diContainer: DiContainer,
    private val viewHost: EditorLauncher,
    private val previewContainer: FrameLayout,
    private val panelContainer: FrameLayout
) : BaseComponent(), TextStickerEditApi, DiContainerOwner {

    /** 预览服务 */
    val editPreviewApi: EditorController by diOptional(diContainer, EditorController::class.java, null)

    /** 编辑数据模型 */
    val model: EditStore by di(diContainer, EditStore::class.java, null)

    /** 宿主 Activity */
    private val activity: Activity by di(diContainer, Activity::class.java, null)

    /** 手势服务 */
    private val gestureService: GestureInteractor by di(diContainer, GestureInteractor::class.java, null)

    /** 顶部栏 API */
    val topBarApi: TextStickerEditViewLite by di(diContainer, TextStickerEditViewLite::class.java, null)

    /** 底部栏 API */
    val bottomBarApi: EditStateChecker by diOptional(diContainer, EditStateChecker::class.java, null)

    /** 文本编辑面板 API */
    val textEditPanelApi: ImageEditHost by diOptional(diContainer, ImageEditHost::class.java, null)

    /** 视频发布模型 */
    val publishModel: VideoPublishEditModel by lazy { model.videoPublishEditModel }

    /** 编辑回调，首次访问时创建 */
    private val callbackApi: StickerEditCallback by lazy { createCallbackApi() }

    /** 贴纸编辑器实例，首次访问时创建 */
    val editor: StickerEngine by lazy { createEditor() }

    /** 已注册的手势项，销毁时取消注册 */
    private var gestureItem: GestureInteractItem? = null

    /** 创建文本贴纸事件监听 */
    private fun createStickerListener(): StickerEventListener =
        TextStickerListener(this, TextStickerModel::class.java)

    /** 创建文本贴纸支持对象 */
    fun createTextStickerSupport(): TextStickerSupport =
        TextStickerSupportImpl(this)

    /** 创建贴纸编辑器实例 */
    fun createEditor(): StickerEngine {
        // 贴纸编辑配置：文本贴纸，限制 35 个
        val config = AbilityHost(
            StickerType.TEXT,
            35,
            true,
            true,
            true,
            false,
            true,
            arrayListOf(2, 1),
            Pair(0.5f, 2.0f),
            false,
            false,
            false,
            false,
            true,
            true,
            StickerExtraConfig(0)
        )
        // The resource directory comes from the path service for the publish model's creative
        // info. Reading publishModel here also triggers its lazy read from model.
        val path = ServiceLocator.getInstance()
            .getCreativeService()
            .getPathService()
            .getResourceDir(publishModel.creativeInfo, CreativeResourceType.TEXT_STICKER)
        // Spacing is the LayoutSpacing value only when EditModelUtils approves this publish model,
        // and 0 otherwise. The result feeds the editor config.
        val spacing = if (EditModelUtils.shouldApplySpacing(publishModel)) LayoutSpacing.getSpacing() else 0
        val editorModel = StickerEditorConfig(
            path,
            null,
            0,
            null,
            null,
            false,
            false,
            false,
            false,
            arrayListOf(config),
            StickerEditMode.IMAGE_GLOBAL_EDIT,
            false,
            false,
            false,
            spacing,
            false
        )
        // Reading callbackApi here creates the callback on first use. The manager receives both
        // containers, so its views live in them.
        val edit = StickerManager(
            activity,
            previewContainer,
            panelContainer,
            editorModel,
            callbackApi,
            viewHost
        )
        edit.addStickerEventListener(createStickerListener())

        // The item is stored before it is registered so that setGestureEnabled and onDestroy can
        // reach it later. If createEditor is called again, this field holds only the newest item.
        gestureItem = GestureInteractItem(250, edit.stickerPool)
        gestureService.register(gestureItem!!)
        // The lazy editor property caches this initialized manager, so later calls reuse it.
        edit.initService()
        return edit
    }

    /** 返回回调接口 */
    fun createCallbackApi(): StickerEditCallback =
        TextStickerEditCallback(this)

    /* ---------- 内部实现 ---------- */

    @Suppress("UNCHECKED_CAST")
    override fun getTextSticker(): List<TextStickerModel> =
        editor.getStickersByType(StickerType.TEXT).map { it } as List<TextStickerModel>

    /**
     * 尝试添加文本贴纸（如果达到数量上限则提示）。
     */
    override fun tryAddTextSticker(): Boolean {
        // This matches the 35 passed to the text config in createEditor. With 35 text stickers
        // present, the toast shows and false is returned. With 34, a new sticker is opened and
        // true is returned.
        val maxCount = 35
        if (editor.getStickersByType(StickerType.TEXT).size >= maxCount) {
            ToastHelper.show(
                activity,
                1035,
                CreativeToastBuilder().apply {
                    message(activity.resources.getString(2131834101))
                }
            )
            return false
        }
        // Opens a new text sticker with empty initial text and a callback that ignores its result.
        // True only means the open was requested.
        editor.openSticker(StickerType.TEXT, null, null, "") { _, _, _ -> }
        return true
    }

    /** 构建当前用户的头像、昵称与展示 ID 信息 */
    fun buildUserHeader(): MentionState {
        // With no current user the avatar is null, and the nickname lookup below still receives
        // that null user.
        val avatarThumb: UrlModel? = ServiceLocator.getInstance()
            .getAccountService()
            .getCurrentUser()?.getAvatarThumb()
        // When the prefix is enabled, a nickname such as abc becomes @abc.
        val displayName = if (DisplayConfig.showAtPrefix()) {
            "@${UserNameUtils.getNickname(ServiceLocator.getInstance().getAccountService().getCurrentUser(), ActivityResolver.resolveContext(this).resources)}"
        } else {
            UserNameUtils.getNickname(ServiceLocator.getInstance().getAccountService().getCurrentUser(), ActivityResolver.resolveContext(this).resources)
        }
        // The name text size is 17 or 15, chosen by the large-text flag.
        val nameSize = if (DisplayConfig.useLargeText()) 17f else 15f
        // The string template turns whatever getDisplayId returns into a String.
        val displayId = "${UserNameUtils.getDisplayId(ActivityResolver.resolveContext(this), ServiceLocator.getInstance().getAccountService().getCurrentUser())}"
        // A null nickname becomes an empty name.
        return MentionState(
            avatarThumb = avatarThumb,
            name = displayName ?: "",
            nameSize = nameSize,
            displayId = displayId
        )
    }

    /**
     * 提交列表中的文本贴纸。
     */
    override fun commitStickers(list: List<TextStickerModel>) {
        // Each sticker is committed on its own with COMMIT mode. An empty list commits nothing.
        if (list.isNotEmpty()) {
            for (textSticker in list) {
                editor.updateStickerAndCommit(textSticker, CommitMode.COMMIT)
            }
        }
    }

    /**
     * 从 editor 取出贴纸文本。
     */
    override fun fetchStickerTexts(onResult: (Map<Int, String>) -> Unit) {
        // The result arrives through onResult as a map from integer keys to text, not as a return
        // value.
        editor.fetchStickerMap(onResult)
    }

    /* ---------- 渐变动画 ---------- */

    /**
     * 淡出动画。
     *
     * @param durationMillis 动画时长
     */
    fun animateFadeOut(
        view: View,
        durationMillis: Long,
        onStart: Function0<Unit>,
        onEnd: Function0<Unit>
    ): ValueAnimator {
        // Starting from the current alpha lets a partly faded view continue. For example, alpha
        // 0.6 with 300 ms reaches 0 after 300 ms.
        val animator = ValueAnimator.ofFloat(view.alpha, 0f)
        animator.duration = durationMillis
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue
            // Any non-Float animated value sets alpha straight to 0.
            view.alpha = if (value is Float) value else 0f
        }
        // The listener runs onStart and onEnd around the animation for the given view.
        animator.addListener(FadeOutAnimatorListener(view, onStart, onEnd))
        animator.start()
        // The animator is returned already started, so the caller can cancel it.
        return animator
    }

    /* ---------- 生命周期 ---------- */

    override fun onCreate() {
        super.onCreate()
        // 编辑器 lazy 初始化，无需显式调用
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null guard covers destruction before the editor was ever built. Clearing the field
        // stops a later setGestureEnabled(true) from re-registering the item.
        gestureItem?.let { gestureService.unregister(it) }
        gestureItem = null
    }

    override fun hide() {
    }

    /**
     * Both containers become visible together.
     */
    override fun show() {
        ViewUtils.setVisibility(View.VISIBLE, previewContainer)
        ViewUtils.setVisibility(View.VISIBLE, panelContainer)
    }

    /** 注册或注销手势项 */
    override fun setGestureEnabled(enabled: Boolean) {
        // Before the editor exists gestureItem is null, so both branches do nothing.
        if (enabled) {
            gestureItem?.let { gestureService.register(it) }
        } else {
            gestureItem?.let { gestureService.unregister(it) }
        }
    }

    /** 选中指定贴纸 */
    override fun selectSticker(uuid: Int) {
        // Selects the sticker with this uuid in COMMIT mode.
        editor.select(uuid, null, true, CommitMode.COMMIT)
    }

    /* ---------- 协议 ---------- */

    /** 返回自身作为对外 API 组件 */
    override fun getApiComponent(): ApiComponent {
        // Returns this component as the API object.
        asResultCallback()
        return this
    }

    fun asResultCallback(): TextStickerEditApi = this
}
