/*
 * Fills analytics event parameters for the edit and publish flow from a VideoPublishEditModel:
 * media counts, how far the description and hashtag auto-fill survived editing, AI rewrite and
 * voice input usage, camera facing and a timeline summary. Media counting is layered:
 * countPhotoVideoSegments picks a base video/photo pair by testing content kinds in a fixed order,
 * and countMediaItems adjusts that pair for camera layout layers and collage images. The report
 * methods write these values into the given EventParams3 under fixed keys. The only shared state
 * is the constant event list read by addEditPostFlag.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import desc.DescTextParser
import java.util.Locale

object NleCountUtils {
    /**
     * Event names that get an is_edit_post value in addEditPostFlag, matched by exact string.
     */
    @JvmField
    val CLICK_ENTRANCE_EVENTS = listOf(
        "click_text_entrance",
        "click_sticker_entrance",
        "click_crop_icon",
        "click_modify_entrance",
        "click_photo_template_entrance",
        "edit_page_function_click",
    )

    /**
     * Counts come from countMediaItems, so camera layout and collage adjustments are included.
     * enterFrom is written even when null.
     */
    @JvmStatic
    fun reportEditEnter(model: VideoPublishEditModel, rp: EventParams3, enterFrom: String?) {
        val (videoCount, photoCount) = countMediaItems(model)
        rp.putString("shoot_tab_name", EditModelUtils.getShootTabName(model))
        rp.putString("content_source", EditModelUtils.getContentSource(model))
        rp.putString("content_type", EditModelUtils.getContentType(model))
        rp.putInt(videoCount, "video_cnt")
        rp.putInt(photoCount, "pic_cnt")
        rp.putString("enter_from", enterFrom)
    }

    /**
     * is_multi_content depends on the combined count, so one video plus one photo (total 2) counts
     * as multi content. creation_duration falls back to 0 when previewInfo is null.
     */
    @JvmStatic
    fun reportEditPost(model: VideoPublishEditModel, rp: EventParams3, isEditPostPage: Boolean) {
        val (videoCount, photoCount) = countMediaItems(model)
        val totalCount = videoCount + photoCount
        rp.putString("shoot_tab_name", EditModelUtils.getShootTabName(model))
        rp.putInt(videoCount, "video_cnt")
        rp.putInt(BooleanBox.toInt(totalCount > 1), "is_multi_content")
        rp.putInt(photoCount, "pic_cnt")
        val duration = model.previewInfo?.previewVideoLength ?: 0
        rp.putInt(duration, "creation_duration")
        rp.putInt(BooleanBox.toInt(isEditPostPage), "after_post")
    }

    /**
     * Writes the identification fields, then delegates the counts to reportEditPost. after_post is
     * true only when callSrc is exactly "edit_post_page".
     */
    @JvmStatic
    fun reportEditPostEnter(model: VideoPublishEditModel, rp: EventParams3, callSrc: String) {
        rp.putString("creation_id", model.getCreationId())
        rp.putString("shoot_way", model.mShootWay)
        rp.putString("content_source", EditModelUtils.getContentSource(model))
        rp.putString("content_type", EditModelUtils.getContentType(model))
        rp.putString("enter_from", callSrc)

        reportEditPost(model, rp, callSrc == "edit_post_page")
    }

    /**
     * Compares what the auto-fill track proposed with what the description and caption structures
     * now hold. Null arguments fall back to the model's title and struct list, and the title falls
     * back to an empty string.
     */
    @JvmStatic
    fun reportDescAutoFill(
        model: VideoPublishEditModel,
        rp: EventParams3,
        description: String?,
        structList: List<AVTextExtraStruct>?
    ) {
        val desc = description ?: model.getTitle() ?: ""
        val structs = structList ?: model.getStructList()
        val track = model.creativeModel.postPageModel.descAutoFillTrack

        // The cases are checked in order. With no proposal the status is not_triggered. A card
        // proposal that was not applied gives not_applied if the card was shown, else
        // not_triggered. Only then is the text compared.
        val textStatus = when {
            track.proposedText.isNullOrBlank() -> "not_triggered"
            track.textViaCard && !track.cardApplied ->
                if (track.cardShown) "not_applied" else "not_triggered"
            else -> {
                // Markup is stripped before comparing. A null or blank result counts as the
                // proposal being deleted.
                val currentDesc = DescTextParser.extractPlainText(desc)?.trim() ?: ""
                if (currentDesc.isBlank()) {
                    "deleted"
                } else {
                    // The non-null assertion holds because the first branch already caught null or
                    // blank proposals.
                    val proposedText = track.proposedText!!.trim()
                    val isUnchanged = currentDesc == proposedText
                    // An unparsable or missing comment id gives 0, and then only text equality
                    // decides. For example, matching text with comment id 123 is fully_applied
                    // only if some structure carries commentId 123; otherwise it is modified.
                    val hotSpotId = LongParser.parseLong(model.creativeModel.text2ImageModel.fromCommentId) ?: 0L
                    // The source comment must still be referenced by one of the caption structures
                    val isAttached = if (hotSpotId == 0L) {
                        true
                    } else {
                        val inStructList = structs?.any { it.commentId == hotSpotId } == true
                        val inCaption = model.creativeModel.postPageModel.captionModel.markupExtra.any { it.commentId == hotSpotId }
                        val inMarkupExtra = model.creativeModel.postPageModel.markupExtra.any { it.commentId == hotSpotId }
                        inStructList || inCaption || inMarkupExtra
                    }

                    if (isUnchanged && isAttached) "fully_applied" else "modified"
                }
            }
        }
        rp.putString("desc_text_auto_fill_status", textStatus)

        // Same card gating as the text status, but it uses hashtagViaCard together with the same
        // cardApplied and cardShown flags.
        val hashtagStatus = when {
            track.proposedHashtags.isNullOrBlank() -> "not_triggered"
            track.hashtagViaCard && !track.cardApplied ->
                if (track.cardShown) "not_applied" else "not_triggered"
            else -> {
                // The proposal is split on spaces and newlines, and empty pieces are dropped. An
                // empty resulting list is treated as not triggered.
                val proposedHashtags = track.proposedHashtags?.split(" ", "\n")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
                if (proposedHashtags.isEmpty()) {
                    "not_triggered"
                } else {
                    // Hashtag names from the passed structs and from both markup lists go into one
                    // hash set, so duplicates collapse and lookups are constant time.
                    val allHashtags = buildList {
                        structs?.let { addAll(it) }
                        addAll(model.creativeModel.postPageModel.captionModel.markupExtra)
                        addAll(model.creativeModel.postPageModel.markupExtra)
                    }.mapNotNull { it.hashTagName }.toHashSet()

                    // A tag counts as applied if it appears anywhere in the raw description text,
                    // or if "#" plus the tag is a structure hashtag name. For example, the
                    // proposal "#a b" with the description "hi #a" gives 1 of 2 applied, unless
                    // "#b" is in the set.
                    val appliedCount = proposedHashtags.count { tag ->
                        desc.contains(tag) || allHashtags.contains("#$tag")
                    }

                    when {
                        // All applied gives fully_applied, none gives deleted, and any partial
                        // match gives modified.
                        appliedCount == proposedHashtags.size -> "fully_applied"
                        appliedCount == 0 -> "deleted"
                        else -> "modified"
                    }
                }
            }
        }
        rp.putString("desc_hashtag_auto_fill_status", hashtagStatus)
    }

    /**
     * Uses the base count only, without the camera layout and collage adjustments that
     * countMediaItems adds.
     */
    @JvmStatic
    fun reportImageCount(model: VideoPublishEditModel, rp: EventParams3) {
        val (_, photoCount) = countPhotoVideoSegments(model)
        rp.putInt(photoCount, "image_cnt")
    }

    /**
     * Counts as used if either the last or the current rewrite flag is set.
     */
    @JvmStatic
    fun reportAiRewriteUsage(model: VideoPublishEditModel, rp: EventParams3) {
        val aiRewriteModel = model.creativeModel.imagePublishBackSaveModel.aiRewriteModel
        val isUsed = aiRewriteModel.isLastUsedAIRewrite || aiRewriteModel.isCurUsedAIRewrite
        rp.putInt(if (isUsed) 1 else 0, "is_used_ai_rewrite")
    }

    /**
     * Copies the voice input statistics unchanged, with the flag written as 1 or 0.
     */
    @JvmStatic
    fun reportVoiceInput(model: VideoPublishEditModel, rp: EventParams3) {
        val voiceInputModel = model.creativeModel.imagePublishBackSaveModel.voiceInputModel
        rp.putInt(if (voiceInputModel.isUsedVoiceInput) 1 else 0, "is_used_voice_input")
        rp.putInt(voiceInputModel.voiceInputCount, "voice_input_count")
        rp.putLong(voiceInputModel.voiceTotalDurationMs, "voice_total_duration")
        rp.putInt(voiceInputModel.voiceTranscribedLength, "voice_transcribed_length")
    }

    /**
     * The value is a comma-separated list of facing codes. Duplicates collapse, so "1,1" gives
     * "front" and "0,1" gives "mix". A single code that does not parse to 0 or 1 gives "".
     */
    @JvmStatic
    fun getCameraFacing(value: String?): String {
        if (value == null) return ""

        val uniqueFacing = ListUtils3.toSet(value.split(","))
        if (uniqueFacing.size > 1) return "mix"

        return when (ListUtils3.firstOrNull(uniqueFacing)?.let { LongParser.parseInt(it) }) {
            0 -> "back"
            1 -> "front"
            else -> ""
        }
    }

    /**
     * Counts live photos: imported ones, else those restored from an AI live photo,
     * plus the photo layers of the camera layout.
     */
    @JvmStatic
    fun countLivePhotos(model: VideoPublishEditModel?): Int {
        if (model == null) return 0
        // Imported live photos are counted only while the live photo feature is enabled.
        var count = if (LivePhotoSupport.isLivePhotoEnabled()) {
            model.creativeModel?.livePhotoModel?.importedLivePhotoList?.size ?: 0
        } else {
            0
        }

        // The AI live photo data is read only when nothing was counted from imports, so the two
        // sources never add up.
        if (count == 0) {
            val aiLivePhotoModel = model.aiLivePhotoModel
            if (aiLivePhotoModel != null && aiLivePhotoModel.isValid()) {
                count = model.aiLivePhotoModel.restoreData.livePhotoModel?.importedLivePhotoList?.size ?: 0
            }
        }

        // Photo layers are added, and one is removed when the compiled result is itself a live
        // photo. For example, 3 layers with LIVE_PHOTO and no imports gives 2.
        if (AutoPickHelper2.hasCameraLayout(model)) {
            val cameraLayoutModel = model.creativeModel.cameraLayoutModel
            count += cameraLayoutModel?.let { CameraLayoutCounter.countPhotoLayers(it) } ?: 0
            val compileType = model.creativeModel.cameraLayoutModel?.compileResultType
            if (compileType == LayoutMediaType.LIVE_PHOTO) {
                count -= 1
            }
        }

        return count
    }

    /**
     * Counts distinct video and image resource files on the video tracks,
     * skipping slots that come from a template.
     */
    @JvmStatic
    fun countResourceFiles(nleModel: NLEModel?): Pair<Int, Int> {
        if (nleModel == null) return 0 to 0
        // Paths go into sets, so two slots that use the same file count once.
        val videoFiles = mutableSetOf<String>()
        val imageFiles = mutableSetOf<String>()

        // Only video tracks are scanned, and slots whose extra is_from_template equals "true" are
        // skipped.
        nleModel.tracks?.filter { it.trackType == NLETrackType.VIDEO }?.forEach { track ->
            track.slots?.filterNot { it.getExtra("is_from_template") == "true" }?.forEach { slot ->
                val resource = slot.mainSegment?.resource ?: return@forEach
                val resourcePath = resource.resourceFile ?: return@forEach
                if (resourcePath.isEmpty()) return@forEach
                // Every resource type other than VIDEO is counted as an image.
                if (resource.resourceType == NLEResType.VIDEO) {
                    videoFiles.add(resourcePath)
                } else {
                    imageFiles.add(resourcePath)
                }
            }
        }
        return videoFiles.size to imageFiles.size
    }

    /**
     * Returns the total duration in seconds, the main track slot count and
     * the comma-separated slot durations in seconds.
     */
    @JvmStatic
    fun getTimelineSummary(model: VideoPublishEditModel): Triple<Double, Int?, String?> {
        // These stay null, and the duration stays 0.0, when nleData is empty or there is no main
        // track.
        var nleElementCount: Int? = null
        var clipDurations: String? = null
        var duration = 0.0
        if (StringUtils4.isNotEmpty(model.nleData)) {
            AutoCutTelemetry.record(2)
            val editor = EditorFactory.create()
            editor.restore(model.nleData)
            // Dividing by 1e6 turns 2,500,000 into 2.5.
            duration = ((editor.model?.duration ?: 0L) / 1e6)
            editor.model?.mainTrack?.let { mainTrack ->
                nleElementCount = mainTrack.slots.size
                mainTrack.slots?.run {
                    // Locale.ENGLISH keeps a dot as the decimal separator on every device. A slot
                    // of 1,234,567 becomes "1.235".
                    clipDurations = ListUtils3.joinToString(map { String.format(Locale.ENGLISH, "%.3f", it.duration / 1e6) }, ",")
                }
            }
        }
        return Triple(duration, nleElementCount, clipDurations)
    }

    /**
     * Returns video count and photo count, including camera layout layers and collage images.
     */
    @JvmStatic
    fun countMediaItems(model: VideoPublishEditModel): Pair<Int, Int> {
        var (videoCount, photoCount) = countPhotoVideoSegments(model)

        if (AutoPickHelper2.hasCameraLayout(model)) {
            // Live layers count as photos. For example, 2 photo layers, 1 live layer, 1 video
            // layer and a VIDEO result add 3 photos and a net 0 videos. Any result type other than
            // VIDEO removes one photo instead.
            model.creativeModel.cameraLayoutModel?.let { layer ->
                photoCount += CameraLayoutCounter.countPhotoLayers(layer) + CameraLayoutCounter.countLiveLayers(layer)
                videoCount += CameraLayoutCounter.countVideoLayers(layer)

                // The compiled layout result is not counted on top of its layers
                if (layer.compileResultType == LayoutMediaType.VIDEO) {
                    videoCount--
                } else {
                    photoCount--
                }
            }
        }

        // Sums the collage images across all album items and adds that total minus one. Items
        // holding 3 and 2 collage images add 4 photos, and a total of zero adds nothing.
        model.imageAlbumData?.imageList?.let { it ->
            val extraCount = it.fold(0) { acc, data ->
                val collageCount =
                    data.collageInfo?.let { collageInfo ->
                        collageInfo.collageImageList?.size ?: 0
                    } ?: 0
                acc + collageCount
            }
            if (extraCount > 0) {
                photoCount += extraCount - 1
            }
        }

        return videoCount to photoCount
    }

    /**
     * Returns video count and photo count of the edited content.
     */
    @JvmStatic
    fun countPhotoVideoSegments(model: VideoPublishEditModel): Pair<Int, Int> {
        // These model counts are returned for cut-same content and as the final fallback.
        val photoCount = model.getPhotoCount()
        val videoCount = model.getVideoCount()

        // The checks run in order and the first match returns, so a live photo edit outside photo
        // content is always one photo.
        if (!EditModelUtils.isPhotoContent(model) && model.isLivePhotoEdit) { // Live photo
            return 0 to 1
        }
        if (model.isCutSameVideoType) {
            return videoCount to photoCount
        }
        // An empty canvas, or forwardType 10, counts as a single photo.
        if (CanvasUtils.isCanvasEmpty(model.canvasVideoData) || model.canvasVideoData?.extra?.forwardCanvasExtra?.forwardType == 10) {
            return 0 to 1
        }
        if (EditModelUtils.isPhotoContent(model)) { // slide show
            return 0 to EditModelUtils.countPhotoContent(model)
        }
        if (CanvasUtils.isCanvasVideo(model.canvasVideoData)) {
            // A null canvas, or a count below 1, is reported as one photo.
            val canvasCount = model.canvasVideoData?.let { CanvasUtils.getCanvasCount(it) } ?: 1
            // At least one canvas is counted
            return 0 to if (canvasCount >= 1) canvasCount else 1
        }

        // Imported origin paths are deduplicated, and entries without a path are dropped. Each
        // path is then classified as an image or a video.
        val importInfoList = model.getImportInfoList()
        if (importInfoList != null) {
            val segmentList = ListUtils3.toList(importInfoList).mapNotNull { it.originImportPath }
            val setInfo = ListUtils3.toSet(segmentList)

            val imagePathInfo = setInfo.filter { info ->
                val setImagePathInfo = if (!(FeatureFlags.isEnabled() || FeatureFlagB.isEnabled())) {
                    MediaPathResolver.isImagePath(info, true, null)
                } else {
                    // When either flag is on, the cached type is used. A value that is neither
                    // true nor false triggers a path check and a cache update.
                    val cacheType = ServiceLocator.getInstance().mediaCache.getMediaTypeCache(info)
                    if (cacheType != true && cacheType != false) {
                        val isImage = MediaPathResolver.isImagePath(info, true, null)
                        ServiceLocator.getInstance().mediaCache.updateMediaTypeCache(info)
                        isImage
                    } else cacheType == true // true: photo, false: video
                }
                setImagePathInfo
            }
            val imagePathSet = ListUtils3.toSet(imagePathInfo)
            // Videos are the distinct paths not classified as images, so 3 distinct paths with 1
            // image give 2 videos and 1 photo.
            val importVideoCount = SetUtils2.subtract(setInfo, imagePathSet).size
            val importPhotoCount = imagePathSet.size

            // When the import list yields no paths, counting falls through to the NLE data.
            if (importVideoCount > 0 || importPhotoCount > 0) {
                return importVideoCount to importPhotoCount
            }
        }

        if (StringUtils4.isNotEmpty(model.nleData)) {
            var nleVideoCount = 0
            var nleImageCount = 0
            // The draft is restored into a fresh editor, and countResourceFiles counts its
            // distinct files.
            MediaScanner.scan {
                val editor = EditorFactory.create()
                editor.restore(model.nleData)
                val (videos, images) = countResourceFiles(editor.model)
                nleVideoCount = videos
                nleImageCount = images
            }

            // In stitch mode with the feature on, the record type count minus 2 is added, so 4
            // record types add 2 videos.
            if (model.isStitchMode && StitchFeature.enabled) {
                nleVideoCount += (model.creativeModel.recordData.recordTypeList?.size ?: 0) - 2
            }

            return nleVideoCount to nleImageCount
        }

        // Stitch content without NLE data counts only videos, from the record type list or the
        // preview video list depending on the feature.
        if (model.isStitchMode) {
            return if (StitchFeature.enabled) {
                (model.creativeModel.recordData.recordTypeList?.size ?: 0) to 0
            } else {
                (model.creativeModel.editModel.editPreviewInfo?.videoList?.size ?: 0) to 0
            }
        }

        val nowsShootModel = model.creativeModel.nowsShootModel
        // A nows shoot of type 0 counts as one photo.
        if (nowsShootModel != null && nowsShootModel.type == 0) {
            return 0 to 1
        }
        if (EditModelUtils.isLiveRecord(model)) {
            return 0 to 1
        }

        // Falls back to the model's own counts when no earlier case matched.
        return videoCount to photoCount
    }

    @JvmStatic
    fun addEditPostFlag(model: VideoPublishEditModel, rp: EventParams3, event: String): EventParams3 {
        // Other events leave rp untouched. The same rp is returned so calls can be chained. The
        // flag is 1 only for photo content that has an editPostModel.
        if (event in CLICK_ENTRANCE_EVENTS) {
            rp.putInt(
                if (EditModelUtils.isPhotoContent(model) && model.creativeModel.editPostModel != null) 1 else 0,
                "is_edit_post"
            )
        }
        return rp
    }
}
