/*
 * Manages an AI caption text sticker and its companion tag sticker in a video edit screen. The
 * play state coming from the toolbar either starts generation, which clears the old caption and,
 * once the scene is resumed, applies the next candidate from a shuffle pool, or clears both
 * stickers. Applying a candidate updates the existing caption sticker or creates a new one once
 * its font is loaded; the sticker callbacks then add or update the tag sticker and show the tip.
 * After each apply, the pool, its pointer and the meme sound are written into the creative model
 * so a draft can restore them. The editor and presenter are read through the caption state holder
 * and may be null, so most operations do nothing when they are missing.
 */
package app.ui

import android.util.Size
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import base.BaseDelegate
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.creative.model.music.MemeSoundMusicParam
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.nows.api.AICaptionNetworkModule
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.aicaption.AICaptionTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editor.services.IMusicEditService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import online.lihon.tiktok.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Abstract scene delegate; subclasses can change the tag sticker through the hooks
 * shouldUseMemeAudio, shouldUseSolidSpace and getStickerExtraOffset.
 */
abstract class AiCaptionScene<API_COMPONENT : ApiComponent>(
    private val parentScene: SceneHost,
    private val container: DiContainer,
) : BaseDelegate<API_COMPONENT, AiCaptionUiState, AiCaptionAdapter, AiCaptionAction>(parentScene), AiCaptionSceneApi {

    companion object {
        @JvmField
        val tagHelper = AiCaptionTagHelper()
    }

    // --- State fields ---
    var isActive = false
    /**
     * Not read here, only written into the creative model by saveShuffleState, so it survives into
     * drafts.
     */
    var memeSoundMusicParam: MemeSoundMusicParam? = null
    /**
     * Index of the next candidate to apply. It may run past the end of the pool;
     * applyNextShuffledCaption wraps it back to 0.
     */
    var shuffleIndex: Int = 0
    /**
     * Guards registerStickerListener so that repeated onStart calls add only one listener to the
     * editor.
     */
    private var stickersLoaded = false
    /**
     * Pending generation. It is cancelled before each relaunch and on clear, so at most one is
     * waiting.
     */
    var launchJob: Job? = null
    var aiCaptionObserver: ValueObserver<String>? = null

    // --- Injected APIs ---
    val editAdapterApi: EditAdapterApi by DiProvider.get(getDiContainer(), EditAdapterApi::class.java, null)
    /**
     * Optional, so toolbar calls on it use safe calls and are skipped when the API is absent.
     */
    val editToolbarApi: EditToolbarApi? by DiProvider.getOptional(getDiContainer(), EditToolbarApi::class.java, null)
    val model: VideoPublishEditModel by DiProvider.get(getDiContainer(), VideoPublishEditModel::class.java, null)
    val editPreviewApi: EditPreviewApi by DiProvider.get(getDiContainer(), EditPreviewApi::class.java, null)

    val captionNetworkModule = AICaptionNetworkModule()

    // Caption candidates and their TTS data, cycled through by the shuffle action
    var shuffleTexts: List<String> = emptyList()
    /**
     * Matched to shuffleTexts by index; a shorter list makes getOrNull give a null TTS model for
     * the remaining captions.
     */
    var shuffleTtsModels: List<TTSModel> = emptyList()

    // Swallows the first play-state change when the editor is opened from a draft
    var fromDraft = model.mIsFromDraft
    val captionTexts = mutableListOf<String>()
    /**
     * Builds a fresh default state on each call; it is handed out through getTextScopeProvider.
     */
    val stateProvider: () -> AiCaptionUiState = { AiCaptionUiState() }
    val excludedIds: Set<String> = setOf(
        "7262974879970890242", "6995862875868762626", "6995862032528445953",
        "6995862417234203138", "6994853774179176962", "6994855474042507778",
        "6994853055812342273"
    )
    /**
     * Negated line spacing, used as lineSpacingExtra for both created and updated captions; a
     * spacing of 6 gives -6f, which pulls the lines closer together.
     */
    var fontSize: Float = -SpacingConstants.getLineSpacing().toFloat()

    /**
     * Sums translateY and the rect top, then subtracts the rect centre and 8dp. For example,
     * translateY 100, top 20, centerY 50 and 8dp = 24px give 46.
     */
    private fun getStickerTopOffset(item: StickerItem<out StickerModel>): Float {
        val stickerModel = item.getBaseStickerModel()
        val stickerBoundingRect = stickerModel.stickerBoundingRect
        return stickerModel.translateY + stickerBoundingRect.top - stickerBoundingRect.centerY() -
            DimenConverter3.dp2px(8.0, ActivityResolver.getActivity(this))
    }

    /** Persist the shuffle pool, pointer and meme sound into the creative model for draft restore. */
    private fun saveShuffleState() {
        // The lists are copied into new ArrayLists, so the creative model keeps its own snapshot
        // even after the pool is reassigned.
        val sm = model.creativeModel.stickerModel
        sm.aiCaptionShuffleTexts = shuffleTexts.let { ArrayList(it) }
        sm.aiCaptionShuffleIndex = shuffleIndex
        sm.aiCaptionShuffleTTSDatas = ArrayList(shuffleTtsModels)
        sm.memeSoundMusicParam = memeSoundMusicParam
    }

    /**
     * When the preview signals an edit while a caption is added, the current text is reapplied as
     * a manual edit, which marks the tag as edited.
     */
    private fun observeAiCaptionChanges() {
        editPreviewApi.getCaptionEditSignalLiveData().observe(this) { edited ->
            if (edited == true && this.model.creativeModel.stickerModel.isAiCaptionAdded) {
                addOrUpdateAICaptionTextSticker(
                    text = findAICaptionTextSticker()?.textStr ?: "",
                    isManualEdit = true
                )
            }
        }
        // The toolbar callback is registered here, so it runs from onCreate after the settings and
        // the draft have been handled.
        registerToolbarCallback()
    }

    private fun registerStickerListener() {
        if (stickersLoaded) {
            return
        }
        stickersLoaded = true
        getEditor()?.addStickerListener(StickerEventListener4(this))
    }

    /**
     * Each call makes a new .png name in the synthesise directory, so covers never overwrite each
     * other.
     */
    private fun getTempImagePath(): String {
        val dir = ServiceLocator.get().getStorageService().getPathService()
            .getDirectory(model.creativeInfo, PathType.SYNTHESISE, "ai_caption_local", true)
        return LocalFile(dir, FileNameUtils.newFileName(".png")).absolutePath
    }

    /**
     * Reuses the given tag model or builds one from the subclass hooks, then copies in the edited
     * flag and the caption's time span.
     */
    private fun genOrUpdateAICaptionTagModel(
        tagModel: AICaptionTagStickerModel? = null,
        isManualEdited: Boolean = false,
    ): AICaptionTagStickerModel {
        val textSticker = findAICaptionTextSticker()
        val tagStickerModel = tagModel ?: AICaptionTagStickerModel(
            BaseStickerModel(
                type = StickerType.AI_CAPTION_TAG,
                translateY = getStickerExtraOffset(textSticker?.baseStickerModel),
            ),
            false, true, 1.0f, shouldUseSolidSpace(), shouldUseMemeAudio()
        )
        val texts = shuffleTexts
        // The caption counts as edited unless it is still an untouched shuffle candidate
        val isEdited = if (texts.contains(findAICaptionTextSticker()?.textStr)) {
            findAICaptionTextSticker()?.isManualEdited == true || isManualEdited
        } else {
            true
        }
        val baseStickerModel = tagStickerModel.baseStickerModel
        // The tag takes the caption's start and end times; with no caption sticker both become 0f.
        val startTime = textSticker?.baseStickerModel?.startTime ?: 0f
        val endTime = textSticker?.baseStickerModel?.endTime ?: 0f
        return tagStickerModel.copy(
            baseStickerModel.copy(startTime = startTime, endTime = endTime),
            isEdited,
        )
    }

    open fun onStickerUpdated(stickerId: Int) {
        val textSticker = findAICaptionTextSticker()
        // Reacts only when the updated id belongs to the AI caption text sticker. It then
        // refreshes the tag model and its on-screen item.
        if (textSticker != null && textSticker.id == stickerId) {
            addOrUpdateAIMemeTagSticker()
            showStickerTip()
            val tagItem = getAiCaptionTagItem()
            if (tagItem != null) {
                tagItem.refresh(tagItem.getBaseStickerModel(), true)
            }
        }
    }

    /**
     * Update the existing AI caption text sticker with the given text, or create a new one
     * once the caption font is available.
     */
    fun addOrUpdateAICaptionTextSticker(
        text: String,
        ttsModel: TTSModel? = null,
        isManualEdit: Boolean = false,
    ) {
        // Copying with isManualEdit replaces the previous flag, so a shuffle apply (default false)
        // clears an earlier manual-edit mark.
        val existing = textStickerPresenter?.getTextStickers()?.firstOrNull { StickerUtils2.isAICaptionSticker(it) }
        if (existing != null) {
            val updated = existing.copy(isManualEdited = isManualEdit)
            applyAICaptionText(updated, text, ttsModel) { addOrUpdateAIMemeTagSticker(isManualEdit) }
            return
        }
        // If the caption font is already installed the sticker is created now; otherwise the font
        // is fetched and the callback carries the text and TTS model forward.
        if (FontManager.getInstance().getFontByFileName("BarlowCondensed-Bold.ttf") != null) {
            showAICaptionSticker(text, ttsModel)
            return
        }
        FontManager.forPanel("textfont").fetchFont("Heavy", FontDownloadCallback(this, text, ttsModel), true)
    }

    /** Remove the AI caption text sticker and its tag sticker, stopping any running generation. */
    fun clearAICaptionStickers() {
        // Cancelled before the state reset, so a pending launch cannot apply a caption after the
        // clear.
        launchJob?.cancel(null)
        resetAICaptionState()
        val sticker = getEditor()?.getStickerItems(StickerType.TEXT)?.firstOrNull { item ->
            val inner = item.getStickerModel()
            inner is TextStickerModel && StickerUtils2.isAICaptionSticker(inner)
        }
        if (sticker != null) {
            // The text sticker is removed first, then the tag sticker and its tip.
            getEditor()?.removeSticker(sticker.stickerId, null, CommitMode.COMMIT)
        }
        val tagModel = getEditor()?.getStickerModels(StickerType.AI_CAPTION_TAG)?.getOrNull(0)
        if (tagModel != null) {
            getEditor()?.removeSticker(tagModel.id, null, CommitMode.COMMIT)
            getEditor()?.getTipController()?.dismiss()
        }
    }

    override fun getAdapterProvider(): () -> AiCaptionAdapter = { AiCaptionAdapter() }

    open fun onStickerRemoved(sticker: StickerModel, source: String) {
        // With no tag sticker present this returns early, leaving the added flag and the toolbar
        // check unchanged.
        val tagModel = getEditor()?.getStickerModels(StickerType.AI_CAPTION_TAG)?.getOrNull(0) ?: return
        getEditor()?.removeSticker(tagModel.id, null, CommitMode.COMMIT)
        getEditor()?.getTipController()?.dismiss()
        model.creativeModel.stickerModel.isAiCaptionAdded = false
        editToolbarApi?.setAiCaptionChecked(false)
    }

    fun resetAICaptionState() {
        setState { copy(isGenerating = false) }
    }

    /**
     * The tapped position is ignored; any tap advances to the next candidate.
     */
    open fun onAICaptionTapped(position: Int) {
        applyNextShuffledCaption()
    }

    override fun getMainActionFactory(): () -> AiCaptionAction = { AiCaptionAction(this) }

    open fun getAiCaptionTagItem(): AiCaptionTagStickerItem? {
        return getEditor()?.getStickerItems(StickerType.AI_CAPTION_TAG)?.getOrNull(0) as? AiCaptionTagStickerItem
    }

    /** Add the AI caption tag sticker, or update it, once an AI caption text sticker exists. */
    open fun addOrUpdateAIMemeTagSticker(isManualEdited: Boolean = false) {
        // Precondition: an AI caption text sticker must exist in the editor, otherwise no tag is
        // added or updated.
        val items = getEditor()?.getStickerItems(StickerType.TEXT) ?: return
        items.firstOrNull { item ->
            val inner = item.getStickerModel()
            inner is TextStickerModel && StickerUtils2.isAICaptionSticker(inner)
        } ?: return
        val tagModel = getEditor()?.getStickerModels(StickerType.AI_CAPTION_TAG)?.getOrNull(0)
        if (tagModel != null) {
            // The first tag-type model is cast directly to AICaptionTagStickerModel before being
            // updated.
            getEditor()?.updateSticker(
                genOrUpdateAICaptionTagModel(tagModel as AICaptionTagStickerModel, isManualEdited),
                CommitMode.COMMIT,
            )
        } else {
            getEditor()?.addSticker(genOrUpdateAICaptionTagModel(), CommitMode.COMMIT)
        }
        // Resyncs the tag with the text sticker after every add or update.
        tagHelper.syncTagSticker(textStickerPresenter, getEditor())
    }

    open fun showAICaptionSticker(text: String, ttsModel: TTSModel?) {
        // Creation happens only while active and resumed; a font callback that arrives after a
        // pause creates nothing.
        if (isActive && lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Clears isGenerating, ending the generating state set by startAICaptionTask.
            resetAICaptionState()
            val textSticker = createAICaptionTextSticker(text)
            TextStickerConverter.injectTTSToStickerModel(
                ActivityResolver.requireActivity(this),
                editPreviewApi,
                "AI caption",
                TextStickerConverter.toTextStickerData(textSticker),
            ) { addTTSToSticker(textSticker, ttsModel) }
        }
    }

    fun getEditor(): StickerEditor? {
        return textStickerPresenter?.getStickerEditor()
    }

    /** Start or stop AI caption generation; the first call after opening a draft is ignored. */
    open fun setPlayState(playing: Boolean) {
        // isActive is stored before the draft check, so a swallowed call still updates what
        // registerToolbarCallback reports.
        isActive = playing
        // When the screen is opened from a draft, the first call (from initAICaptionSettings) is
        // consumed here, so the restored caption is neither cleared nor regenerated.
        if (fromDraft) {
            fromDraft = false
            return
        }
        if (playing) {
            startAICaptionTask()
        } else {
            clearAICaptionStickers()
        }
    }

    fun generateAICaptionAsync(): Deferred<String> {
        // Captures the cover on the IO dispatcher; a missing cover is returned as an empty string
        // instead of null.
        return lifecycleScope.async(Dispatchers.IO) { captureVideoCover().orEmpty() }
    }

    /** Restore the shuffle pool and pointer from a draft. */
    open fun restoreFromDraft() {
        // Runs after initAICaptionSettings in onCreate; the pool is restored first and the pointer
        // after it.
        if (model.mIsFromDraft) {
            updateAICaption(
                model.creativeModel.stickerModel.aiCaptionShuffleTexts,
                model.creativeModel.stickerModel.aiCaptionShuffleTTSDatas,
            )
            shuffleIndex = model.creativeModel.stickerModel.aiCaptionShuffleIndex
        }
    }

    /**
     * Hook passed into new tag models; false unless a subclass overrides it.
     */
    open fun shouldUseMemeAudio(): Boolean = false

    fun getTextSticker(): AICaptionTagStickerModel? {
        return getEditor()?.getStickerModels(StickerType.AI_CAPTION_TAG)?.getOrNull(0) as? AICaptionTagStickerModel
    }

    /**
     * Hook passed into new tag models; false unless a subclass overrides it.
     */
    open fun shouldUseSolidSpace(): Boolean = false

    fun showStickerTip() {
        getEditor()?.getTipController()?.show()
    }

    /**
     * Replaces the pool but keeps shuffleIndex; an index past the new end is wrapped on the next
     * apply.
     */
    fun updateAICaption(texts: List<String>, ttsModels: List<TTSModel> = emptyList()) {
        shuffleTexts = texts
        shuffleTtsModels = ttsModels
    }

    override fun getTextScopeProvider(): () -> AiCaptionUiState = stateProvider

    fun observeTextStickerChanges() {
        val presenter = textStickerPresenter ?: return
        // Observes with the presenter as lifecycle owner, which the presenter must implement; each
        // change resyncs the tag sticker.
        presenter.getStickerChangeEvent().observe(presenter as LifecycleOwner) {
            tagHelper.syncTagSticker(presenter, getEditor())
        }
    }

    /** Decide whether AI caption starts enabled and propagate that to the toolbar. */
    open fun initAICaptionSettings() {
        // Starts from the config value. It is forced off when the flag is off and either the
        // experiment group is 2 or this is a draft. For example, config on, flag off and a draft
        // give false.
        var enabled = ServiceLocator.get().getEditConfigService().isAiCaptionOn(false)
        if (!(CaptionAiEnabled.enabled.value as Boolean) &&
            (ExperimentGate20.isEnabled() && ExperimentGate20.getGroup() == 2 || model.mIsFromDraft)
        ) {
            enabled = false
        }
        // The toolbar update waits until EditToolbarApi is ready, so it still applies if the
        // toolbar comes up later.
        getDiContainer().get(ApiCenter::class.java, null).onApiReady(EditToolbarApi::class.java) {
            it.setAiCaptionChecked(enabled)
        }
        setPlayState(enabled)
    }

    open fun addTTSToSticker(
        sticker: TextStickerModel,
        ttsModel: TTSModel?,
        autoPlay: Boolean = true,
        onAdded: ((TextStickerModel) -> Unit)? = null,
    ) {
        // Returns silently when the presenter, controller or TTS handler is missing, and onAdded
        // then never runs.
        val presenter = textStickerPresenter ?: return
        val controller = presenter.getTextStickerController() ?: return
        val data = TextStickerConverter.toTextStickerData(sticker)
        val ttsHandler = controller.ttsHandler
        if (ttsHandler != null) {
            ttsHandler.addTTS(ttsModel, data, autoPlay) { onAdded?.invoke(sticker) }
        }
    }

    open fun createAICaptionTextSticker(text: String): TextStickerModel {
        // The font may be absent; each font field then falls back to an empty string.
        val fontData = FontManager.getInstance().getFontByFileName("BarlowCondensed-Bold.ttf")
        val baseModel = BaseStickerModel(
            type = StickerType.TEXT,
            translateY = -DimenConverter3.dp2px(140.0, ActivityResolver.getActivity(this)).toFloat(),
        )
        val fontModel = TextFontModel(
            effectId = fontData?.effect?.effectId ?: "",
            resourceId = fontData?.effect?.resourceId ?: "",
            panel = fontData?.effect?.panel ?: "",
            fontName = fontData?.fontName ?: "",
            fontSize = 28,
            fileName = fontData?.fileName ?: "",
            localPath = fontData?.localPath ?: "",
        )
        return TextStickerModel(
            baseStickerModel = baseModel,
            textStr = text,
            textStrWithLineBreak = text,
            mode = 4,
            lineSpacingExtra = fontSize,
            fontModel = fontModel,
            sourceType = TextSourceType.AI_CAPTION,
        )
    }

    override fun getDiContainer(): DiContainer = container

    fun getParentScene(): SceneHost = parentScene

    open fun getLayoutId(): Int = R.layout.ete

    fun applyAICaptionText(
        sticker: TextStickerModel,
        text: String,
        ttsModel: TTSModel?,
        onComplete: () -> Unit,
    ) {
        // Keeps every other field of the sticker and reapplies the scene's line spacing along with
        // the new text.
        val updated = sticker.copy(textStr = text, lineSpacingExtra = fontSize)
        TextStickerConverter.injectTTSToStickerModel(
            ActivityResolver.getActivity(this),
            editPreviewApi,
            "AI caption",
            TextStickerConverter.toTextStickerData(updated),
        ) {
            addTTSToSticker(updated, ttsModel)
            // Runs only after the TTS is added, so the tag refresh sees the updated caption.
            onComplete()
        }
    }

    /** Apply the next caption candidate, wrapping around at the end of the pool. */
    fun applyNextShuffledCaption() {
        if (shuffleTexts.isEmpty()) return
        // With 3 candidates and index 3, the index resets to 0, candidate 0 is applied and the
        // index becomes 1.
        if (shuffleIndex >= shuffleTexts.size) shuffleIndex = 0
        val next: String = ListProtector.get(shuffleTexts, shuffleIndex)
        addOrUpdateAICaptionTextSticker(
            text = next,
            ttsModel = shuffleTtsModels.getOrNull(shuffleIndex),
        )
        // Incremented before the save, so a restored draft continues with the following candidate.
        shuffleIndex++
        saveShuffleState()
    }

    /**
     * Order matters: the settings may start generation, the draft pool is then restored, and only
     * after that are edit signals observed.
     */
    override fun onCreate() {
        super.onCreate()
        initAICaptionSettings()
        restoreFromDraft()
        observeAiCaptionChanges()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart; the guard flag keeps this to one registration.
        registerStickerListener()
    }

    open fun registerToolbarCallback() {
        // Sends the value isActive has when the API becomes ready, not its value at registration.
        getDiContainer().get(ApiCenter::class.java, null).onApiReady(EditToolbarApi::class.java) {
            it.setAiCaptionChecked(isActive)
        }
    }

    /**
     * Recomputed on every access from the caption state holder; it is null until that holder has a
     * value.
     */
    val textStickerPresenter: TextStickerPresenter?
        get() {
            val captionState = editAdapterApi.getCaptionStateHolder().getValue() as CaptionState?
            return captionState?.getPresenter()
        }

    /**
     * Render a cover frame of the current video to a PNG file and return its path,
     * or null when no source image is available.
     */
    suspend fun captureVideoCover(): String? = suspendCoroutine { continuation ->
        var sourcePath: String? = model.canvasVideoData?.sourceInfo?.getOrNull(0)
        // If the canvas has no source, the first selected media item's path is used.
        if (sourcePath == null) {
            val activity = ActivityResolver.getActivity(this)
            val firstMedia = model.mvCreateVideoData?.selectMediaList?.getOrNull(0)
            sourcePath = UriPathResolver.getPath(activity, MediaPathResolver.toUri(firstMedia))
        }
        // For live-photo edits the segment video replaces any earlier path.
        if (model.isLivePhotoEdit()) {
            val activity = ActivityResolver.getActivity(this)
            val segment = AutoPickHelper2.getLivePhotoSegment(model)
            sourcePath = UriPathResolver.getPath(activity, MediaPathResolver.toUri(segment?.videoPath))
        }
        // A null or empty path skips rendering and resumes with null.
        if (!sourcePath.isNullOrEmpty()) {
            val videoModel = model
            val coverSize = CoverSize(videoModel)
            val targetHeight = coverSize.height
            val targetWidth = coverSize.width
            val outputPath = getTempImagePath()
            // Output is 320px wide with a 3:4 aspect ratio
            val outputHeight = (320 / 0.75f).toInt()
            // Throws if the music edit service is not available.
            val musicEditService = requireNotNull(pluggableSpi(IMusicEditService::class.java))
            // Resumes with the output path on success and null on failure; the last two callbacks
            // do nothing.
            musicEditService.generateCoverImage(
                model,
                SrcImageInfo(sourcePath, targetWidth, targetHeight),
                Size(320, outputHeight),
                outputPath,
                { path -> continuation.resume(path) },
                { continuation.resume(null) },
                {},
                {},
            )
        } else {
            SpeakerPanelController.resumeSafely(null, continuation)
        }
    }

    open fun onAICaptionFinished() {}

    /**
     * Returns the first of the presenter's text stickers that is an AI caption, or null when there
     * is none or no presenter.
     */
    fun findAICaptionTextSticker(): TextStickerModel? {
        return textStickerPresenter?.getTextStickers()?.firstOrNull { StickerUtils2.isAICaptionSticker(it) }
    }

    open fun onStickerAdded(sticker: StickerModel?) {
        // Only AI caption text stickers trigger the tag sticker, the tip and the added flag.
        if (sticker is TextStickerModel && StickerUtils2.isAICaptionSticker(sticker)) {
            addOrUpdateAIMemeTagSticker()
            showStickerTip()
            model.creativeModel.stickerModel.isAiCaptionAdded = true
        }
    }

    /**
     * Extra vertical offset for new tag stickers; 0 unless a subclass overrides it.
     */
    open fun getStickerExtraOffset(stickerModel: BaseStickerModel?): Float {
        return 0f
    }

    /** Clear the current caption and relaunch generation once the scene is resumed. */
    fun startAICaptionTask() {
        // clearAICaptionStickers already cancels the job and sets isGenerating to false; it is
        // then set back to true below.
        clearAICaptionStickers()
        launchJob?.cancel(null)
        setState { copy(isGenerating = true) }
        // The block waits until the lifecycle is resumed, then applies the next pool candidate; a
        // later start or clear cancels it.
        launchJob = lifecycleScope.launchWhenResumed { applyNextShuffledCaption() }
    }
}
