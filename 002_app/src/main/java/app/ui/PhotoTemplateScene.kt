/*
 * Hosts the photo template panel of an editing screen: it shows and hides the panel, loads
 * template categories from the repo, and applies a chosen template to the host's editor. Helpers
 * for the panel, template processing and template state are created on first use, either through
 * lazy holders or through nullable caches, depending on versionFlag. applyTemplate takes a model
 * either from a cache or from an asynchronous processing run, pushes it into the editor and posts
 * a TemplateAssetState on the events LiveData, whose observer re-enables preview. Subscriptions
 * live in two bags, one for panel fetches and one for the current apply; setPanelVisible creates
 * the panel bag before fetchPanel adds to it and disposes both on hide.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.AssetType
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo
import online.lihon.tiktok.R
import rxutil.DisposableUtils

class PhotoTemplateScene(
    override val diContainer: DiContainer,
    private val host: PhotoTemplateView,
    private val repo: PhotoTemplateRepo
) : BaseFragment2<PhotoTemplateState, PhotoTemplateArgs>(), DiContainerOwner, BackPressListener2,
    LifecycleAwareHost {
    /**
     * Read once at construction; a negative value routes every helper through the LazyValue
     * holders below, any other value through the nullable caches that the getters fill.
     */
    private val versionFlag = FeatureFlags9.level

    /**
     * These caches stay null while versionFlag is negative, because the getters then return the
     * lazy holders instead.
     */
    private var sceneEditor: CompositeTemplateState? = null

    private var panelControllerInstance: StickerImageHolder? = null

    private var templateStateInstance: TemplateStateStore? = null

    private var picUploaderInstance: PhotoTemplateHolderExtra? = null

    private var loadingDialog: LoadingDialog4? = null

    private var panelDisposables: DisposableBag? = null

    private var repoPath: String? = null

    private var applyDisposable: DisposableBag? = null

    /**
     * Apply request counter; it advances only while the apply race fix flag is on, and its value
     * is handed to ApplyFinishedAction for each non-cached apply.
     */
    private var applyCount: Long = 0

    /**
     * Deep clone of the editor's model taken just before a non-cached apply starts; cleared each
     * time the panel is shown.
     */
    private var appliedModel: NLEModel? = null

    /**
     * Holds templateState.amsInited as it was when the latest applyTemplate call began.
     */
    private var fastApplyFlag = false

    /**
     * Resolved on first access, so it must not be read before the view exists; the cast throws if
     * the view is null or not a ViewGroup.
     */
    private val rootView: LazyValue<ViewGroup> = LazyFactory.lazy {
        view as ViewGroup
    }
    private val events: MutableLiveData<PhotoTemplateEvent> = MutableLiveData()

    init {
        // Registered with the scene as lifecycle owner, so events reach this observer only while
        // the scene is at least started.
        events.observe(this, Observer<PhotoTemplateEvent> {
            when (it) {
                is TemplateAssetState -> {
                    // Preview is re-enabled only once the asset has finished loading; in canvas
                    // mode playback is also resumed.
                    if (!it.isLoading) {
                        host.setPreviewEnabled(true, false)
                        if (host.isCanvasMode()) {
                            editor?.play()
                        }
                    }
                }

                is FaceDetectState -> {
                    host.setPreviewEnabled(true, false)
                }
            }
            // Cleared after handling so a re-attached observer is not handed the same event again;
            // the null this delivers matches no branch.
            events.value = null
        })
    }

    /**
     * Kotlin initializes delegates and init blocks in textual order, so the init block that
     * registers with this registry must stay below this declaration.
     */
    private val avListenableActivityRegistry: AVListenableActivityRegistry by DiProvider.inject(
        diContainer, AVListenableActivityRegistry::class.java, null
    )
    val publishModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val editAutoSaveDraftApi: EditAutoSaveDraftApi? by DiProvider.injectOptional(
        diContainer, EditAutoSaveDraftApi::class.java, null
    )
    private val creationScope: CreationScope? by DiProvider.injectOptional(diContainer, CreationScope::class.java, null)
    private val photoTemplateApi: PhotoTemplateApi? by DiProvider.injectOptional(
        diContainer, PhotoTemplateApi::class.java, null
    )

    /**
     * Built only when versionFlag is negative; otherwise null, and the getter's non-null assertion
     * is then never reached.
     */
    private val panelControllerLazy: LazyValue<StickerImageHolder>? = if (versionFlag < 0) {
        LazyFactory.lazy {
            StickerImageHolder(
                rootView.value,
                host,
                events,
                publishModel
            )
        }
    } else {
        null
    }

    private val editorHelperLazy: LazyValue<PhotoTemplateProcessor>? = if (versionFlag < 0) {
        LazyFactory.lazy {
            CompositeTemplateState(
                ContextProvider3.getContext(this) ?: error("Required value was null."),
                host, repo
            )
        }
    } else {
        null
    }

    private val templateStateLazy: LazyValue<TemplateStateStore>? = if (versionFlag < 0) {
        LazyFactory.lazy {
            TemplateStateStore(publishModel, host)
        }
    } else {
        null
    }

    private val picUploaderLazy: LazyValue<PhotoTemplateHolderExtra>? = if (versionFlag < 0) {
        LazyFactory.lazy {
            PhotoTemplateHolderExtra()
        }
    } else {
        null
    }

    private var isFirstShow = true

    private val debugToolHolder: LazyValue<PhotoTemplateDebugTool> = LazyFactory.lazy {
        PhotoTemplateDebugTool(false)
    }

    /**
     * Registers the scene with the registry as soon as it is constructed.
     */
    init {
        avListenableActivityRegistry.register(this)
    }

    val panelController: StickerImageHolder
        get() {
            if (versionFlag < 0) {
                return panelControllerLazy!!.value
            }
            return panelControllerInstance ?: StickerImageHolder(
                rootView.value,
                host,
                events,
                publishModel
            ).also {
                panelControllerInstance = it
            }
        }

    /**
     * First access needs a context: if ContextProvider3.getContext returns null, the getter throws
     * IllegalStateException.
     */
    val editorHelper: PhotoTemplateProcessor
        get() {
            if (versionFlag < 0) {
                return editorHelperLazy!!.value
            }
            return sceneEditor ?: CompositeTemplateState(
                ContextProvider3.getContext(this) ?: error("Required value was null."),
                host, repo
            ).also {
                sceneEditor = it
            }
        }

    val templateState: TemplateStateStore
        get() {
            if (versionFlag < 0) {
                return templateStateLazy!!.value
            }
            return templateStateInstance ?: TemplateStateStore(publishModel, host).also {
                templateStateInstance = it
            }
        }

    val editor
        get() = host.getEditor()

    /**
     * Returns early for the same asset, for a pending confirmation popup, for a cached model or
     * when the template model has no main track slot; only the last path runs
     * editorHelper.applyTemplate asynchronously.
     */
    fun applyTemplate(changeRecord: TemplateApplyRequest) {
        val startTs = System.currentTimeMillis()
        fastApplyFlag = templateState.amsInited

        // photo debug
        if (SettingsManager2.getInstance()
                .getBoolean(31744, "tt_photo_template_enable_debug_tool", true, false)
            && PhotoTemplateDebugTool.debugTag.isNotEmpty()
        ) {
            // With the debug setting on and a debug tag set, the incoming asset is forced to the
            // single-photo baseline type before any check runs.
            val asset = changeRecord.asset.asset
            asset?.asset_type = AssetType.PHOTO_BASELINE_SINGLE.value
        }

        val asset = changeRecord.asset

        // Matches the processor's current asset, or, until amsInited is set, the asset template
        // state started with; in both cases applying again would change nothing.
        if (asset isSameAs editorHelper.currentAsset ||
            (!templateState.amsInited && asset isSameAs templateState.currentAsset)
        ) {
            PhotoLog.d(TAG, "applyTemplate: same asset")
            return
        }

        // replace photo hint
        if (host.photoCount() >= 35 && asset.generateNewImage && !templateState.skipReplacePhotoHint()) {
            PopupManager.LJIJJ(ReplaceConfirmPopup(this), true)
            return
        }

        // On the first show with existing edits, a confirmation popup runs; its callback clears
        // isFirstShow and re-enters this method, so the check passes the second time.
        if (isFirstShow && host.hasEdits()) {
            PopupManager.LJIJJ(ActionHolderOne(this) {
                isFirstShow = false
                applyTemplate(changeRecord)
            }, true)
            return
        }

        // A model cached for this asset is applied directly, skipping the loading dialog and async
        // processing, and reported as a fast apply.
        val cacheModel = editorHelper.getCachedTemplateModel(asset)
        if (cacheModel != null) {
            PhotoLog.d(TAG, "applyTemplate: fast apply")
            host.setPreviewEnabled(false, false)
            editor?.let {
                DisposableUtils.applyModel(it, cacheModel)
            }

            events.value = TemplateAssetState(asset, false)

            val enableRemoveTemplateFix = SettingsManager2.getInstance()
                .getBoolean(31744, "photo_template_remove_template_fix", true, true)
            // only set amsInited when the current asset is not null
            if (!enableRemoveTemplateFix || templateState.currentAsset != null) {
                templateState.amsInited = true
            }
            PhotoTemplateTracker.reportApply(
                publishModel, ReportStatus.SUCCESS,
                ResultCode.SUCCESS.value, "",
                System.currentTimeMillis() - startTs,
                asset, getCurrentCategory(), true
            )
            return
        }

        PhotoLog.e(TAG, "applyTemplate $asset")

        // Example: with applyCount 3 and the race fix on, this request gets 4 and applyCount
        // becomes 4; with the fix off both stay 3.
        var requestId = applyCount
        if (PhotoTemplateFlags.isApplyRaceFixEnabled()) {
            requestId += 1
            applyCount = requestId
        }
        if (PhotoTemplateFlags.isApplyRaceFixEnabled()) {
            // Cancels any apply still running, its algorithm and its loading dialog, so an older
            // result cannot overwrite this one.
            applyDisposable?.dispose()
            applyDisposable = null
            editorHelper.cancelAlgorithm()

            loadingDialog?.run {
                dismiss()
                DialogUtils.dismissSafely(this)
            }
            loadingDialog = null
        }

        // Stays null when there is no editor or no current node.
        appliedModel = editor?.let {
            EditorModelReader.currentNode(it)
        }?.let {
            NLEModel.dynamicCast(it.deepClone())
        }

        // Works on a clone of the template model; without a first slot on the main track there is
        // nothing to apply into, so the call stops before any dialog is created.
        val currentModel = templateState.cloneTemplateModel()
        val currentSlot = currentModel.mainTrack?.slots?.firstOrNull()
        if (currentSlot == null) {
            PhotoLog.w(
                TAG,
                "applyTemplate aborted: no main track slot, mainTrack=" +
                        "${currentModel.mainTrack != null} slots=${currentModel.mainTrack?.slots?.size ?: -1} ${asset.describe()}"
            )
            return
        }

        // The dialog is cancellable and its cancel listener is given the start time and asset;
        // with no context no dialog is created and the later dialog calls do nothing.
        loadingDialog = ContextProvider3.getContext(this)?.let {
            LoadingDialog4(it).apply {
                setMessage(it.getString(2131830368))
                setCancelable(true)
                cancelListener = ApplyCancelListener(startTs, asset, this@PhotoTemplateScene)
            }
        }
        loadingDialog?.setProgress(0f, false)

        // to show loading dialog
        LifecycleOwnerExtensionsKt.LIZIZ(this, 500L, Runnable {
            loadingDialog?.show()
        })

        // Snapshot of the current frame used as the panel preview while processing; outside canvas
        // mode it is cropped to the current canvas's image ratio.
        var preview: Bitmap? = editor?.getCurrDisplayImage(PlayerLayoutUtils.displayType)
        if (shouldCropToRatio()) {
            preview = preview?.let {
                ViewUtils.cropBitmap(it, templateState.currentCanvas?.imageRatio, null)
            }
        }
        panelController.setPreview(preview, true)

        applyDisposable = DisposableBag()
        // Progress callbacks update the dialog; each emitted position moves the panel selection
        // before results switch to the main thread. On success amsInited is set, the result
        // post-processed and its model applied to the editor; either outcome is reported with its
        // elapsed time.
        val disposable = editorHelper
            .applyTemplate(changeRecord.nleTemplate, asset, currentSlot, currentModel, this) {
                loadingDialog?.setProgress(it, false)
            }
            .doOnNext { position ->
                panelController.selPosition = position
            }
            .observeOn(UiSchedulers.main())
            .doFinally(ApplyFinishedAction(requestId, this))
            .subscribe({ result ->
                templateState.amsInited = true
                result.postProcess()
                editor?.let { old ->
                    DisposableUtils.applyModel(old, result.nleModel)
                }

                events.value = TemplateAssetState(asset, false)
                PhotoTemplateTracker.reportApply(
                    publishModel, ReportStatus.SUCCESS,
                    ResultCode.SUCCESS.value, "",
                    System.currentTimeMillis() - startTs,
                    asset, getCurrentCategory(), false
                )
            }, {
                PhotoTemplateTracker.reportApply(
                    publishModel, ReportStatus.FAIL,
                    ResultCode.APPLY_FAIL.value, "",
                    System.currentTimeMillis() - startTs,
                    asset, getCurrentCategory(), false
                )
            })
        // Kept in applyDisposable so a later apply or hiding the panel can dispose it.
        DisposableUtils.add(applyDisposable, disposable)
    }

    override fun shouldKeepAlive(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The theme is set before inflating so the layout picks it up.
        setTheme(R.style.y1)
        return LayoutInflaterHelper.inflate(inflater, R.layout.ex6, container, false) as ViewGroup
    }

    override fun createSceneScope(): TaskContext? {
        // Returns null when the scene has no context.
        return ContextProvider3.getContext(this)?.let {
            TaskContext(it, this, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dismisses the loading dialog and drops pending panel fetches when the view goes away.
        loadingDialog?.run {
            dismiss()
            DialogUtils.dismissSafely(this)
        }
        loadingDialog = null

        panelDisposables?.dispose()
        panelDisposables = null
    }

    override fun getSceneId(): String {
        return TAG
    }

    /**
     * Prefers the processor's asset; once amsInited is true, a missing processor asset means none
     * is applied, so template state's starting asset is not used.
     */
    fun findAsset(): PhotoTemplateAsset? {
        val asset = editorHelper.currentAsset
        if (asset != null) {
            return asset
        }
        if (templateState.amsInited) {
            return null
        }
        return templateState.currentAsset
    }

    override fun isSceneVisible(): Boolean {
        return isVisible
    }

    /**
     * Hiding tears down the panel fetches, any running apply and its dialog; showing resets
     * per-show state, loads the image data into the processor and then fetches categories.
     */
    fun setPanelVisible(visible: Boolean, defaultCallback: () -> Unit) {
        if (SettingsManager2.getInstance()
                .getBoolean(31744, "tt_photo_template_enable_debug_tool", true, false)
        ) {
            val view = debugToolHolder.value.view
            view?.let { ViewVisibility.setVisible(it, visible) }
        }

        if (!visible) {
            // Both paths throw IllegalStateException when template state has no current canvas.
            val currentImage = templateState.currentCanvas ?: error("Required value was null.")
            PhotoLog.e(TAG, "hidePanel")
            panelController.showPanel(false, currentImage) {
                defaultCallback()
            }
            panelDisposables?.dispose()
            panelDisposables = null

            applyDisposable?.dispose()
            applyDisposable = null
            loadingDialog?.run {
                dismiss()
                DialogUtils.dismissSafely(this)
            }
            loadingDialog = null

            photoTemplateApi?.setPanelVisible(false)

            return
        }

        photoTemplateApi?.setPanelVisible(true)

        // Created before the fetch below so its subscription lands in a live bag.
        panelDisposables = DisposableBag()
        // The replace confirmation in applyTemplate is armed only if the host already has edits.
        isFirstShow = host.hasEdits()
        appliedModel = null
        repoPath = null
        templateState.createWordItemContainer(false)
        val currentImage = templateState.currentCanvas ?: error("Required value was null.")
        val helper = editorHelper
        // Throws if template state has no current video data.
        helper.setImageData(templateState.currentVideoData!!)
        EffectManagerProvider.setCallback(null)
        panelController.setPreview(null, false)
        panelController.showPanel(true, currentImage) {
            defaultCallback()
        }
        (mParentScene as? ParentScene)?.show(this)

        // Ensures the uploader helper exists through whichever creation path versionFlag selects.
        if (versionFlag < 0) {
            picUploaderLazy!!.value
        } else if (picUploaderInstance == null) {
            picUploaderInstance = PhotoTemplateHolderExtra()
        }
        templateState.currentVideoData!!
        // the picture upload itself is skipped
        PhotoLog.d("PhotoTemplatePicUploader", "skip upload pic")
        // repoPath is set from the emitted value and the template tabs are enabled before the
        // first fetch.
        val upload = Streams.just("")
            .doOnNext {
                repoPath = it
                panelController.enableTabs()
            }
            .map(UploadResultMapper.INSTANCE)
            .observeOn(UiSchedulers.main())
        // Once mapped on the main thread, loads all categories and selects the first template.
        RxSubscribe.subscribeBy(upload, RxSubscribe.defaultOnError) {
            fetchPanel(null, false, true) {}
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back while visible restores the initial model, hides the panel and consumes the key;
        // other keys pass through.
        return if (keyCode == KeyEvent.KEYCODE_BACK && isVisible) {
            resetEditor()
            setPanelVisible(false) {}
            true
        } else {
            false
        }
    }

    fun getCurrentCategory(): CategoryInfo? {
        // Null when no tab is selected.
        return panelController.templateList.getCurrentTab()
    }

    /**
     * With no category, loads the category list; otherwise loads the single category's templates.
     * Results arrive on the main thread and go to the consumer classes, which receive the
     * selection and cache flags plus onLoaded and doneCallback.
     */
    fun fetchPanel(
        category: CategoryInfo?,
        ignoreCache: Boolean,
        selectFirst: Boolean,
        doneCallback: () -> Unit
    ) {
        PhotoLog.e(TAG, "fetchPanel: tab=${category?.category_name}")
        val currentImage = templateState.currentCanvas ?: error("Required value was null.")
        // Captures the canvas as it is when this fetch starts, not when it completes.
        val onLoaded = {
            editorHelper.setImageData(currentImage)
        }

        // when fetch list, set list empty
        val controller = panelController
        if (ignoreCache && controller.templateList.adapter.items.isEmpty()) {
            controller.templateList.setData(emptyList())
        }
        // The favorite list is always cleared, while the template list is cleared only when the
        // cache is bypassed.
        controller.favoriteList.setData(emptyList())
        controller.setLoadingVisible(false)

        // Canvas mode requests canvas template parameters; otherwise plain photo template
        // parameters.
        val sceneParams = if (host.isCanvasMode()) {
            FeatureBits.paramsFor(TemplateScene.CANVAS_PHOTO_TEMPLATE)
        } else {
            FeatureBits.paramsFor(TemplateScene.PHOTO_TEMPLATE)
        }

        repo.creationInfo =
            CreativeModelChecker.getCreationInfo(publishModel)
        // The disposable joins panelDisposables, so hiding the panel cancels the fetch.
        if (category == null) {
            val disposable =
                repo.fetchCategories(repoPath, sceneParams, ignoreCache)
                    .observeOn(UiSchedulers.main())
                    .subscribe(
                        FetchPanelSuccessConsumer(this, ignoreCache, selectFirst, onLoaded, doneCallback),
                        FetchPanelErrorConsumer(selectFirst, ignoreCache, this)
                    )
            DisposableUtils.add(panelDisposables, disposable)
            return
        }

        val categoryKey = category.category_key
        // repoPath is read now, so a later change does not affect this request.
        val path = repoPath
        PhotoLog.d(
            "PhotoTemplateRepo",
            "fetchPanelCategory from category:$categoryKey, ignoreCache:$ignoreCache, path:"
        )
        val disposable =
            Streams.create(CategoryFetchSource(categoryKey, path, repo, ignoreCache, sceneParams))
                .observeOn(UiSchedulers.main())
                .subscribe(
                    FetchPanelCategorySuccessConsumer(category, this, ignoreCache, selectFirst, onLoaded, doneCallback),
                    FetchPanelCategoryErrorConsumer(category, ignoreCache, this)
                )
        DisposableUtils.add(panelDisposables, disposable)
    }

    /**
     * Puts back the model template state started with, resumes playback in canvas mode and
     * re-enables preview.
     */
    fun resetEditor() {
        PhotoLog.d(TAG, "reset")
        editor?.run {
            DisposableUtils.applyModel(this, templateState.initialTemplateModel)
        }
        if (host.isCanvasMode()) {
            editor?.play()
        }
        host.setPreviewEnabled(true, false)
    }

    /**
     * Returns false in canvas mode and true in every other case.
     */
    fun shouldCropToRatio(): Boolean {
        if (host.isCanvasMode()) {
            return false
        }
        templateState.currentCanvas?.editImageInfo?.ratioMode
        return true
    }

    companion object {
        private const val TAG = "PhotoTemplateScene"
    }
}
