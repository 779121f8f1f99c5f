/*
 * Turns a requested celebration template into an editable NLE model for the edit page and keeps
 * the publish model in step with it. generatePreviewVideo starts an IO coroutine that runs
 * generateTemplate: it requests the template and saves it to draft, fills celebration metadata,
 * builds apply tasks and dynamic slots, builds per-slot date sticker JSON and converts text tracks
 * into text stickers. processTemplate then adjusts music, video audio and info stickers, and the
 * model saved to draft goes to the callback. Media selection lives in a CelebrationViewModel
 * fetched once per instance for celebrationType, and storeNewSelectedList updates it from picker
 * results before a reapply. buildStickerInfo must run before processTemplate, because it returns
 * the date key written into info stickers and refills the segment list that is copied into the
 * preview info.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.util.Size
import com.bytedance.bddatefmt.BDDateFormat
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.VecString
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.adaptation.TikTokSAARootGroupScene
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.CelebrationMediaData
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.music.MusicCompatModel
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateApplyService
import com.ss.android.ugc.aweme.music.model.musicId
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.setVideoCoverStartTm
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel
import com.ss.android.ugc.aweme.story.celebration.CelebrationStickerInfo
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.component.celebration.CelebrationPosterApi
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Component behind the celebration template API; its state is per instance, and onDestroy cancels
 * the preview job, drops the store's media lists and trims the shared template cache.
 */
