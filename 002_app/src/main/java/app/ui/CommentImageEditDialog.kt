/*
 * Runs an image editor screen component that sends crop, text sticker, brush and AI entry actions
 * to collaborators taken from a dependency container, and turns the edits into a result Intent for
 * the host activity. Edits are tracked in the injected store in two lists: editList holds every
 * edit, and sessionEditList holds the edits made since the last export. Saving runs save, then
 * exportAndFinish, then finishEditing, then buildEditResult, which renders stickers and the
 * preview through EditExportTask and returns the output path and size. Cropping after other edits
 * uses the same export with shouldFinish false, then loads the exported file into the preview
 * before opening the crop tool.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentBrushSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.base.SafeHandler
import com.ss.android.ugc.aweme.comment.image.api.ICommentImageEditAiHost
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds UI state with the fields visible, busy and aiEntryEnabled, answers edit checks and key
 * presses for the screen, and exposes its container to the injected collaborators.
 */
class CommentImageEditDialog(host: SceneHost, container: DiContainer) : BaseComponent<EditStateChecker, FollowViewHolder, SeekState2, SaveActionState>(host), DiContainerOwner, EditStateChecker, BackPressListener2 {
    /**
     * Posted by flushPendingRunnable and removed by cancelPendingRunnable through the same
     * handler, so removal only affects a post that has not run yet.
     */
    var pendingRunnable: Runnable? = null
    /**
     * Cache for the first album image, used only when mode is not negative.
     */
    private var singleImageData: SingleImageData? = null
    private var progressDialog: LoadingDialog3? = null

    override fun hide() {
        super.hide()
        setState { it.copy(visible = false) }
    }

    /**
     * This is not a pure query: when text stickers exist it first records a "text" edit, so each
     * call can add to editList. It returns true when any edit is recorded, and also when the image
     * was AI-generated even with no edits.
     */
    override fun hasEdits(): Boolean {
        textStickerApi?.getStickers()?.let {
            if (it.isNotEmpty()) {
                EditListHelper.addEdit(model, "text")
            }
        }
        return !model.editList.isEmpty() || model.createByAi
    }

    /**
     * When isOnlyCrop is set, the result is true at once. An empty list must return false
     * explicitly, because all() on an empty list is true. For example, ["crop","crop"] gives true
     * and ["crop","text"] gives false.
     */
    private fun isEditListCropOnly(): Boolean {
        if (model.isOnlyCrop) return true
        if (model.editList.isEmpty()) return false
        return model.editList.all { TextUtils.equals(it, "crop") }
    }

    // 根据当前文字贴纸同步编辑记录，返回本次会话是否有编辑
    private fun updateTextEditState(): Boolean {
        // Unlike hasEdits, this also removes "text" from both lists once every sticker is deleted,
        // so a sticker that was removed does not force an export.
        if (textStickerApi?.getStickers()?.isNotEmpty() == true) {
            EditListHelper.addEdit(model, "text")
        } else {
            val editModel = model
            editModel.editList.remove("text")
            editModel.sessionEditList.remove("text")
        }
        // Only sessionEditList decides the result, so edits already baked into an earlier export
        // do not trigger another one.
        return !model.sessionEditList.isEmpty()
    }

    private fun dismissProgressDialog() {
        // This closes the single dialog instance returned by getProgressDialog, whichever flow
        // (save or crop) opened it.
        DialogUtils3.dismiss(getProgressDialog())
    }

    //裁剪
    fun onCropClick() {
        MobEventLogger2.logEditEntry("crop", action = "entry", groupId = model.aweme?.aid ?: "", mobParams = model.photoMobParams)

        editPreviewLogicAPi.updatePreview(false, false, false, false)

        if (FeatureFlags34.isEnabled()) {
            //点击裁剪时直接显示进度条
            DialogUtils3.show(getProgressDialog())

            // When there are session edits, exportAndFinish(false) renders them to a file;
            // finishEditing then dismisses the dialog and opens the crop tool itself.
            if (!updateTextEditState()) {
                //本次没有需要导出的编辑
                DialogUtils3.dismiss(getProgressDialog())
                cropApi.show()
            } else {
                //强制走导出流程
                exportAndFinish(false)
            }

            //互斥关系
            brushApi?.setExclusive(true)

            // Runs right after either the export launch or the crop tool opening. Otherwise, busy
            // follows the brush active state observed in onCreate.
            setBusy(true)

        } else {
            // Without the flag, crop opens directly on the current preview and pending edits are
            // not exported first.
            cropApi.show()
        }


    }

