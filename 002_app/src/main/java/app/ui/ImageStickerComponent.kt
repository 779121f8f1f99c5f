/*
 * Hosts the sticker layer for one image on the edit page. On creation it inflates the sticker view
 * from a stub, builds the sticker engine with per-type settings and registers the engine's touch
 * listener with the gesture host. It then forwards add, select, remove and query calls to that
 * engine. Saved sticker models from the image's data are committed in two passes, each guarded by
 * a flag so it runs once: forced-render text stickers, then everything else when the second-page
 * state changes. Presenters and services come from the root component or the DI container, through
 * Kotlin lazy delegates when the mode flag is negative or nullable caches otherwise.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import online.lihon.tiktok.R

/**
 * rootProvider is invoked each time a presenter or service is looked up and not yet held by a lazy
 * delegate or cache, so the root component is obtained on demand rather than at construction.
 */
class ImageStickerComponent(
    override val diContainer: DiContainer,
    val stubView: ViewStub,
    val parentLayout: FrameLayout,
    val creativeInfo: CreativeInfo,
    val imageData: SingleImageData,
    val rootProvider: () -> BaseUiComponent,
) : BaseComponent(), StickerManager, DiContainerOwner, StatePresenter {

    // Lazy mode when flagsValue < 0
    private val flagsValue = FeatureFlags52.mode

    // Page state observation
    private val pageState: EditPreviewApiWithCancel? = diContainer.resolve(null, EditPreviewApiWithCancel::class.java)

    // Region: Gesture interaction service
    private val gestureService: EditorHost by diContainer.inject(EditorHost::class.java, null)

    // Region: Publish edit model
    val publishEditModel: VideoPublishEditModel by diContainer.inject(VideoPublishEditModel::class.java, null)

    // Region: AddYours API
    val addYoursApi: AddYoursListener? by diContainer.injectLazy(AddYoursListener::class.java, null)

    // Region: Global sticker editor API
    val imageGlobalStickerApi: StickerEditor2? by diContainer.injectLazy(StickerEditor2::class.java, null)

    // --- Field group: Lazy flag consumers (active only in lazy mode) ---
    private val textPresenterLazy: Lazy<TextStickerPresenter>? =
        if (flagsValue < 0) lazy { rootProvider().captionTimeline() } else null
    /**
     * Prefers the root's pageSource and falls back to the container. A Kotlin lazy runs its
     * initializer once and keeps even a null result, so in lazy mode a missing presenter is not
     * looked up again; the cache path in getStickerPresenter retries while the cache is null.
     */
    private val stickerPresenterLazy: Lazy<StickerPresenter?>? =
        if (flagsValue < 0) lazy {
            rootProvider().pageSource ?: diContainer.resolve(null, StickerPresenter::class.java)
        } else null
    private val activityServiceLazy: Lazy<ActivityService?>? =
        if (flagsValue < 0) lazy {
            (rootProvider() as? ActivityHolder)?.activityService
                ?: diContainer.resolve(null, ActivityService::class.java)
        } else null
    /**
     * Same root-then-container lookup as the other lazy fields, used by getEditorPresenter when
     * flagsValue < 0; each of these fields is null otherwise, so the getters never touch them in
     * non-lazy mode.
     */
    private val editorPresenterLazy: Lazy<EditorPresenter?>? =
        if (flagsValue < 0) lazy {
            rootProvider().editorPresenter ?: diContainer.resolve(null, EditorPresenter::class.java)
        } else null

    // Region: Article sticker API
    val articleStickerApi: ArticleStickerApi3? by diContainer.injectLazy(ArticleStickerApi3::class.java, null)

    // Region: Second page state
    val editSecondPageState: ContactStateHolder? by diContainer.injectLazy(ContactStateHolder::class.java, null)
    /**
     * These caches are used only when flagsValue >= 0. Because the getters test them with ?:, a
     * null entry means not yet found, and the lookup is repeated on the next call.
     */
    private var editorPresenterCache: EditorPresenter? = null
    private var textPresenterCache: TextStickerPresenter? = null
    private var activityServiceCache: ActivityService? = null
    private var stickerCallbackCache: EditService2? = null
    private var stickerPresenterCache: StickerPresenter? = null

    // Region: Lazy flag consumer
    private val editServiceLazy: Lazy<EditService2>? =
        if (flagsValue < 0) lazy { createStickerCallback() } else null
    /**
     * Building this wrapper reads publishEditModel through its delegate while the object is being
     * initialized, not on first use.
     */
    private val editModelHolder = PublishEditModelWrapper(publishEditModel)
    // Region: Isolate clip edit API
    val isolateClipEditApi: EditPanel? by diContainer.injectLazy(EditPanel::class.java, null)
    // Region: Editor view
    private lateinit var stickerLayout: FrameLayout
    /**
     * Assigned in onCreate; members that use stickerManager without an isInitialized check require
     * onCreate to have run first.
     */
    private lateinit var stickerManager: StickerEngine
    /**
     * Flags for the two commit passes; each is set at the start of its pass, so later calls return
     * at once.
     */
    private var textStickersCommitted = false
    private var allStickersCommitted = false

    private fun createStickerItemListener(): StickerItem8 = StickerItemListener(this)

    /**
     * Order matters: type settings and draft info are built first, then the stub is inflated so
     * the presenter gets stickerLayout as its preview view, then listeners and the gesture item
     * are registered before initService, and global-sticker observers are attached last.
     */
    private fun createStickerManager(): StickerEngine {
        // Only the MENTION entry uses this shared default size; the other types give their own
        // size or null.
        val defaultSize = StickerSizeDefaults.defaultSize()
        // A mutable ArrayList, so the optional ARTICLE entry can be appended after the four fixed
        // types.
        val callbacks = arrayListOf(
            StickerCallbacks3(
                type = StickerType.PICTURE_HASHTAG_SINGLE,
                limit = 35,
                movable = true,
                scalable = true,
                rotatable = true,
                clickable = true,
                defaultClickable = true,
                supportedTypes = arrayListOf(2),
                stickerConfig = DefaultStickerConfig(4),
            ),
            StickerCallbacks3(
                type = StickerType.PICTURE_HASHTAG_EMBED,
                limit = 35,
                movable = true,
                scalable = true,
                rotatable = true,
                clickable = false,
                defaultClickable = true,
                supportedTypes = arrayListOf(2),
                defaultSize = null,
                stickerConfig = DefaultStickerConfig(3),
            ),
            StickerCallbacks3(
                type = StickerType.TEXT,
                limit = 0,
                movable = true,
                scalable = true,
                rotatable = true,
                clickable = true,
                defaultClickable = true,
                supportedTypes = arrayListOf(2, 1),
                defaultSize = Pair(0.2f, 10.0f),
                autoDown = true,
                stickerConfig = DefaultStickerConfig(6),
            ),
            StickerCallbacks3(
                type = StickerType.MENTION,
                limit = 0,
                movable = false,
                scalable = false,
                rotatable = false,
                clickable = false,
                defaultClickable = true,
                supportedTypes = arrayListOf(2),
                defaultSize = defaultSize,
                autoDown = false,
                isSticker = false,
                showFromSticker = true,
                showInPanel = true,
                stickerConfig = DefaultStickerConfig(5),
            ),
        )

        // 如果ArticleService启用，添加ARTICLE贴纸类型
        ArticleServiceHolder.articleService.value?.articleConfig()?.let { articleConfig ->
            callbacks.add(
                StickerCallbacks3(
                    type = StickerType.ARTICLE,
                    limit = 0,
                    movable = true,
                    scalable = true, // 可缩放
                    rotatable = true, // 可旋转
                    clickable = true,
                    defaultClickable = true,
                    supportedTypes = arrayListOf(2),
                    defaultSize = Pair(0.75f, 3.0f),
                    stickerConfig = articleConfig,
                )
            )
        }

        // When AiLiveExclusionChecker.isExcluded is true, isAigcScene is false,
        // exportWithEmbeddingFix is true and zIndexMode comes from LayoutSpacing. When it is
        // false, these are true, false and 0.
        val stickerInfo = StickerInfo(
            draftId = PathBuilder2.buildPath(
                ServiceLocator5.get().services.getPathService(),
                creativeInfo, DraftBizType.IMAGE_STICKER, null, false, 12
            ),
            enableVideoPositionOptimization = true,
            callbacks = callbacks,
            editSource = StickerSource.IMAGE_NON_GLOBAL_EDIT,
            isAigcScene = !AiLiveExclusionChecker.isExcluded(publishEditModel),
            exportWithEmbeddingFix = AiLiveExclusionChecker.isExcluded(publishEditModel),
            zIndexMode = if (AiLiveExclusionChecker.isExcluded(publishEditModel)) LayoutSpacing.spacing() else 0,
            fixTemplateZIndex = AbTestManager.getInstance()
                .getBooleanValue(31744, "tt_photo_template_fix_z_index", true, true),
            fixZIndex = AbTestManager.getInstance()
                .getBooleanValue(31744, "tt_photo_template_fix_z_index", true, true),
        )

        // ViewStub inflates whatever layoutResource holds at inflate time, so it is set just
        // before. A ViewStub can be inflated only once, so createStickerManager must run at most
        // once per stub.
        stubView.layoutResource = R.layout.fh4
        stickerLayout = ViewUtils.inflate(stubView) as FrameLayout
        // The stickerCallback argument comes from getStickerCallback, so this presenter shares the
        // one EditService2Impl that the component creates.
        val r = NoticePresenter(
            stickerInfo = stickerInfo,
            diComponent = this,
            context = ActivityResolver.activityOf(this),
            previewView = stickerLayout,
            editorView = parentLayout,
            stickerCallback = getStickerCallback(),
        )
        // The item listener wraps this component, so engine item events are routed back through
        // it.
        r.addStickerCallback(createStickerItemListener())
        // Without this registration, touches handled by the gesture host would not reach the
        // sticker presenter.
        gestureService.addItem(GestureInteractItem(250, r.touchListener))
        // initService runs only after the sticker callback and gesture item are in place.
        r.initService()

        // Both branches resync global stickers on each change. The first observes with this
        // component's lifecycle, and the second observes state with the component as owner.
        if (ExperimentFlags.isEnabled()) {
            imageGlobalStickerApi?.observeStickers(lifecycle, this) { r.syncGlobalStickers() }
        } else {
            imageGlobalStickerApi?.observeState(this) { r.syncGlobalStickers() }
        }

        // The guide view is built only when the article flag is enabled; its callback reports the
        // page through trackImageStickerPage.
        if (ArticleFlags.get()?.isEnabled() == true) {
            AddYoursGuideView(r).build().callback = { trackImageStickerPage() }
        }
        return r
    }

    /**
     * Each emission of the watched state key calls commitHashtagAndOtherStickers, and that
     * method's flag turns every emission after the first into a no-op.
     */
    private fun observeSecondPageState() {
        editSecondPageState?.observeStates(
            listOf(EditStateKeys.state),
            this
        ) { commitHashtagAndOtherStickers() }
    }

    /**
     * Null when the page-state API is not in the container or holds no data yet.
     */
    fun getCurrentSticker(): EditorState4? {
        return pageState?.getStateData()?.value
    }

    /**
     * Returns early when the experiment check passes. Otherwise it asks the engine for a mention
     * sticker with no holder, no params, an empty id and a callback that does nothing.
     */
    override fun addMentionSticker() {
        if (ExperimentManager3.instance.getExperimentSettings()
                .isEnabledWith { addMentionSticker() }
        ) return
        stickerManager.addStickerInternal(StickerType.MENTION, null, null, "") {}
    }

    override fun addHashtagSingleSticker() {
        stickerManager.addStickerInternal(StickerType.PICTURE_HASHTAG_SINGLE, null, null, "") {}
    }

    override fun createStickerApiProvider(): StickerApiProvider = ImageStickerApiProvider(this)

    /**
     * Returns this component typed as its StickerManager interface; getApiComponent hands out the
     * same object.
     */
    fun asApiComponent(): StickerManager = this
    override fun getApiComponent(): ApiComponent = asApiComponent()

    // Stickers
    override fun commitTextStickers() {
        // The flag is set before the saved data is checked, so a null stickerInfoNewEngine still
        // marks this pass as done.
        if (textStickersCommitted) return
        textStickersCommitted = true
        imageData.stickerInfoNewEngine?.let {
            // Initialization is ensured only when there is saved data, and before any model is
            // committed.
            BootstrapInit.ensureInit()
            // Only text models with forceEffectRender are committed here; the rest wait for
            // commitHashtagAndOtherStickers. Between the two passes, each saved text model is
            // committed once.
            it.textStickerModels.forEach { model ->
                if (model.forceEffectRender) stickerManager.commitStickerModel(
                    model,
                    CommitMode.COMMIT
                )
            }
        }
    }

    /**
     * Commit order is single hashtags, embedded hashtags, non-forced text, mentions, then article
     * stickers, all in COMMIT mode. Like the text pass, it is skipped for good once run, even if
     * there was no saved data.
     */
    override fun commitHashtagAndOtherStickers() {
        if (allStickersCommitted) return
        allStickersCommitted = true
        imageData.stickerInfoNewEngine?.let {
            BootstrapInit.ensureInit()
            it.hashStickersSingle.forEach { stickerManager.commitStickerModel(it, CommitMode.COMMIT) }
            it.hashStickersEmbed.forEach { stickerManager.commitStickerModel(it, CommitMode.COMMIT) }
            it.textStickerModels.forEach {
                if (!it.forceEffectRender) stickerManager.commitStickerModel(
                    it,
                    CommitMode.COMMIT
                )
            }
            it.mentionStickerModels.forEach { stickerManager.commitStickerModel(it, CommitMode.COMMIT) }
            it.articleStickers.forEach { stickerManager.commitStickerModel(it, CommitMode.COMMIT) }
        }
    }

    /**
     * stickerManager is assigned before the state observer is attached because the observer's
     * callback commits through stickerManager.
     */
    override fun onCreate() {
        super.onCreate()
        stickerManager = createStickerManager()
        observeSecondPageState()
    }

    /**
     * The view getters return null until the stub has been inflated in createStickerManager.
     */
    override fun getLayoutView(): View? = if (::stickerLayout.isInitialized) stickerLayout else null
    override fun getPreviewView(): View? =
        if (::stickerLayout.isInitialized) stickerManager.surface.getPreviewView() else null
    override fun getEditorView(): View? =
        if (::stickerLayout.isInitialized) stickerManager.surface.getContainer().getView() else null
    override fun onReleased() {}
    /**
     * Unlike the view getters, these two have no initialization check.
     */
    override fun isEditorReady(): Boolean = stickerManager.surface.isReady()
    override fun getStickerList(): List<StickerModel>? = stickerManager.getStickers()

    /**
     * Commits the model in COMMIT mode and returns whatever the engine returns for that commit.
     */
    override fun addSticker(model: StickerModel): StickerModel? {
        return stickerManager.commitStickerModel(model, CommitMode.COMMIT)
    }

    override fun getStickersByType(type: StickerType): List<StickerModel>? =
        stickerManager.getStickersByType(type)

    /**
     * Deletes by position; the second argument to the engine is always null here.
     */
    override fun deleteSticker(index: Int) {
        stickerManager.deleteStickerAt(index, null)
    }
    override fun getStickerAt(index: Int): StickerModel? = stickerManager.getStickerAt(index)
    /**
     * Returns null before onCreate; otherwise the engine's result is taken as the caller's type T.
     */
    override fun <T : Any> getStickerByType(type: StickerType): T? =
        if (::stickerManager.isInitialized) stickerManager.getStickerByType(type) else null
    /**
     * If called before the engine exists, the listener is not registered and the call has no
     * effect.
     */
    override fun setStickerListener(listener: StateWrapper3) {
        if (::stickerManager.isInitialized) {
            stickerManager.updateState { listener.onStickerStateChanged(it) }
        }
    }

    /**
     * Does nothing before inflation. The model's id, or -1 when the model is null, is looked up in
     * the engine, and that result is passed to addStickerInternal as its second argument.
     */
    override fun addStickerWithCallback(
        type: StickerType,
        model: StickerModel?,
        id: String?,
        callback: (StickerModel) -> Unit,
    ) {
        if (!::stickerLayout.isInitialized) return
        val manager = stickerManager
        manager.addStickerInternal(type, manager.findStickerIndex(model?.id ?: -1), null, id, callback)
    }

    override fun addStickerFromHolder(
        type: StickerType,
        holder: StickerHolder<out StickerModel>?,
        params: StickerAddParams?,
        id: String?,
        callback: (StickerModel) -> Unit,
    ) {
        if (!::stickerLayout.isInitialized) return
        stickerManager.addStickerInternal(type, holder, params, id, callback)
    }

    // Text
    fun getPreviewPresenter(): TextStickerPresenter? {
        // In lazy mode the root's captionTimeline is fetched once by the lazy field. Otherwise it
        // is fetched on the first call and cached, and since captionTimeline returns a non-null
        // value the cache is never refilled.
        return if (flagsValue < 0) textPresenterLazy?.value
        else textPresenterCache ?: rootProvider().captionTimeline().also { textPresenterCache = it }
    }

    /**
     * A null result from addSticker passes through the nullable cast as null.
     */
    override fun addTextSticker(model: TextStickerModel): TextStickerModel? {
        asApiComponent()
        return addSticker(model) as TextStickerModel?
    }

    /**
     * Converts the data to a TextStickerModel and commits it through addTextSticker.
     */
    override fun addTextStickerFromData(data: TextStickerData): TextStickerModel? {
        val presenter = asApiComponent()
        presenter.getStickerSize()
        return addTextSticker(TextStickerConverter.toModel(data, true, null))
    }

    /**
     * Each mode gives one EditService2Impl per component: the lazy field creates it once, and the
     * cache is filled on the first non-lazy call.
     */
    fun getStickerCallback(): EditService2? =
        if (flagsValue < 0) editServiceLazy?.value
        else stickerCallbackCache ?: createStickerCallback().also { stickerCallbackCache = it }

    /**
     * Reads layoutParams directly, so the values may be the ViewGroup constants MATCH_PARENT or
     * WRAP_CONTENT rather than pixels. It requires stickerLayout to be inflated.
     */
    override fun getStickerSize(): Pair<Int, Int> =
        Pair(stickerLayout.layoutParams.width, stickerLayout.layoutParams.height)

    /**
     * Creates the image's sticker container if absent, then resizes the model to the image aspect
     * ratio. For example, a container width of 1080 with a ratio of 0.75 gives 1440.0, stored as
     * 1440; toInt truncates any fraction.
     */
    override fun addStickerToImage(model: StickerModel) {
        if (imageData.stickerInfoNewEngine == null) {
            imageData.stickerInfoNewEngine = ImageStickerInfoNewEngine()
        }
        val aspectRatio = imageData.editImageInfo.ratio
        val newHeight = model.baseModel.getContainerWidth() / aspectRatio
        val updatedModel = model.updateMediaSize(Pair(model.baseModel.getContainerWidth(), newHeight.toInt()))
        // Non-empty models are added under their type, and empty ones are cleared by id, so
        // emptying a sticker removes it from the saved data.
        if (updatedModel.isNotEmptyModel()) {
            imageData.stickerInfoNewEngine?.addStickerByType(updatedModel)
        } else {
            imageData.stickerInfoNewEngine?.clearStickerById(updatedModel)
        }

        // Finds the same image in the publish model's album by id. The !== test compares
        // references and reassigns only when the album entry holds a different object; if no image
        // matches, nothing is mirrored.
        val originalImage: SingleImageData? = publishEditModel.imageAlbumData?.imageList?.find { it.id == imageData.id }
        if (imageData.stickerInfoNewEngine !== originalImage?.stickerInfoNewEngine) {
            originalImage?.stickerInfoNewEngine = imageData.stickerInfoNewEngine
        }
    }

    /**
     * Selects by position and commits the selection in COMMIT mode.
     */
    override fun selectSticker(index: Int) {
        stickerManager.selectStickerAt(index, null, true, CommitMode.COMMIT)
    }

    override fun commitSticker(model: StickerModel) {
        stickerManager.removeSticker(model, CommitMode.COMMIT)
    }

    override fun removeStickerAt(index: Int, listeners: List<(StickerModel) -> Unit>?) {
        stickerManager.removeStickerAt(index)
    }

    /**
     * 0 and 4 are View.VISIBLE and View.INVISIBLE; a hidden layer keeps its layout space. Calls
     * before inflation are ignored.
     */
    override fun setVisible(visible: Boolean) {
        if (::stickerLayout.isInitialized) {
            ViewUtils.setVisibility(if (visible) 0 else 4, stickerLayout)
        }
    }

    override fun addStickerCallback(callback: StickerItem8) {
        stickerManager.addStickerCallback(callback)
    }

    override fun removeStickerCallback(callback: StickerItem8) {
        stickerManager.removeStickerCallback(callback)
    }

    override fun trackImageStickerPage() {
        articleStickerApi?.trackPage(ActivityResolver.contextOf(this), "2")
    }

    /**
     * Same two-mode pattern as the other getters: root editorPresenter first, then the container,
     * held by the lazy field or the nullable cache.
     */
    fun getEditorPresenter(): EditorPresenter? {
        return if (flagsValue < 0) editorPresenterLazy?.value
        else editorPresenterCache ?: (rootProvider().editorPresenter
            ?: diContainer.resolve(null, EditorPresenter::class.java)).also { editorPresenterCache = it }
    }

    fun getStickerPresenter(): StickerPresenter? {
        return if (flagsValue < 0) stickerPresenterLazy?.value
        else stickerPresenterCache ?: (rootProvider().pageSource
            ?: diContainer.resolve(null, StickerPresenter::class.java)).also { stickerPresenterCache = it }
    }

    fun getActivityService(): ActivityService? =
        if (flagsValue < 0) activityServiceLazy?.value
        else activityServiceCache ?: ((rootProvider() as? ActivityHolder)?.activityService
            ?: diContainer.resolve(null, ActivityService::class.java)).also { activityServiceCache = it }

    /**
     * Creates a new instance on each call; getStickerCallback is what keeps a single shared one.
     */
    fun createStickerCallback(): EditService2 = EditService2Impl(this)

    override fun addHashtagEmbedSticker() {
        stickerManager.addStickerInternal(StickerType.PICTURE_HASHTAG_EMBED, null, null, "") {}
    }

    /**
     * The current user is looked up separately for the avatar, the name and the label. The name is
     * prefixed with @ when the name-format flag is on, the size is 17f or 15f depending on the
     * wide flag, and a null name becomes an empty string.
     */
    fun buildUserLabel(): MentionState {
        val mentionUrl: UrlModel? = ServiceLocator5.get().getAccountService().getCurrentUser()?.getAvatarThumb()
        val mentionLabel = if (NameFormatFlags.isEnabled())
            "@" + ResourceUtils3.nameOf(
                ServiceLocator5.get().getAccountService().getCurrentUser(),
                ActivityResolver.contextOf(this).resources
            )
        else
            ResourceUtils3.nameOf(
                ServiceLocator5.get().getAccountService().getCurrentUser(),
                ActivityResolver.contextOf(this).resources
            )
        val labelSize = if (NameFormatFlags.isWide()) 17f else 15f
        val subtitle = "" + ResourceUtils3.labelOf(
            ActivityResolver.contextOf(this),
            ServiceLocator5.get().getAccountService().getCurrentUser()
        )
        return MentionState(mentionUrl, mentionLabel ?: "", labelSize, subtitle)
    }

    override fun showStickerGuide(
        show: Boolean,
        text: String?,
        type: Int,
        anchor: GuideAnchor?,
        left: Int?,
        top: Int?,
        right: Int?,
        bottom: Int?,
        listener: GuideListener?,
    ) {
        // Guide requests made before the engine exists are dropped.
        if (::stickerManager.isInitialized) {
            stickerManager.surface.showStickerGuide(show, text, type, anchor, left, top, right, bottom, listener)
        }
    }
}