class CelebrationTemplateApply(override val diContainer: DiContainer) :
    BaseComponent(), DiContainerOwner, CelebrationTemplateApplyApi {
    /**
     * Job of the last startMusicDownload launch; generatePreviewVideo cancels it before each new
     * run.
     */
    private var musicJob: Job? = null
    /**
     * Job running internalGeneratePreviewVideo; each generatePreviewVideo call cancels the
     * previous one and resetState cancels the current one.
     */
    private var previewJob: Job? = null
    /**
     * Template model from the last generateTemplate call, null when the request gave none;
     * getAudioInfo reads its music track.
     */
    private var nleModel: NLEModel? = null
    private val posterApi by inject<CelebrationPosterApi>()
    /**
     * Preview segments, cleared and refilled by buildStickerInfo with one entry per video slot
     * that has a matching template item; getVideoSegments returns this same list, so callers see
     * later refills.
     */
    private val segmentList: MutableList<EditVideoSegment> = mutableListOf()
    private val rootScene by inject<TikTokSAARootGroupScene>()
    private var music: MusicObject? = null
    val publishModel by inject<VideoPublishEditModel>()
    /**
     * Music id text taken from the template's music track by processTemplate; null when the lookup
     * gives nothing.
     */
    private var musicIdString: String? = null
    val celebrationType by inject<Int>("celebration_type")
    private val forwardMedias by inject<List<ForwardMedia>>()
    private var videoStore: CelebrationViewModel? = null
    /**
     * Re-reads the store's materials on every access, so it follows whatever list the store holds
     * at that moment.
     */
    private val templateItems get() = getVideoStoreInstance().materials
    /**
     * Filled on the first non-null result from the theme adapter and never reset.
     */
    private var cachedStickerInfo: CelebrationStickerInfo? = null
    /**
     * Set by processTemplate only when celebrationType is not 1; otherwise it keeps its empty
     * start value, and buildStickerTexts sends that.
     */
    private var templateKey: String = ""
    /**
     * Does nothing with the throwable, so failures in coroutines launched with it are dropped
     * without a log.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    override fun asComponent() = this

    override fun getVideoSegments() = segmentList

    override fun getMusic() = music

    override fun getApiComponent() = asComponent()

    /**
     * Parses the stored id text; a null text or any parse exception yields null, so callers can't
     * tell a missing id from a malformed one.
     */
    override fun getMusicId(): Long? =
        runCatching { musicIdString?.let { CastLongProtector.parseLong(it) } }.getOrNull()

    fun isSingleMedia(): Boolean {
        // Returns false unless exactly one media is selected; with one, the result is that media's
        // forward-poster flag.
        val list = getVideoStoreInstance().selectedMediaList?.takeIf { it.size == 1 } ?: return false
        return list.firstOrNull().isForwardPoster
    }

    private fun shouldShowPoster(): Boolean {
        // Compared with true, so a missing adapter or a null answer counts as no poster.
        return StoryThemeMapper.getAdapter()?.isPosterShowable(celebrationType, forwardMedias.size) == true
    }

    private fun updateCelebrationCounts() {
        // Reset first so that a poster dropped from the selection no longer counts; the loop sets
        // it again only if a poster is found.
        publishModel.creativeModel.celebrationData?.hasPoster = false

        var postCnt = 0
        var localCnt = 0
        var storyCnt = 0

        getVideoStoreInstance().selectedMediaList?.forEach { media ->
            when {
                // Media with a forwardMedia count as story or post; the poster flag is checked
                // only when there is no forwardMedia, and everything else counts as local.
                media.forwardMedia != null -> {
                    if (media.forwardMedia?.isStory() == true) {
                        storyCnt++
                    } else {
                        postCnt++
                    }
                }
                media.isForwardPoster -> {
                    publishModel.creativeModel.celebrationData?.hasPoster = true
                }
                else -> {
                    localCnt++
                }
            }
        }

        publishModel.creativeModel.celebrationData?.let {
            it.postCnt = postCnt
            it.localCnt = localCnt
            it.storyCnt = storyCnt
            // The poster adds one item to the total. Example: 2 posts, 1 story, 1 local and a
            // poster give contentCnt 5.
            it.contentCnt = postCnt + localCnt + storyCnt + (if (it.hasPoster) 1 else 0)
        }
    }

    private fun getStickerInfo(): CelebrationStickerInfo? {
        // Only a non-null result is cached, so a missing adapter or missing info is asked for
        // again on each call.
        return cachedStickerInfo ?: run {
            val mapper = StoryThemeMapper.getAdapter()
            mapper?.getStickerInfo(celebrationType)?.also { cachedStickerInfo = it }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i(LogModule.DEFAULT, "CeleTemplateApply, onDestroy")
        resetState()
    }

    private fun resetState() {
        previewJob?.cancel(null)
        // Dropping both media lists means the next session starts without a prior selection.
        getVideoStoreInstance().apply {
            allMediaList = null
            selectedMediaList = null
        }
        // Keep only the cached entry of the currently selected template.
        val type = celebrationType
        // When the selected id or its type cache is missing, or the id has no cached value, the
        // cache stays as it is. Example: a type cache holding a, b and c with selected id b
        // becomes a new map holding only b.
        val selectedId = PosterTemplateRepo.selectedTemplateIds[type]
        val cache = PosterTemplateRepo.templateCache
        val typeCache = cache[type]
        if (selectedId != null && typeCache != null) {
            val value = typeCache[selectedId]
            if (value != null) {
                val kept = HashMap<String, String>()
                kept[selectedId] = value
                cache[type] = kept
            }
        }
    }

    fun startMusicDownload() {
        // Skips the launch when the held music's id equals the stored id text.
        if (music?.musicId == musicIdString) {
            Logger.i(LogModule.DEFAULT, "CeleTemplateApply, return, music has been downloaded")
            return
        }
        // The job is kept so generatePreviewVideo can cancel it; exceptions go to the no-op
        // handler.
        musicJob = CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
        }
    }

    /**
     * Creates the store on first use from the factory for celebrationType and reuses it
     * afterwards.
     */
    fun getVideoStoreInstance() = videoStore ?: (
        CelebrationViewModelFactory.get(celebrationType).also {
            videoStore = it
        }
        )

    fun copyMaterialFiles(fromStory: Boolean) {
        // Only the story path copies files; otherwise materials are left as they are.
        if (!fromStory) { return }
        // Materials are rebuilt from scratch, so repeated calls don't stack duplicate entries.
        getVideoStoreInstance().materials.clear()

        // Copy each forward media into the draft tmp dir and use the copy as its creation path
        forwardMedias.forEach { forwardMedia ->
            val tmpDir = PathUtils.ensureEndSeparator(
                CreativeSDKFileHelper.getTmpDir(publishModel.creativeInfo).absolutePath
            )
            // The tmp dir ends with a separator, so plain concatenation with the local file name
            // gives a path inside it.
            val internalPath = tmpDir + forwardMedia.localFile
            // An existing copy is reused, so a second call doesn't copy the same file again.
            if (!FileUtils.exists(internalPath)) {
                FileCopier.copy(forwardMedia.localPath, internalPath)
            }
            // Points the forward media at its internal copy; storeNewSelectedList later matches
            // materials by this path as well as by the local path.
            forwardMedia.creationPath = internalPath
            val mediaModel = MediaModelMapper.toMaterial(forwardMedia, internalPath)
            // A media the mapper can't convert is skipped and adds no material.
            mediaModel?.let { getVideoStoreInstance().materials.add(it) }
        }
    }

    override fun initMaterial() {
        Logger.i(
            LogModule.DEFAULT,
            "CeleTemplateApply, initMaterial: videoStore hash = ${getVideoStoreInstance().hashCode()}, " +
                "template size = ${templateItems.size}"
        )
        // In poster mode both the material list and its records are emptied; otherwise the call
        // only logs.
        if (shouldShowPoster()) {
            getVideoStoreInstance().apply {
                materials.clear()
                materialRecords().clear()
            }
        }
    }

    /**
     * 处理 PUGC NLE 模板：
     * - 音频相关：抽取 musicId 并写入音乐信息。
     * - 视频相关：关闭视频原声与音量。
     * - 贴纸相关：注入信息贴纸的文字回填信息。
     */
    @Suppress("NestedBlockDepth", "ComplexCondition")
    suspend fun processTemplate(templateModel: NLETemplateModel?, computedDateKey: String) {
        // Returns before any setup, so the edit page init below runs only for a real template.
        if (templateModel == null) return
        val context = rootScene.applicationContext

        // Initialize shared resources
        EditPageSetup.init()
        EditPageBootstrap.init()
        EditPageBootstrap.prepare()
        if (celebrationType != 1) {
            // A null from the resolver becomes an empty key.
            templateKey = CacheDirResolver.delegate.get(context, SessionInfo.currentId()) ?: ""
        }

        // With one template item, one selected media or one main-track slot, every main-track slot
        // loses its video animation.
        templateModel.let { nleTemplateModel ->
            if (templateItems.size == 1 || getVideoStoreInstance().selectedMediaList?.size == 1 || nleTemplateModel.mainTrack?.slots?.size == 1) {
                // toList takes a copy of the slots before the loop walks them.
                nleTemplateModel.mainTrack?.slots?.toList()?.forEach { slot ->
                    slot.clearVideoAnim()
                }
            }
        }
        // Walks every slot of every track; a slot may hit several branches below, since each cast
        // is tried on its own.
        templateModel.tracks?.forEach { it ->
            it.slots?.forEach { slot ->
                if (it.isMusicTrack()) {
                    // The resource id is mapped through the config holder; when a value comes
                    // back, its file is set as the music path on both the publish model and the
                    // music buz model. Each music slot overwrites the id, so the last one wins,
                    // and a null lookup clears it.
                    musicIdString = EditorConfigHolder.get(slot.mainSegment?.resource?.resourceId)
                        ?.also { publishModel.setMMusicPath(slot.mainSegment.resource.resourceFile) }
                        ?.also {
                            publishModel.creativeModel.musicBuzModel
                                .path = slot.mainSegment.resource.resourceFile
                        }

                    // A MusicObject is built only when the id parses as a number; it carries that
                    // id with default values in every other field.
                    getMusicId()?.let { musicId ->
                        val musicBuzModel = publishModel.creativeModel.musicBuzModel
                        musicBuzModel.music = MusicObject(
                            musicId, null, null, 0, 0, 0, null, null, null,
                            false, null, null, false, false, null, false, false, "", null, null, 0L, 0,
                            null, null, 0, null, false, false, null, 0, 0, null, 0, false, false, null,
                            null, false, 0.0f, null, null, 0, null, 0, 0, false, false, null, null, null, 0,
                            false, false, null, null, null, false, 0, false, null, 0L, 0L,
                            MusicCompatModel(null)
                        )
                        musicBuzModel.musicType = 1
                    }
                }
                // Mutes every video segment in two ways: its original audio is switched off and
                // its volume is set to zero.
                NLESegmentVideo.dynamicCast(slot.mainSegment)?.setEnableAudio(false)

                NLESegmentVideo.dynamicCast(slot.mainSegment)?.setVolume(0f)

                NLESegmentInfoSticker.dynamicCast(slot.mainSegment)?.let { infoSticker ->
                    Logger.i(
                        LogModule.DEFAULT,
                        "CeleTemplateApply, [find] info sticker, res file = ${infoSticker.resource?.resourceFile}, " +
                            "effect file = ${infoSticker.effectSDKFile}"
                    )
                    // For celebrationType 2 the info sticker keeps the texts it came with.
                    if (celebrationType != 2) {
                        infoSticker.infoStringList = VecString(buildStickerTexts(celebrationType, computedDateKey))
                    }
                    // The slot is removed and a deep clone is added back, and the track is tagged
                    // as an INFO sticker track; the clone is made after the text list is set, so
                    // it carries the new texts.
                    it.removeSlot(slot)
                    it.addSlot(NLETrackSlot.dynamicCast(slot.deepClone(true)))
                    it.setExtra("StickerTrackType", "INFO")
                    Logger.i(LogModule.DEFAULT, "infoData = ${infoSticker.infoStringList}")
                }
            }
        }
    }

    /**
     * Builds the template model for the current selection and writes the results into the publish
     * model; returns the model saved to draft, or null when no template came back. Any exception,
     * including a failed text conversion, reaches the caller.
     */
    @Suppress("NestedBlockDepth", "LongMethod", "CyclomaticComplexMethod")
    suspend fun generateTemplate(
        fromStory: Boolean,
        isInit: Boolean
    ): NLEModel? {
        // Tag sent with the request: first_render on the first build, reapply otherwise.
        val position = if (isInit) "first_render" else "reapply"
        // The same setting is read in storeNewSelectedList and passed on to the template request.
        val authorizeAllMediaEnable = SettingsManager.getInstance().getBooleanValue(
            31744,
            "enable_eoy_material_recall_all",
            true,
            false
        )
        // The triple is template id, template meta and template model; on any failure it is an
        // empty id with two nulls.
        val templateInfo = requestTemplateInfo(fromStory, position, authorizeAllMediaEnable)
        val templateId = templateInfo.first
        val forwardCelebrationPoster = templateInfo.second
        val templateModel = templateInfo.third
        // Stored before the null check, so getAudioInfo always sees the latest request, even an
        // empty one.
        nleModel = templateModel
        templateModel?.run {
            // Saves the raw template to draft before the changes below; a second save follows once
            // text stickers are added.
            DraftUtil.saveTemplateToDraft(templateModel, TemplateType.PUGC_TEMPLATE.value, templateId)

            NLETemplateModel.saveToDraft(templateModel)
        }
        Logger.i(
            LogModule.DEFAULT,
            "CeleTemplateApply, [start] generate preview video, material size = ${templateItems.size}, " +
                "template model = ${templateModel?.hashCode()}," +
                "template model slot = ${templateModel?.mutableAssetItems
                    ?.filter { NLESegmentVideo.dynamicCast(it.mainSegment) != null }?.size}"
        )

        publishModel.creativeModel.celebrationData?.let { celebrationData ->
            celebrationData.templateId = templateId
            // The first applied template id stays as the original across reapplies; only
            // templateId changes on each call.
            if (celebrationData.getOriginalTemplateId().isEmpty()) {
                celebrationData.setOriginalTemplateId(templateId)
            }
            celebrationData.templateName = forwardCelebrationPoster?.name.orEmpty()
            celebrationData.templateCover = forwardCelebrationPoster?.cover.orEmpty()
            celebrationData.templateUrl = forwardCelebrationPoster?.url.orEmpty()
            celebrationData.templateSummary = forwardCelebrationPoster?.summary.orEmpty()
            // Tags come from the meta's extra JSON: an extra of {"tags":["a","b"]} gives "a,b". A
            // missing array gives an empty string, and malformed JSON is caught and also gives an
            // empty string.
            celebrationData.templateTag = forwardCelebrationPoster?.extra?.let {
                runCatching {
                    JSONObject(it).optJSONArray("tags")?.let { tagsArray ->
                        (0 until tagsArray.length()).joinToString(",") { index ->
                            tagsArray.getString(index)
                        }
                    }.orEmpty()
                }.getOrDefault("")
            }.orEmpty()
            celebrationData.anchorName = StringResolver.getString(R.string.yh6)
        }

        // The apply service matches template slots to the current materials; each task's material
        // id and clip range feed the dynamic slot model below.
        val templateTaskList = ServiceManager.get().getService(ITemplateApplyService::class.java)
            .buildTasks(templateModel, templateItems,
                TemplateApplyScene.CELEBRATION, TemplateType.PUGC_TEMPLATE, null, SlotStrategy.CIRCLE_V2,
                TemplateSlotFlags.of(true), false, false)

        AutoCutHelper.fixResourceTypes(templateModel)

        val dynamicSlotModel = AutoCutHelper.buildTemplateDynamicSlot(
            TemplateType.PUGC_TEMPLATE.value,
            templateModel,
            templateTaskList.map { Triple(it.materialId, it.clipStart, it.clipEnd) },
            null,
            false
        )
        publishModel.creativeModel.templateDynamicSlotModel = dynamicSlotModel

        // The clone is taken here, before text stickers and processTemplate change the live model,
        // so the stored form holds the template as it is at this point.
        publishModel.creativeModel.celebrationData?.let { celebrationData ->
            celebrationData.templateNLE = templateModel?.deepClone()
                ?.let { NLETemplateModel.dynamicCast(it) }?.store()
        }

        // Build the date sticker info of every video slot
        val computedDateKey = buildStickerInfo(templateModel, fromStory)

        // Convert TextModel to NLE stickers using unified converter
        if (PugcTextSwitch.isEnabled() && templateModel != null) {
            // Falls back to a width of 1080 without a context; the height follows the template's
            // canvas ratio. Example: width 1080 and ratio 0.5625 give height 1920.
            val screenWidth = rootScene.context?.let { ScreenUtils.getScreenWidth(it) } ?: 1080
            val screenHeight = (screenWidth / templateModel.canvasRatio).toInt()
            val canvasSize = Size(screenWidth, screenHeight)

            // Build text stickers using unified converter
            val textStickerModels = convertTextStickers(
                rootScene.context,
                canvasSize,
                templateModel
            )

            // Create tracks and save to store
            addTextStickerTracks(templateModel, canvasSize, textStickerModels)
            // Stores a new list copy of the converted stickers.
            publishModel.creativeModel.stickerModel.textStickerModels = ArrayList(textStickerModels)

            // Saved again so the draft includes the new text sticker tracks and no longer holds
            // the converted source text tracks.
            DraftUtil.saveTemplateToDraft(templateModel, TemplateType.PUGC_TEMPLATE.value, templateId)
        }

        // The cover time extra is used only when non-empty; text that doesn't parse as a float
        // sets the cover time to 0.
        templateModel?.mainTrack?.getExtra("biz_ugc_template_cover_time")?.let { time ->
            if (StringUtils.isNotEmpty(time)) {
                val value = time.toFloatOrNull()
                this@CelebrationTemplateApply.publishModel.setVideoCoverStartTm(value ?: 0f)
            }
        }

        // Runs after buildStickerInfo because it needs the date key that call returns.
        processTemplate(templateModel, computedDateKey)

        // Runs after processTemplate, which sets the music id text this call compares.
        startMusicDownload()
        // The preview's video list is replaced with the segments buildStickerInfo just built.
        publishModel.previewInfo?.videoList?.apply {
            clear()
            addAll(getVideoSegments())
        }

        // With no template the metadata above is still written, but paths, media info and counts
        // are not updated.
        if (templateModel == null) return null

        val videoSegmentList = mutableListOf<String>()

        templateItems.forEach {
            videoSegmentList.add(it.path)
        }
        publishModel.creativeModel.celebrationData?.videoPath = videoSegmentList

        // Without a picker selection the injected forward medias are mapped into media models.
        val mediaList = getVideoStoreInstance().selectedMediaList ?: forwardMedias.map { MediaModelMapper.toMediaModel(it) }
        // Each entry's path prefers the forward media's local path, then the file path, then the
        // picker path, else an empty string; its time prefers the forward create time over the
        // modify value.
        publishModel.creativeModel.celebrationData?.mediaInfoList = mediaList.map { media ->
            CelebrationMediaData(
                media.forwardMedia?.localPath ?: media.getFilePath() ?: media.mediaPickerAbsolutePath ?: "",
                media.type,
                media.forwardMedia?.createTime ?: media.modify
            )
        }

        // The video count is all media minus images, and the photo count is the images. Example: 5
        // media with 2 images give 3 videos and 2 photos.
        var forwardMediaSize = mediaList.size
        forwardMediaSize -= mediaList.filter { it.isImage() }.size
        publishModel.creativeModel.commonMobModel.originVideoCount = forwardMediaSize
        publishModel.creativeModel.commonMobModel.originPhotoCount = mediaList.size - forwardMediaSize

        // Saving to draft returns the model handed to the preview callback.
        return NLETemplateModel.saveToDraft(templateModel)
    }

    /**
     * Returns trim start, trim end and file path of the first slot on the first music track of the
     * last generated template; null when there is no model, music track, slot or audio segment,
     * and an empty path when the segment has no file.
     */
    override fun getAudioInfo(): Triple<Long, Long, String>? {
        val templateModel = nleModel ?: return null

        val bgmTrack = templateModel.tracks?.firstOrNull {
            it.isMusicTrack()
        } ?: return null

        // Get the first audio slot
        val audioSlot = bgmTrack.slots?.firstOrNull() ?: return null
        val audioSegment = NLESegmentAudio.dynamicCast(audioSlot.mainSegment) ?: return null

        // Get trim time from the audio segment (使用源资源的 trim 时间)
        val trimStartInSource = audioSegment.timeClipStart
        val trimEndInSource = audioSegment.timeClipEnd

        // 获取音频文件路径
        val audioFilePath = audioSegment.getAVFile()?.resourceFile ?: ""

        return Triple(trimStartInSource, trimEndInSource, audioFilePath)
    }

    /**
     * Starts a fresh preview build on the IO dispatcher after cancelling any music and preview
     * jobs still held. On the first build in poster mode the posters are loaded first, and the
     * build starts from the poster callback.
     */
    override fun generatePreviewVideo(isInit: Boolean, generateCallback: (NLEModel) -> Unit) {
        Logger.i(LogModule.DEFAULT, "CeleTemplateApply, generatePreviewVideo: isInit = $isInit, shouldShowPoster = ${shouldShowPoster()}")
        // Uncaught failures in the build reach this handler, which hands the callback an empty
        // NLEModel instead of a result.
        val internalCallback = CoroutineExceptionHandler { _, _ -> generateCallback(NLEModel()) }
        musicJob?.cancel(null)
        previewJob?.cancel(null)
        // Only the first render waits for posters; a reapply starts at once.
        if (shouldShowPoster() && isInit) {
            ensurePosterReady {
                previewJob = CoroutineScope(Dispatchers.IO).launch(internalCallback) {
                    internalGeneratePreviewVideo(isInit, generateCallback)
                }
            }
            return
        }
        previewJob = CoroutineScope(Dispatchers.IO).launch(internalCallback) {
            internalGeneratePreviewVideo(isInit, generateCallback)
        }
    }

    /**
     * Without a context the posters are skipped and the build starts right away; otherwise the
     * loaded cards, copied into a new list or left null, are stored before the build starts.
     */
    private fun ensurePosterReady(afterReady: () -> Unit) {
        val ctx = rootScene.context
        if (ctx == null) { afterReady(); return }
        posterApi.loadPosters(ctx) { _, postCardModels ->
            publishModel.creativeModel.poster.postCardModelList = postCardModels?.let { ArrayList(it) }
            afterReady()
        }
    }

    /**
     * Blanks the date of each object in the array while keeping the key; non-object entries are
     * skipped and any JSON error is swallowed.
     */
    private fun clearJsonDates(array: JSONArray) {
        runCatching {
            for (index in 0 until array.length()) {
                (array.get(index) as? JSONObject)?.put("date", "")
            }
        }
    }

    /**
     * Builds the JSON string of per-slot date sticker data and refills segmentList, walking only
     * video slots with a running index; returns an empty string for a null template.
     */
    @Suppress("ReturnCount", "LongMethod")
    private fun buildStickerInfo(templateModel: NLETemplateModel?, fromStory: Boolean): String {
        if (templateModel == null) return ""
        val jsonArray = JSONArray()
        // Cleared so the segment list reflects only this template.
        segmentList.clear()

        // Set once any checked date falls outside the sticker's range; after that no more dates
        // are checked.
        var dateRangeDismatch = false
        // 只统计视频 slot 的序号
        var index = 0
        templateModel.mutableAssetItems.forEach { trackSlot ->
            val mainSegment = trackSlot.mainSegment
            // Non-video slots are skipped and don't advance index, so index counts video slots
            // only.
            if (NLESegmentVideo.dynamicCast(mainSegment) != null) {
                val startTime = TimeConverter.getFloatTimeFromNano(trackSlot.startTime)
                val endTime = TimeConverter.getFloatTimeFromNano(trackSlot.endTime)
                // The template item at the same index gives the segment's path, type and tag; its
                // duration is overwritten with the slot duration in milliseconds.
                val pugcBean = templateItems.getOrNull(index)
                pugcBean?.let {
                    pugcBean.duration = TimeConverter.convertNanoSecondToMilliSecond(trackSlot.duration)
                    Logger.i(
                        LogModule.DEFAULT,
                        "CeleTemplateApply, getCelebrationInfo: slot: " +
                            "$index, startTime = " +
                            "$startTime, endTime = $endTime, duration = ${pugcBean.duration}"
                    )
                    // Every segment uses a fixed 1080 by 1920 file info; only the duration comes
                    // from the slot.
                    segmentList.add(
                        EditVideoSegment(
                            pugcBean.path,
                            null,
                            VideoFileInfo(1080, 1920, pugcBean.duration)
                        ).apply {
                            this.setImage(pugcBean.resourceType == NLEResType.IMAGE)
                            this.extra = pugcBean.templateTag
                        }
                    )
                }

                val forwardMediaNumber = getVideoStoreInstance().selectedMediaList?.size ?: 0
                // When there are more video slots than selected media the index wraps: with 3
                // media, slot 3 maps to media 0 and slot 4 to media 1.
                var forwardMedia: OnThisDayTiktokMediaModel? = getVideoStoreInstance().selectedMediaList?.getOrNull(index)
                if (forwardMedia == null) {
                    forwardMedia = getVideoStoreInstance().selectedMediaList?.getOrNull(index % forwardMediaNumber)
                }
                val filePath = mainSegment?.resource?.resourceFile
                // A slot is hidden when its resource is the poster file or its media is the
                // forward poster.
                val isHidden = filePath == posterApi.getPosterPath() || forwardMedia.isForwardPoster
                // For celebrationType 1 hidden slots get no JSON entry, while other types get one
                // with a hidden flag; the story path writes no entries at all.
                if (isHidden && celebrationType == 1) {
                    Logger.i(
                        LogModule.DEFAULT,
                        "CeleTemplateApply, getCelebrationInfo: poster do not need," +
                            "template path = ${pugcBean?.path}"
                    )
                } else if (!fromStory) {
                    // The create time comes from the selected media at the wrapped index, or,
                    // without a selection, from the injected forward medias wrapped the same way.
                    val createTime: Long? = if (getVideoStoreInstance().selectedMediaList != null) {
                        if (index < forwardMediaNumber) {
                            getVideoStoreInstance().selectedMediaList?.getOrNull(index)?.forwardMedia?.createTime
                        } else {
                            getVideoStoreInstance().selectedMediaList?.getOrNull(index % forwardMediaNumber)?.forwardMedia?.createTime
                        }
                    } else {
                        val forwardMediaCount = forwardMedias.size
                        if (index < forwardMediaCount) {
                            forwardMedias.getOrNull(index)?.createTime
                        } else {
                            forwardMedias.getOrNull(index % forwardMediaCount)?.createTime
                        }
                    }

                    // The time is in milliseconds: a create time in seconds is multiplied by 1000;
                    // without one, the current time is used unless the media came from the photo
                    // picker with a positive modify value, which is also seconds times 1000.
                    val time = if (createTime != null) {
                        // 源端数据需要乘以1000
                        createTime * 1000
                    } else if (forwardMedia == null || forwardMedia.loadSource != LoadSource.PHOTO_PICKER) {
                        System.currentTimeMillis()
                    } else if (forwardMedia.modify <= 0L) {
                        System.currentTimeMillis()
                    } else {
                        forwardMedia.modify * 1000
                    }
                    // Range checking stops after the first mismatch, and hidden slots always pass.
                    if (!dateRangeDismatch) {
                        val stickerInfo = getStickerInfo()
                        if (stickerInfo != null && stickerInfo.needCheckDateRange()) {
                            dateRangeDismatch = !isDateInRange(time, isHidden)
                        }
                    }
                    val dateString = formatDate(time)
                    Logger.i(LogModule.DEFAULT, "CeleTemplateApply, getStickerInfo: date = $dateString")

                    // 通用时间格式化：直接为当前 slot 写入时间文案与时间区间
                    val jsonObject = JSONObject().apply {
                        // start and duration are float times from the slot, snapped down to a
                        // frame boundary.
                        put("date", dateString)
                        put("start", roundToFrame(startTime))
                        put("duration", roundToFrame(endTime - startTime))
                        // The hidden key is written only for types other than 1, since only those
                        // let hidden slots reach this point.
                        if (celebrationType != 1) {
                            put("hidden", isHidden)
                        }
                    }
                    jsonArray.put(jsonObject)
                } else {
                    Logger.i(
                        LogModule.DEFAULT,
                        "CeleTemplateApply, getCelebrationInfo: poster do not need," +
                            "template path = ${pugcBean?.path}"
                    )
                }
                // Advances for every video slot, including skipped ones, so the index stays
                // aligned with template items and media.
                index++
            }
        }
        // 不需要显示日期或日期超出范围时，只清空日期字段，保留字段本身
        Logger.i(LogModule.DEFAULT, "CeleTemplateApply, sticker = $jsonArray")
        // Dates are blanked when the sticker info says not to show them or when any date was out
        // of range; start, duration and hidden stay.
        if (!dateRangeDismatch &&
            getStickerInfo()?.showDate == false
        ) {
            clearJsonDates(jsonArray)
        } else if (dateRangeDismatch) {
            clearJsonDates(jsonArray)
        }
        return jsonArray.toString()
    }

    /**
     * A null template ends the call without invoking the callback, so the caller gets neither a
     * model nor the empty fallback.
     */
    private suspend fun internalGeneratePreviewVideo(
        isInit: Boolean,
        generateCallback: (NLEModel) -> Unit
    ) {
        val templateModel = generateTemplate(isInit, true) ?: return
        generateCallback(templateModel)
    }

    /**
     * Removes every audio segment slot from enabled audio tracks that are not voiceover, TTS or
     * sound-effect tracks; a null model does nothing. A track counts as sound effect when its
     * AudioTrackType extra is SOUND_EFFECT or its biz_extra_type extra matches SOUND_EFFECT in any
     * letter case.
     */
    override fun removeAudioSlots(templateModel: NLEModel?) {
        templateModel?.tracks?.forEach {
            // isEffectiveAudioTrack already requires AUDIO, so the first test in the parentheses
            // is always false and only the sound-effect checks decide.
            if (isEffectiveAudioTrack(it) &&
                (it.realTrackType() != NLETrackType.AUDIO ||
                    it.getExtra("AudioTrackType") != "SOUND_EFFECT" &&
                    !"SOUND_EFFECT".equals(it.getExtra("biz_extra_type"), ignoreCase = true))
            ) {
                it.slots?.forEach { slot ->
                    if (NLESegmentAudio.dynamicCast(slot.mainSegment) != null) {
                        it.removeSlot(slot)
                    }
                }
            }
        }
    }

    /**
     * A disabled track, a non-audio track and voiceover or TTS tracks are not effective.
     */
    private fun isEffectiveAudioTrack(track: NLETrack): Boolean {
        return track.enable && track.realTrackType() == NLETrackType.AUDIO && !track.isVoiceoverTrack() &&
            !track.isTtsTrack()
    }

    /**
     * Hidden slots always count as in range. Bounds are stored in seconds and scaled to
     * milliseconds, and a bound of 0 means none. Example: min 1000 and max 0 accept any time from
     * 1,000,000 ms on. Any exception counts as in range.
     */
    private fun isDateInRange(timeStamp: Long, isHidden: Boolean): Boolean {
        // 隐藏的不判断
        if (isHidden) {
            return true
        }
        return kotlin.runCatching {
            val dateRangeMin = (getStickerInfo()?.dateRangeMin ?: 0L) * 1000L
            val dateRangeMax = (getStickerInfo()?.dateRangeMax ?: 0L) * 1000L
            !((dateRangeMin != 0L && timeStamp < dateRangeMin) || (dateRangeMax != 0L && timeStamp > dateRangeMax))
        }.getOrDefault(true)
    }

    /**
     * Uses the sticker info's pattern, or L when there is none, in the default locale.
     */
    private fun formatDate(time: Long): String {
        val dateFormat = getStickerInfo()?.dateFormat ?: "L"
        return BDDateFormat(dateFormat).format(time, Locale.getDefault())
    }

    /**
     * Builds the info sticker texts in a fixed order: content, template key and date key, then for
     * type 1 an empty string and the language code; for other types the template key again, the
     * language code and whether sticker info exists as true or false. Returns an empty list
     * without a context.
     */
    @Suppress("ReturnCount", "LongMethod")
    private fun buildStickerTexts(celebrationType: Int, computedDateKey: String): ArrayList<String> {
        val context = rootScene.context ?: return arrayListOf()
        val languageCode = RtlUtils.getSystemLanguageCode(context).toString()

        return when (celebrationType) {
            1 -> arrayListOf(
                getStickerInfo()?.content.orEmpty(),
                templateKey,
                computedDateKey,
                "",
                languageCode
            )

            else -> arrayListOf(
                getStickerInfo()?.content.orEmpty(),
                templateKey,
                computedDateKey,
                templateKey,
                languageCode,
                (getStickerInfo() != null).toString()
            )
        }
    }

    /**
     * Snaps a time down to a frame boundary; a zero frame rate returns the time as is. Example: at
     * 30 fps, 1.05 becomes 31.5 frames, truncated to 31, giving about 1.0333.
     */
    private fun roundToFrame(time: Float): Float {
        val frameRate = FrameRateProvider.frameRate.value.toFloat()
        return if (frameRate != 0f) {
            (time * frameRate).toInt() / frameRate
        } else {
            time
        }
    }

    /**
     * Asks the repo for a template that fits at least as many materials as are loaded; a missing
     * context or a null answer becomes an empty id with null meta and model.
     */
    suspend fun requestTemplateInfo(
        fromStory: Boolean,
        position: String,
        authorizeAllMediaEnable: Boolean
    ): Triple<String, TemplateMeta?, NLETemplateModel?> {
        val minCount = templateItems.size
        val ctx = rootScene.context ?: return Triple("", null, null)
        return PosterTemplateRepo.requestTemplate(
            celebrationType,
            fromStory,
            minCount,
            ctx,
            position,
            authorizeAllMediaEnable
        ) ?: Triple("", null, null)
    }

    /**
     * Updates the store from a picker result and returns whether new materials were added; a null
     * intent returns false. Picker lists (all or selected) replace state, while otherwise media
     * appended on the preview page are merged with the current materials.
     */
    override suspend fun storeNewSelectedList(data: Intent?): Boolean {
        if (data == null) return false
        val allList = data.getParcelableArrayListExtra<OnThisDayTiktokMediaModel>("material_all_data")
        val select = data.getParcelableArrayListExtra<OnThisDayTiktokMediaModel>("material_select_result")

        val authorizeAllMediaEnable = SettingsManager.getInstance().getBooleanValue(
            31744,
            "enable_eoy_material_recall_all",
            true,
            false
        )
        // With the setting on, the recall runs on the IO dispatcher before the store changes, and
        // it gets the selected list even when that is null.
        if (authorizeAllMediaEnable) {
            withContext(Dispatchers.IO) {
                MaterialRecallAction.materialRecallMap(
                    celebrationType,
                    publishModel.creativeModel.creativeInfo,
                    "reapply",
                    select
                )
            }
        }

        var isPicked = false
        if (allList != null || select != null) {
            // 由列表逻辑选择的新素材
            getVideoStoreInstance().let {
                it.allMediaList = allList

                // Materials are replaced only when a selected list came back; an all-list alone
                // updates allMediaList and sets selectedMediaList to null, leaving materials as
                // they were.
                val needReplace = null != select
                if (needReplace) {
                    it.materials.clear()
                    isPicked = it.addMaterials(select)
                }
                it.selectedMediaList = select
                // Counts are recomputed only when addMaterials reported that something was picked.
                if (isPicked) {
                    updateCelebrationCounts()
                }
            }
        } else {
            // 在预览页追加的素材
            val addMedias = data.getParcelableArrayListExtra<OnThisDayTiktokMediaModel>("key_choose_media_data")
            // Rebuilds a media list from the current materials: a material whose path matches a
            // forward media's local or creation path maps to that media; any other becomes a
            // photo-picker media with type 4 for video and 1 otherwise, flagged as poster when the
            // adapter allows posters.
            getVideoStoreInstance().also {
                val forwardMedias = forwardMedias
                val uris: List<ImageVideoUri> = it.materials
                val medias = ArrayList<OnThisDayTiktokMediaModel>()
                uris.forEach { uri ->
                    val findModel: ForwardMedia? = forwardMedias.firstOrNull { (uri.path == it.localPath) || (uri.path == it.creationPath) }
                    if (findModel != null) {
                        medias.add(MediaModelMapper.toMediaModel(findModel))
                    } else {
                        val story = StoryThemeMapper.getAdapter()?.isPosterShowable(it.celebrationType, null) == true
                        val mediaModel = OnThisDayTiktokMediaModel(uri.path, LoadSource.PHOTO_PICKER)
                        if (story) { mediaModel.isPoster = 1 }
                        mediaModel.type = if (uri.resourceType == NLEResType.VIDEO) { 4 } else { 1 }
                        mediaModel.mediaPickerAbsolutePath = uri.path
                        medias.add(mediaModel)
                    }
                }
                // The added media follow the rebuilt list, and the same list becomes both the
                // selected and the all list.
                val allData = ArrayList<OnThisDayTiktokMediaModel>(medias)

                if (addMedias != null) {
                    allData.addAll(addMedias)
                }

                it.selectedMediaList = allData
                it.allMediaList = allData

                // Only the added media go into materials; the existing ones are already there.
                it.addMaterials(addMedias)

                // This branch returns true only when at least one media was added.
                if (!addMedias.isNullOrEmpty()) {
                    updateCelebrationCounts()
                    isPicked = true
                }
            }
        }

        Logger.i(
            LogModule.DEFAULT,
            "CeleTemplateApply, storeNewSelectedList: allList = ${allList?.size}, " +
                "select = ${select?.size}\nnew size = ${getVideoStoreInstance().materials}"
        )
        return isPicked
    }

    /**
     * Reports failure as the inverse of success, together with the material count and the same
     * position tag as generateTemplate.
     */
    override fun reportApplyResult(success: Boolean, isInit: Boolean, duration: Long, message: String) {
        val position = if (isInit) "first_render" else "reapply"
        TemplateApplyReporter.report(celebrationType, message, 0, !success, duration, templateItems.size, position)
    }

    /**
     * Convert TextModel list to TextStickerModel list using unified converter.
     */
    private fun convertTextStickers(
        context: Context?,
        canvasSize: Size,
        model: NLEModel
    ): List<TextStickerModel> {
        // The same switch decides ordering and track use in addTextStickerTracks.
        val isFlatten = TextStickerSwitch.isZIndexOrderEnabled()
        val result = TextStickerConverter.convertFromChooseMedia(
            context = context,
            canvasSize = canvasSize,
            model = model,
            isFlatten = isFlatten,
            useBuzDataFirst = false
        )
        logTextDiagnostics(result)
        // A failed conversion throws with up to 20 failures listed as index:reason:text, before
        // any source track is removed.
        if (!result.isSuccess) {
            val detail = result.failures.take(20).joinToString { failure ->
                "${failure.index}:${failure.reason}:${failure.text}"
            }
            val message = "PUGC text conversion failed: $detail"
            throw IllegalStateException(message)
        }

        // 原生 text track 转换成功后从 NLE 中移除
        result.sourceTracks.forEach { sourceTrack ->
            model.removeTrack(sourceTrack)
        }
        // Only the sticker models are returned; the rest of the converter's result is dropped.
        return result.converted.map { it.textStickerModel }
    }

    private fun logTextDiagnostics(result: TextConversionResult) {
        val missing = result.missingOrInvalidBizDataSamples
        // Nothing is logged when nothing was converted and nothing failed.
        if (result.converted.isEmpty() && result.failures.isEmpty()) return

        // Counts missing samples by reason, most frequent first, as reason:count joined by commas,
        // or none when empty.
        val missingReasonTop = missing.groupingBy { it.reason.name }
            .eachCount()
            .entries
            .sortedByDescending { it.value }
            .joinToString(",") { "${it.key}:${it.value}" }
            .ifBlank { "none" }
        val bizRiskCount = missing.count { it.isImmortalBizRisk }
        val samples = missing.take(20).joinToString(",") { sample ->
            "${sample.index}:${sample.reason}:${sample.status}:${sample.bizModelType}:${sample.text}"
        }.ifBlank { "none" }
        // bizModelParsed is converted minus missing, floored at 0. Example: 5 converted and 2
        // missing give 3.
        val summary =
            "PUGC text BIZ_DATA diagnostics converted=${result.converted.size}, " +
                "bizModelParsed=${(result.converted.size - missing.size).coerceAtLeast(0)}, " +
                "missingOrInvalid=${missing.size}, risk=$bizRiskCount, " +
                "codes=$missingReasonTop, samples=$samples"
        // Any sample with biz risk raises the summary to an error log.
        if (bizRiskCount > 0) {
            Logger.e(LogModule.DEFAULT, "CeleTemplateApply", summary)
        } else {
            Logger.i(LogModule.DEFAULT, "CeleTemplateApply", summary)
        }
    }

    /**
     * Add text sticker tracks to the NLE model.
     */
    private fun addTextStickerTracks(
        model: NLEModel,
        canvasSize: Size,
        textModels: List<TextStickerModel>
    ) {
        // With z-index ordering on, holds the z of the previous slot so that each later sticker is
        // pushed above it.
        var baseTrackZIndex: Int? = null
        val stickerModels = if (TextStickerSwitch.isZIndexOrderEnabled()) {
            // Sorted by start time so that z values rise with time.
            textModels.sortedBy { it.baseStickerModel.startTime }
        } else {
            textModels
        }

        stickerModels.forEachIndexed { _, textStickerModel ->
            val baseSticker = textStickerModel.baseStickerModel

            var track: NLETrack
            var isNewTrack = true

            val slot = NLETrackSlot().apply {
                setEnable(true)
                // Sticker times are multiplied by 1000 into the slot's time unit.
                setStartTime(baseSticker.startTime.toLong() * 1000L)
                setEndTime(baseSticker.endTime.toLong() * 1000L)

                mainSegment = NLESegmentTextSticker().apply {
                    TextStickerConverter.fillTextStickerSegment(this, textStickerModel)
                }

                // Apply position and scale
                // Note: Y axis in NLE is inverted compared to Android screen coordinates
                transformX = 2 * baseSticker.translateX / canvasSize.width
                // Translations are divided by half the canvas size: with width 1080, translateX
                // 270 gives transformX 0.5, and with height 1920, translateY 480 gives transformY
                // -0.5.
                transformY = -2 * baseSticker.translateY / canvasSize.height
                // The minus applies before the modulo, so rotation 450 gives -90.
                rotation = -baseSticker.rotation % 360
                setScale(baseSticker.scale)
                if (TextStickerSwitch.isZIndexOrderEnabled()) {
                    val currentZIndex = baseTrackZIndex
                    // A z not above the previous one becomes the previous plus one, and is also
                    // written back to the sticker. Example: sorted z values 3, 3 and 2 become 3, 4
                    // and 5.
                    transformZ = if (currentZIndex != null && baseSticker.zIndex <= currentZIndex) {
                        currentZIndex + 1
                    } else {
                        baseSticker.zIndex
                    }
                    baseTrackZIndex = transformZ
                    baseSticker.zIndex = transformZ
                }
            }

            if (TextStickerSwitch.isZIndexOrderEnabled()) {
                // 每个slot 使用单独轨道
                track = NLETrack()
                isNewTrack = true
            } else {
                // TexStickers 出现重叠则复合到一条轨道上
                val compositeTrack = RichTextUtils.isComposite(model, slot, false)
                // A non-null result is an existing track that takes the slot, so it is not added
                // to the model again.
                if (compositeTrack != null) {
                    track = compositeTrack
                    isNewTrack = false
                } else {
                    track = NLETrack()
                    isNewTrack = true
                }
            }
            track.apply {
                setEnable(true)
                setExtra("StickerTrackType", "TEXT")
                setExtra("track_type", "sticker")
                setExtraTrackType(NLETrackType.STICKER)
            }

            var layer = 0
            val trackList: java.util.ArrayList<NLETimeSpaceNode> = RichTextUtils.getAllLineTrack(model)
            // A layer is assigned only to a track still at layer 0, and only if it is new or more
            // than one line track sits at layer 0; it gets the highest existing layer plus one, or
            // 0 when there are none. Example: line tracks at layers 0, 1 and 2 give the track
            // layer 3.
            if (track.layer == 0) {
                // addNewTrack 或者已内存中有文字贴纸轨道，但Layer还没生成
                if (isNewTrack || trackList.filter { it.layer == 0 }.size > 1) {
                    layer = if (trackList.isNullOrEmpty()) {
                        0 // 轨道为空，则layer置0
                    } else {
                        // The list is non-empty on this branch, so a maximum exists.
                        trackList.map { it.layer }.maxOrNull()!! + 1 // 最大+1
                    }
                    track.layer = layer
                }
            }

            // Set slot layer AFTER track.layer (use track.layer directly, not variable)
            if (!TextStickerSwitch.isZIndexOrderEnabled()) {
                // Without z ordering, the slot and the sticker model sit one above the track
                // layer.
                slot.layer = track.layer + 1
                baseSticker.zIndex = track.layer + 1
            }

            // Only new tracks are added; a reused composite track already belongs to the model.
            if (isNewTrack) {
                model.addTrack(track)
            }
            track.addSlot(slot)

            // The sticker model takes the slot's uuid, which links the stored sticker to its NLE
            // slot.
            textStickerModel.uuid = slot.uuid

        }
    }
}