    //文字贴纸
    fun onTextClick() {
        textStickerApi?.let {
            // Logging and the preview update happen only when the editor actually opened.
            if (it.tryShowEditor()) {
                MobEventLogger2.logEditEntry("text", action = "entry", groupId = model.aweme?.aid ?: "", mobParams = model.photoMobParams)
                editPreviewLogicAPi.updatePreview(false, false, false, false)
            }
        }
    }

    //笔刷
    fun onBrushClick() {
        MobEventLogger2.logEditEntry("brush", action = "entry", groupId = model.aweme?.aid ?: "", mobParams = model.photoMobParams)
        brushApi?.show()
        editPreviewLogicAPi.updatePreview(false, false, false, false)
    }

    //ai大图
    fun onVisualPoetClick() {
        //不支持多图
        if (model.isMultiPhotoMode) return

        // Exits only when the host explicitly answers false. A missing host or a null answer lets
        // the AI chat open.
        ICommentImageEditAiHost.Companion.getAiHost()?.isAiEntryAvailable(model.aweme)?.takeIf {

            it == false

        }?.run {
            return
        }

        MobEventLogger2.logEditEntry("visual_poet", action = "entry", groupId = model.aweme?.aid ?: "", isAi = true, mobParams = model.photoMobParams)
        aiImageEditComponent?.openAiChat()
    }

    private fun setMainVideoFile(path: String?) {
        if (path.isNullOrEmpty()) return
        // Each step quietly returns when the preview state, session, model, main track or first
        // slot is missing.
        val state = editPreviewLogicAPi.getPreviewState().value ?: return
        val session = NleModelExtractor.extract(state)
        session?.editor?.run {
            val nleModel = this.model ?: return
            //获取主轨
            val track = nleModel.mainTrack ?: return
            //获取第一个slot
            val slot = track.getSlotByIndex(0) ?: return

            // Builds a video segment whose resource is the given file and makes it slot 0's main
            // segment. commit applies the change and refreshCurrentFrame redraws the preview.
            val segment = NLESegmentVideo().also {
                it.avFile = NLEResourceAV().also {
                    it.resourceFile = path
                }
            }
            slot.mainSegment = segment

            this.commit()

            editPreviewLogicAPi.getPreviewState().value?.refreshCurrentFrame()
        }
    }

    /**
     * Each call returns a new default SeekState2; saveAction below does the same with
     * SaveActionState.
     */
    private val previewAction: () -> SeekState2 = { SeekState2() }
    override fun flushPendingRunnable() {
        pendingRunnable?.also {
            safeHandler.post(it)
        }
    }

    override fun getPreviewAction(): () -> SeekState2 = previewAction

    private val saveAction: () -> SaveActionState = { SaveActionState() }
    override fun getSaveAction(): () -> SaveActionState = saveAction

    override fun cancelPendingRunnable() {
        pendingRunnable?.also {
            safeHandler.removeCallbacks(it)
        }
    }

    override fun setBusy(busy: Boolean) {
        setState { it.copy(busy = busy) }
    }

    override fun getDiContainer(): DiContainer = diContainer

    private val saveResult = EventLiveData2<Boolean>()
    override fun getSaveResult(): EventLiveData2<Boolean> = saveResult

    override fun onCreate() {
        super.onCreate()
        // Registered here and unregistered in onDestroy.
        avListenableActivityRegistry.register(this)
        // Every non-null preview state emitted gets its play range reset to its full duration
        // through playFullRange.
        editPreviewLogicAPi.getPreviewState().observe(this) { state ->
            if (state != null) {
                playFullRange(state)
            }
        }
        setState { it.copy(busy = false) }

        // The brush active state is copied into busy, so opening the brush tool marks the
        // component busy and closing it clears the flag.
        brushApi?.getActiveState()?.observe(this) {
            setBusy(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the job created when the fields were initialised.
        CoroutineScopeFactory.cancel(jobHolder, null)
        avListenableActivityRegistry.unregister(this)
        cancelPendingRunnable()
    }

    override fun show() {
        // Computed on each show. It needs single-photo mode and an explicit true from the host, so
        // a missing host hides the entry here even though onVisualPoetClick would let it through.
        val isAiEntry = !model.isMultiPhotoMode && (ICommentImageEditAiHost.Companion.getAiHost()?.isAiEntryAvailable(model.aweme) == true)
        setState { it.copy(visible = true, aiEntryEnabled = isAiEntry) }
        super.show()
    }

    fun hasEnoughStorage(context: Context): Boolean {
        // Its result gates finishEditing through awaitStorageCheck; false stops the export.
        return NetworkUtils2.check(context)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the crop tool is on screen the key is not consumed, so it can be handled
        // elsewhere.
        if (cropApi.isShowing()) {
            return false
        }

        // hasEdits may record a text edit here as a side effect. In the confirm dialog, the first
        // action saves and the second finishes without a result. Returning true consumes the back
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasEdits()) {
            PermissionUtils2.confirm(activity,
                { save() },
                { activity.finish() }
            )
            return true
        }

        // Reached by a back press without edits and by every other key code; the key is left
        // unconsumed.
        MobEventLogger2.logExit("back_button", "exit_discarded", false, model.photoMobParams)
        return false
    }

    fun save() {
        // Commits and then calls done, each on a freshly read preview state. Either step is
        // skipped when the state, session or editor is missing.
        editPreviewLogicAPi.getPreviewState()?.value?.let {
            NleModelExtractor.extract(it)?.run {
                editor?.commit()
            }
        }

        editPreviewLogicAPi.getPreviewState()?.value?.let {
            NleModelExtractor.extract(it)?.run {
                editor?.done()
            }
        }

        DialogUtils3.show(getProgressDialog())
        // hasEdits is called twice, and the second call sees any text edit the first one recorded.
        MobEventLogger2.logExit("done_button", "exit_saved", hasEdits(), model.photoMobParams)
        // An AI-created image with no edits still counts as edited, so it continues to
        // exportAndFinish.
        if (!hasEdits()) {
            DialogUtils3.dismiss(getProgressDialog())

            activity.finish()
            return
        }

        exportAndFinish(true)
    }

    fun playFullRange(state: EditorState4) {
        state.setPlayRange(0, state.duration);
    }

    private fun exportAndFinish(shouldFinish: Boolean) {
        // This shortcut only applies while saving: an AI image with no edits returns its
        // generation data, size and path without any export. The crop flow, where shouldFinish is
        // false, never takes it.
        if (model.editList.isEmpty() && model.createByAi && shouldFinish) {
            //没有进行任何编辑直接返回
            //直接回传 原图数据

            val intent = Intent()
            // If the node is not Parcelable, the as? cast puts null in the extra.
            intent.putExtra("key_ai_chat_callback_data", model.imageAIChatGenNode as? Parcelable)
            intent.putExtra("edited_image_width", model.imageAiWidth)
            intent.putExtra("edited_image_height", model.imageAiHeight)
            intent.putExtra("image_path", model.imageAiPath)
            intent.putExtra("edited_image_create_by_ai", true)
            ResultDispatcher.setResult(102, activity, intent, ApiCallContext("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaK77FbTRy1eSuimOIk1XJLsyEYLiN7Ri/NKtwvLkoqPaer8ZUY6tw4LFjquq6x9XC+Q8fi9Az4a5yIaPyiEGPyLq/", null))
            DialogUtils3.dismiss(getProgressDialog())
            activity.finish()
            return
        }

        // The handler dismisses the progress dialog on any exception in finishEditing, including
        // UnknownStateException for a result that is not EditSuccess. The activity then stays
        // open.
        this.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> dismissProgressDialog() }) {
            finishEditing(shouldFinish)
        }

    }

    suspend fun finishEditing(shouldFinish: Boolean) {

        // awaitStorageCheck has already dismissed the dialog on the main thread, so this second
        // dismiss targets the same dialog.
        if (!awaitStorageCheck()) {
            DialogUtils3.dismiss(getProgressDialog())
            return
        }

        // Live photos skip the export entirely and return only the source path and preview mode;
        // any edits are not rendered.
        if (isLivePhoto) {
            val intent = Intent()
            intent.putExtra("image_path", getSingleImageData()?.srcImageInfo?.path)
            // Any other mode value, or missing source info, yields "UNSET".
            intent.putExtra("image_livephoto_preview_mode", getSingleImageData()?.srcLiveInfo?.livePhotoPreviewMode?.let {
                when (it) {
                    LivePhotoPreviewMode.STATIC -> "STATIC"
                    LivePhotoPreviewMode.LIVE_PHOTO -> "LIVE_PHOTO"
                    else -> "UNSET"
                }
            } ?: "UNSET")

            DialogUtils3.dismiss(getProgressDialog())
            ResultDispatcher.setResult(
                102,
                activity,
                intent,
                ApiCallContext("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaK77FbTRy1eSuimOIk1XJLsyEYLiN7Ri/NKtwvLkoqPaer8ZUY6tw4LFjquq6x9XC+Q8fi9Az4btwJqG+zjjrH4MezBbh5+RDTJCuB8z1p2HIOKgt1YY2e4FNQX3RbUqNDE8TH2yi7y2f2JQ+0hi6Qhs=", null)
            )
            activity.finish()
            return
        }

        var editResult: EditResult? = null
        // The export runs on IO; buildEditResult switches back to Main to read stickers and to run
        // the export task.
        withContext(Dispatchers.IO) {
            editResult = buildEditResult(activity, model.publishEditModel, shouldFinish)
        }


        // Any result other than EditSuccess throws, and the exception handler from exportAndFinish
        // catches it.
        val editSuccess = editResult as? EditSuccess ?: throw UnknownStateException()

        DialogUtils3.dismiss(getProgressDialog())
        if (shouldFinish) {
            val intent = Intent()
            intent.putExtra("image_path", editSuccess.data.path)
            intent.putExtra("edited_image_width", editSuccess.data.width)
            intent.putExtra("edited_image_height", editSuccess.data.height)
            // AI-created images also carry the generation data and the AI flag, matching the
            // no-edit shortcut.
            if (model.createByAi) {
                //回传生成图的data
                intent.putExtra("key_ai_chat_callback_data", model.imageAIChatGenNode as? Parcelable)
                intent.putExtra("edited_image_create_by_ai", true)
            }

            ResultDispatcher.setResult(102, activity, intent, ApiCallContext("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaK77FbTRy1eSuimOIk1XJLsyEYLiN7Ri/NKtwvLkoqPaer8ZUY6tw4LFjquq6x9XC+Q8fi9Az4btwJqG+zjjrH4MezBbh5+RDTJCuB8z1p2HIOKgt1YY2e4FNQX3RbUqNDE8TH2yi7y2f2JQ+0hi6Qhs=", null))
            activity.finish()
        } else {
            //用于裁剪
            model.setCurrentPath(editSuccess.data.path)

            // Each sticker is refreshed by its id after the base image changes.
            textStickerApi?.getStickers()?.forEach {
                textStickerApi?.updateSticker(StickerIdUtils.getStickerId(it))
            }

            setMainVideoFile(model.currentPath)

            // Brush strokes are now part of the exported file, so their tracks are removed to keep
            // them from being drawn twice.
            removeBrushTracks()

            cropApi.show()

            // Clearing marks the export as done, so a later crop click with no new edits opens
            // crop without exporting again.
            model.sessionEditList.clear()

        }
    }

    private fun removeBrushTracks() {
        val state = editPreviewLogicAPi.getPreviewState().value ?: return
        val session = NleModelExtractor.extract(state) ?: return
        session.editor?.run {
            val nleModel = this.getModel()
            // Tracks qualify when any slot's main segment casts to a brush sticker. They are
            // collected into a separate list and removed afterwards, so the model's track list is
            // not changed while it is being scanned.
            val brushTracks = nleModel.tracks.filter { track ->
                track.slots.any { NLESegmentBrushSticker.dynamicCast(it.getMainSegment()) != null }
            }
            brushTracks.forEach {
                nleModel.removeTrack(it)
            }
            this.commit()
            editPreviewLogicAPi.getPreviewState().value?.refreshCurrentFrame()
        }
    }

    suspend fun buildEditResult(activity: Activity, model: VideoPublishEditModel, shouldFinish: Boolean): EditResult {
        // The text sticker resource directory for this creative is emptied before each export.
        val stickerDir = AVServiceRegistry.get().getStorageService().pathService
            .getResourceDir(model.creativeInfo, ResourceType.TEXT_STICKER)
        FileHelper.clear(FilePath(stickerDir))

        // The sticker list is read on Main because this method runs on IO when called from
        // finishEditing.
        val stickers = withContext(Dispatchers.Main) {
            textStickerApi?.getStickers() ?: emptyList()
        }

        var stickerImages: Map<*, *>? = null
        val stickerApi = textStickerApi
        if (stickerApi != null && stickers.isNotEmpty()) {
            // Suspends until exportStickerImages calls back. A null map from the callback, no
            // stickers or no sticker API all end up as an empty map.
            stickerImages = suspendCoroutine<Map<*, *>?> { continuation ->
                stickerApi.exportStickerImages { continuation.resume(it) }
            }
        }
        val images: Map<*, *> = stickerImages ?: emptyMap<Any, Any>()

        withContext(Dispatchers.Main) {
            editPreviewLogicAPi.getPreviewState().value?.refreshCurrentFrame()
        }

        val stickerModels = textStickerApi?.getStickers()
        val previewEditor = editPreviewLogicAPi.getPreviewState().value as? PreviewEditor

        // 最终输出文件
        val configManager = editProFileConfigManger
        // With a negative mode, the lazily created file is used. Otherwise the cached outputFile
        // is reused, or a new one is created in the comment image edit cache and stored for later
        // exports. With no config manager, the path is null.
        val outputPath = if (configManager != null) {
            val outputFile = if (configManager.mode < 0) {
                configManager.lazyOutputFile.value
            } else {
                var file = configManager.outputFile
                if (file == null) {
                    file = AVServiceRegistry.get().getStorageService().pathService
                        .createFile(CacheCategory.COMMENT_IMAGE_EDIT, "comment_image_edit_final_output", true)
                    configManager.outputFile = file
                }
                file
            }
            outputFile?.absolutePath
        } else {
            null
        }

        // Only a crop-only edit list passes the crop tool's bitmap; any other mix of edits passes
        // null.
        val bitmap = if (isEditListCropOnly()) cropApi.getCroppedBitmap() else null
        val scope = lifecycleScope
        val previewRect = editPreviewLogicAPi.getPreviewRect()
        val previewView = if (FeatureFlags34.isEnabled()) editPreviewLogicAPi.getPreviewView() else null
        val exportTask = EditExportTask(images, stickerModels, previewEditor, outputPath, bitmap, scope, previewRect, previewView, shouldFinish, activity, textStickerApi)

        // execute() runs in a coroutine on Main in lifecycleScope, and its output resumes this
        // call. The output is always wrapped as EditSuccess.
        val output = suspendCoroutine<EditOutput> { continuation ->
            scope.launch(Dispatchers.Main) {
                continuation.resume(exportTask.execute())
            }
        }
        return EditSuccess(output)
    }

    private fun getSingleImageData(): SingleImageData? {
        // mode 为负时通过 lazy 创建，否则手动缓存
        return if (mode < 0) {
            // The !! holds because lazySingleImageData is built whenever mode is negative.
            lazySingleImageData!!.value
        } else {
            var data = singleImageData
            if (data == null) {
                // Gives the first image, or null for an empty list. A null result is not cached,
                // so the next call looks again.
                data = getImageModeData().getImageList().getOrNull(0)
                singleImageData = data
            }
            data
        }
    }

    fun getProgressDialog(): LoadingDialog3 {
        // mode 为负时通过 lazy 创建，否则手动缓存
        return if (mode < 0) {
            // The !! holds for the same reason: lazyProgressDialog exists whenever mode is
            // negative.
            lazyProgressDialog!!.value
        } else {
            var progressDialog = progressDialog
            if (progressDialog == null) {
                progressDialog = LoadingDialog3(activity)
                progressDialog.setOutsideCancelable(false)
                // Neither back nor an outside touch closes the dialog, so only explicit dismiss
                // calls remove it.
                progressDialog.setCancelable(false)

                this.progressDialog = progressDialog
            }
            progressDialog
        }
    }

    suspend fun awaitStorageCheck(): Boolean {
        if (hasEnoughStorage(activity)) {
            return true
        }
        // The dismiss is sent to the main thread because this method is called from a coroutine
        // that may run elsewhere.
        withContext(Dispatchers.Main) {
            dismissProgressDialog()
        }
        return false
    }

    companion object

    /**
     * Read once at construction. Both lazy fields and both getters branch on its sign, so it must
     * stay declared before them.
     */
    private val mode = FeatureFlags52.lazyMode
    /**
     * Must be initialised before the delegates below, because each of them calls getDiContainer(),
     * which returns this field.
     */
    private val diContainer = container
    private val cropApi: CropApi by DiProvider.inject(getDiContainer(), CropApi::class.java, null)
    /**
     * Optional collaborator: every use above goes through ?. or a null check.
     */
    val textStickerApi: ResultCallback17? by DiProvider.injectOrNull(getDiContainer(), ResultCallback17::class.java, null)
    private val editPreviewLogicAPi: EditorController by DiProvider.inject(getDiContainer(), EditorController::class.java, null)
    private val brushApi: CommentImageBrushApi? by DiProvider.injectOrNull(getDiContainer(), CommentImageBrushApi::class.java, null)
    private val aiImageEditComponent: ImageEditPresenter? by DiProvider.injectOrNull(getDiContainer(), ImageEditPresenter::class.java, null)
    private val jobHolder = CoroutineScopeFactory.newJob()
    val model: EditStore by DiProvider.inject(getDiContainer(), EditStore::class.java, null)
    val activity: Activity by DiProvider.inject(getDiContainer(), Activity::class.java, null)
    /**
     * Supplies the final output file in buildEditResult; when it is null, the export task gets a
     * null path.
     */
    private val editProFileConfigManger: CacheFiles? by DiProvider.inject(getDiContainer(), CacheFiles::class.java, null)
    private val lazyProgressDialog: Lazy<LoadingDialog3>? = if (mode < 0) lazy {
        LoadingDialog3(activity).apply {
            setOutsideCancelable(false)
            setCancelable(false)
        }
    } else null
    private val safeHandler = SafeHandler(this)
    private val avListenableActivityRegistry: MaterialSelectHost by DiProvider.inject(getDiContainer(), MaterialSelectHost::class.java, null)
    /**
     * The Boolean is injected by its boxed class; it selects the live photo path in finishEditing.
     */
    val isLivePhoto: Boolean by DiProvider.inject(getDiContainer(), Boolean::class.javaObjectType, null)
    private val lazySingleImageData: Lazy<SingleImageData?>? = if (mode < 0) lazy {
        getImageModeData().getImageList().getOrNull(0)
    } else null
    val imageModeData: ImageAlbumData by DiProvider.inject(getDiContainer(), ImageAlbumData::class.java, null)
}
