/*
 * Builds and sends analytics events for one publish task that runs compile, upload and create
 * steps: publish_finish on success, publish_fail on failure and publish_cancel on cancel, plus a
 * few side events. onPrepare must run first, since it pulls the edit model, publish model, click
 * waiter, watermark id and dependency factory out of the container list. After that, onEvent
 * records start and end time points per step, and onStepResult swaps in newer publish models as
 * steps return them. reportPublishFinish reads those times and the per-step results to work out
 * durations, file size, bitrate and upload speed, then appends a long list of edit, anchor, social
 * and commerce keys. A reported flag makes that report run at most once, whether it is triggered
 * by the create step finishing or by onSuccess.
 */
package app.ui

import account.AccountProxy
import android.os.Build
import android.text.TextUtils
import com.bytedance.keva.Keva
import com.google.gson.JsonSyntaxException
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.creative.model.publish.CustomCoverPhotoHelper
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.SocialExpressionPostEventTracking
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.PhotoTopicBannerReadStatus
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.property.AVSettingsWrapper
import com.ss.android.ugc.aweme.search.csi.ISearchCSIService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult
import com.ss.android.ugc.aweme.shortvideo.edit.PhotoPropHelper
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.mobIsEcommerce
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.ugc.aweme.story.IStoryService
import com.ss.android.ugc.ur.creative.IProfileCreateWithEffectService
import com.ss.android.vesdk.VEUtils
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import org.json.JSONArray
import photo.PhotoFormatMob
import photoedit.PhotoEditSettings
import upload.HdSettingMapper

/**
 * Registers with the tracker base under the name DefaultWavePublisher and the three steps COMPILE,
 * UPLOAD and CREATE_AWEME. The finish report later looks up stepResults by these same three steps.
 */
class DefaultWavePublisher : AbstractEventTracker(
    "DefaultWavePublisher",
    ListUtils.listOf(
        PublishStep.COMPILE,
        PublishStep.UPLOAD,
        PublishStep.CREATE_AWEME
    )
) {
    /**
     * Set in onPrepare and read by onCancel, onFail, onSuccess and the finish report. Reading it
     * before onPrepare has run hits an uninitialized lateinit property and throws.
     */
    lateinit var editModel: VideoPublishEditModel
    /**
     * 1 when ContentSourceUtils reports that the edit model came from a draft, else 0. It is sent
     * as is_draft in publish_finish.
     */
    var isDraft = 0
    /**
     * Supplies clickedPublish for the cancel and fail events. It also supplies clickTime as the
     * start of the finish duration when the newer duration rule is off.
     */
    lateinit var clickWaiter: ClickPublishWaiter
    /**
     * Its value keys the builder in createMobParams and the foreground progress-callback count in
     * the finish report.
     */
    lateinit var publishId: DetachedWatermarkId
    /**
     * First taken from the container, then replaced by any PublishModel that a step returns
     * through onStepResult. The finish report therefore sees the latest one for publishStartTime,
     * retry flags and publishType.
     */
    lateinit var publishModel: PublishModel
    lateinit var taskDependencyFactory: TaskExternalDependencyFactory
    /**
     * Upload start and end come from the UPLOAD step's events in onEvent. Both must be set before
     * reportPublishFinish reads them, or the lateinit access throws.
     */
    lateinit var uploadStartTime: TimePoint
    lateinit var uploadEndTime: TimePoint
    /**
     * Set when CREATE_AWEME reports ready. It is the end point of the whole publish duration.
     */
    lateinit var createAwemeEndTime: TimePoint
    /**
     * Guards onSuccess: a second call throws ErrorException rather than repeating the stores and
     * the report.
     */
    var publishSucceeded = false
    /**
     * Nullable because the image-mode synthetic duration is computed only when both compile time
     * points were seen. Video mode uses the SynthetiseResult times instead.
     */
    var compileStartTime: TimePoint? = null
    var compileEndTime: TimePoint? = null
    /**
     * Once reportPublishFinish sets this, later calls return at once. So publish_finish goes out
     * at most once, even though both onEvent and onSuccess can call the report.
     */
    var reported = false
    /**
     * Sent as post_publisher_type in publish_finish. It matches the tracker name passed to the
     * base class.
     */
    val publisherName = "DefaultWavePublisher"

    /**
     * Pulls each dependency by type from the container list with firstOrNull. A missing item gives
     * null, and the non-null cast then throws, so the list must hold one of each type. When
     * several items match, the first in list order wins.
     */
    override fun onPrepare(d: Any?, c: EditModelContainerList) {
        editModel = (c.items.firstOrNull { it is EditModelContainer } as EditModelContainer).model
        isDraft = if (ContentSourceUtils.isFromDraft(editModel)) 1 else 0
        publishModel = (c.items.firstOrNull { it is PublishModelContainer } as PublishModelContainer).model
        clickWaiter = c.items.firstOrNull { it is ClickPublishWaiter } as ClickPublishWaiter
        publishId = c.items.firstOrNull { it is DetachedWatermarkId } as DetachedWatermarkId
        taskDependencyFactory = c.items.firstOrNull { it is TaskExternalDependencyFactory } as TaskExternalDependencyFactory
        if (PerfTraceConfig.enabled.value) {
            MainHandler.postDelayed(0L) {}
        }
    }

    /**
     * Calls the base first, then records time points: for each step, a PluginEvent2 marks its
     * start and a ModuleReadyEvent marks its end. UPLOAD and COMPILE keep both points, while
     * CREATE_AWEME keeps only its end.
     */
    override fun onEvent(event: PluginEvent<*>) {
        super.onEvent(event)
        if (event.step === PublishStep.UPLOAD) {
            if (event is PluginEvent2) {
                uploadStartTime = event.time
            } else if (event is ModuleReadyEvent) {
                uploadEndTime = event.time
            }
        } else if (event.step === PublishStep.CREATE_AWEME) {
            if (event is ModuleReadyEvent) {
                createAwemeEndTime = event.time
                // With CompileDispatcher enabled, the finish report fires as soon as the create
                // step is ready rather than waiting for onSuccess. The reported flag then turns
                // the later call from onSuccess into a no-op.
                if (CompileDispatcher.enabled.value) {
                    reportPublishFinish()
                }
            }
        } else if (event.step === PublishStep.COMPILE) {
            if (event is PluginEvent2) {
                compileStartTime = event.time
            } else if (event is ModuleReadyEvent) {
                compileEndTime = event.time
            }
        }
    }

    /**
     * Keeps publishModel current: when a step's PublishStepResult wraps a PublishModel, it
     * replaces the stored one. Any other result is ignored.
     */
    override fun onStepResult(
        timePoint: TimePoint?,
        plugin: Any?,
        result: Any?
    ) {
        if (result is PublishStepResult) {
            val obj = result.result
            if (obj is PublishModel) {
                publishModel = obj
            }
        }
    }

    /**
     * Sends publish_cancel with the common params plus flags for foreground, background, story and
     * click state, retry state and media counts, then logs the funnel step. The cancel reason
     * comes from an ObjectPayload and the error code from a PayloadWrapper; other payloads add
     * neither.
     */
    override fun onCancel(
        error: Any?,
        payload: BasePayload,
        isNeedRetry: Int,
        retryCount: Int
    ) {
        val createMobParams = createMobParams()
        createMobParams.put("shoot_way", editModel.mShootWay)
        // putInt takes the value first and the key second, the reverse of put's key-then-value
        // order.
        createMobParams.putInt(if (editModel.isOpenForegroundPublish) 1 else 0, "is_open_foreground")
        createMobParams.putInt(if (editModel.isBackgroundPublish) 1 else 0, "is_background_publish")
        createMobParams.putInt(if (editModel.ttStoryUploadModel != null) 1 else 0, "is_story")
        createMobParams.put("is_click_publish", if (clickWaiter.clickedPublish) "1" else "0")
        createMobParams.put("content_type", ContentSourceUtils.contentType(editModel))
        // is_retry is 0 only for RetryType.NOT_RETRY; any other retry type gives 1.
        createMobParams.putInt(
            if (publishModel.retryType === RetryType.NOT_RETRY) 0 else 1,
            "is_retry"
        )
        // mediaCounts returns a pair. Its second element is sent as pic_cnt, and both elements
        // feed MixTypeHelper for mix_type.
        val c = NleCountUtils.mediaCounts(editModel)
        createMobParams.putInt(c.second, "pic_cnt")
        createMobParams.put("mix_type", MixTypeHelper.mixType(c.first, c.second))
        // Computed once and reused after the event is sent, to decide whether the cancel reason
        // needs anchor handling.
        val z: Boolean = payload is ObjectPayload
        if (z) {
            createMobParams.put("cancel_reason", (payload as ObjectPayload).reason?.toString())
        } else if (payload is PayloadWrapper) {
            createMobParams.putInt(
                payload.error.code,
                "error_code"
            )
        }
        taskDependencyFactory.eventLogger()
        EventTracker2.sendEvent("publish_cancel", createMobParams.params)
        PublishFunnel.log(
            editModel.creationId,
            "video_post_page",
            "publish_cancel",
            editModel.hasMusic()
        )
        // Runs after the event has been sent. Only a CancelPayload reason prepares the publish
        // service and passes its value to CreateAnchorUtils.onPublishCancel.
        if (z) {
            val reason = (payload as ObjectPayload).reason
            if (reason is CancelPayload) {
                ServiceLocator.instance().getPublishService().prepare()
                CreateAnchorUtils.onPublishCancel(editModel, reason.value)
            }
        }
    }

    /**
     * Builds publish_fail much like the cancel event, but adds the NodeError code, the creation
     * id, a canvas-as-image flag in image mode and, behind a config, a blocked flag. It then logs
     * the funnel and reports an IC event when enabled. Posts from the on-this-day flow also get a
     * separate failure report.
     */
    override fun onFail(
        d: Any?,
        e: NodeError,
        isNeedRetry: Int,
        retryCount: Int
    ) {
        // b is true for any retry type other than NOT_RETRY, and it becomes is_retry.
        val b: Boolean = publishModel.retryType != RetryType.NOT_RETRY
        val createMobParams = createMobParams()
        createMobParams.put("shoot_way", editModel.mShootWay)
        createMobParams.putInt(if (editModel.isOpenForegroundPublish) 1 else 0, "is_open_foreground")
        createMobParams.putInt(if (editModel.isBackgroundPublish) 1 else 0, "is_background_publish")
        createMobParams.putInt(if (editModel.ttStoryUploadModel != null) 1 else 0, "is_story")
        createMobParams.putInt(e.code, "error_code")
        createMobParams.put("is_click_publish", if (clickWaiter.clickedPublish) "1" else "0")
        createMobParams.put("content_type", ContentSourceUtils.contentType(editModel))
        createMobParams.put("creation_id", editModel.creationId)
        createMobParams.putInt(if (b) 1 else 0, "is_retry")
        // is_canvas_as_image is added only in image mode, so video failures carry no such key.
        if (ContentSourceUtils.isImageMode(editModel)) {
            createMobParams.putInt(
                if (ContentSourceUtils.isCanvasAsImage(editModel)) 1 else 0,
                "is_canvas_as_image"
            )
        }
        val c = NleCountUtils.mediaCounts(editModel)
        createMobParams.putInt(c.second, "pic_cnt")
        createMobParams.put("mix_type", MixTypeHelper.mixType(c.first, c.second))
        // is_blocked is present only when the config is on, and BlockedErrorChecker decides its
        // value from the error itself.
        if (BlockedFlagConfig.enabled.value) {
            createMobParams.putInt(if (BlockedErrorChecker.isBlocked(e)) 1 else 0, "is_blocked")
        }
        taskDependencyFactory.eventLogger()
        EventTracker2.sendEvent("publish_fail", createMobParams.params)
        PublishFunnel.log(
            editModel.creationId,
            "video_post_page",
            "publish_fail",
            editModel.hasMusic()
        )
        // The IC publish-failed event is reported only when IcConfig is enabled.
        if (IcConfig.enabled) {
            IcEventReporter.report(
                IcEvent(
                    IcScene.IC,
                    IcEventType.IC_PUBLISH_FAILED
                )
            )
        }
        if (PerfTraceConfig.enabled.value) {
            MainHandler.postDelayed(0L) {}
        }
        // Both reads of localMediaMimeType must be non-null, and the first must also be non-empty,
        // before the report is sent. The detail string joins code and message, so code 12 with
        // message io gives "12: io".
        if (editModel.creativeModel.onThisDayData.isFromOnThisDay) {
            val arrayList = editModel.creativeModel.onThisDayData.localMediaMimeType
            if (arrayList != null && !arrayList.isEmpty()) {
                val arrayList2 = editModel.creativeModel.onThisDayData.localMediaMimeType
                if (arrayList2 != null) {
                    // The scene is story_publish when a story upload model exists, otherwise
                    // publish.
                    OnThisDayMob.reportPublishFail(
                        if (editModel.ttStoryUploadModel != null) "story_publish" else "publish",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append(e.code).append(": ").append(e.message)),
                        arrayList2
                    )
                }
            }
        }
    }

    /**
     * Runs once per publish: it updates local preference stores and services, marks success, then
     * sends the finish report. publishSucceeded is set only after the stores and the celebration
     * handling, just before reportPublishFinish is called.
     */
    override fun onSuccess(
        plugin: Any?,
        result: Any?,
        isFinal: Boolean,
        isNeedRetry: Int,
        retryCount: Int
    ) {
        if (publishSucceeded) {
            throw ErrorException("PublishBizPerformanceMonitor onSuccess has executed", null)
        }
        ServiceLocator.instance().toolsService().draftMonitor().track(editModel, "postSuccess")
        // The flag is read first, so it is written only on the first successful post; after that
        // the repo already holds true.
        if (!Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getBoolean("redesign_has_posted", false)) {
            Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeBoolean("redesign_has_posted", true)
        }
        // Image-mode posts record the current time as the last photo-mode publish.
        if (ContentSourceUtils.isImageMode(editModel)) {
            val property = PhotoModeStoreProvider.get()
            property.repo.storeLong(ConfigHolder22.key("timestamp_last_photo_mode_publish"), Date().time)
            // -1 is the default returned when the key is absent. So the first-publish-since-notice
            // time is written only once, and only after the generic notice has been shown at least
            // once.
            if (property.repo.getInt(ConfigHolder22.key("number_of_times_generic_notice_shown"), 0) > 0 && property.repo.getLong(ConfigHolder22.key("timestamp_first_photo_mode_publish_since_generic_notice"), -1L) == -1L) {
                property.repo.storeLong(
                    ConfigHolder22.key("timestamp_first_photo_mode_publish_since_generic_notice"),
                    Date().time
                )
            }
            if (!property.repo.getBoolean("publish_since_photo_mode_educate_experiment", false)) {
                property.repo.storeBoolean("publish_since_photo_mode_educate_experiment", true)
            }
        }
        // The key ends with the current user id, so each account on the device keeps its own last
        // on-this-day publish time. For example, user 42 writes key_last_publish_time_42.
        if (editModel.creativeModel.onThisDayData.isFromOnThisDay) {
            EventLogger2.repo().storeLong(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("key_last_publish_time_")
                        .append(
                            ServiceManager.get().getService(IAccountService::class.java).userService()
                                .curUserId
                        )
                ),
                System.currentTimeMillis()
            )
        }
        val celebrationData = editModel.creativeModel.celebrationData
        if (celebrationData != null) {
            val celebrationType = celebrationData.celebrationType
            // Only celebrationType 2 sets the guide flag and asks the story service, if plugged
            // in, to leave its celebration entrance. Other types, or a missing service, skip this.
            if (celebrationType != null && celebrationType == 2) {
                GuideStore.instance.putBoolean("has_show_eoy_guide", true)
                val storyService = pluggableSpi(IStoryService::class.java)
                if (storyService != null) {
                    val iStoryCelebrationService = storyService.celebrationService()
                    iStoryCelebrationService?.exitInboxStoryCelebrationEntrance(editModel)
                }
            }
        }
        // Set before the report, so a repeated onSuccess throws even if the report itself fails
        // partway.
        publishSucceeded = true
        reportPublishFinish()
        // The POI service is told about the publish only after the finish report has been sent.
        val iPoiService = PoiRouter.poiService()
        iPoiService.onPublishSuccess(editModel.creativeModel)
        if (PerfTraceConfig.enabled.value) {
            MainHandler.postDelayed(0L) {}
        }
    }

    /**
     * Gathers timing, file, edit, anchor, social and commerce data into one params object and
     * sends publish_finish, followed by the funnel log and the material report. It needs the three
     * step results, createAwemeEndTime and both upload time points. The stepResults entries are
     * cast with as, so a missing or wrong-typed result throws before anything is sent. Two helpers
     * called along the way send their own events: video_publish_detect and
     * publish_finish_from_group_id.
     */
    fun reportPublishFinish() {
        if (reported) {
            return
        }
        reported = true
        val synthetiseResult = stepResults[PublishStep.COMPILE] as SynthetiseResult
        val uploadResult = stepResults[PublishStep.UPLOAD] as UploadResult3
        val createAwemeResponse = stepResults[PublishStep.CREATE_AWEME] as CreateAwemeResponse
        // The duration runs from either the publish model's start time or the tap time, chosen by
        // NewDurationHelper, to the create step's end. For example, a start of 10,000 and an end
        // of 15,230 give durationMs 5230. It is formatted with Locale.US as "5230", so the digits
        // stay ASCII in any locale.
        val startTime =
            if (NewDurationHelper.isNewDurationCalculation()) publishModel.publishStartTime else clickWaiter.clickTime().wallTime
        val durationMs = createAwemeEndTime.wallTime - startTime
        val duration = "%d".format(Locale.US, durationMs)
        val editorProModel = editModel.creativeFlowData.editorProModel
        // Advanced-edit drafts take their content source from ContentSourceUtils; everything else
        // uses ContentSourceHelper.
        val contentSource = if (editorProModel != null && editorProModel.isAdvancedEditDraft) {
            ContentSourceUtils.contentSource(editModel)
        } else {
            ContentSourceHelper.getContentSource(editModel)
        }

        // Sends its own video_publish_detect event before publish_finish is assembled.
        reportVideoPublishDetect(createAwemeResponse)

        // File size in KB comes from the synthesis file when it exists; for example, 2,560,000
        // bytes / 1024 = 2500. size stays numeric for the upload speed, while fileSize is its
        // string form, or null when there is no file.
        var fileSize: String?
        var size: Long
        if (LocalFileUtils.exists(editModel.realSynthesisFile)) {
            size = LocalFile(editModel.realSynthesisFile).length() / 1024
            fileSize = "%d".format(Locale.US, size)
        } else {
            fileSize = null
            size = 0L
        }
        var bitRate: Int
        var resolution: String
        var frameRate: Int
        var fileDuration: Long
        var gop: Int
        var codec: Int
        // The output file, if present, supplies the size when no synthesis file exists, plus video
        // facts from VEUtils. Without file info, only the bitrate is read. Without the file, every
        // fact takes a placeholder: 0 for bitrate and fps, -1 for gop, duration and codec, and an
        // empty resolution.
        if (LocalFileUtils.exists(editModel.outputFile.toString())) {
            if (!LocalFileUtils.exists(editModel.realSynthesisFile)) {
                val file = LocalFile(editModel.outputFile.toString())
                size = file.length() / 1024
                fileSize = "%d".format(Locale.US, size)
            }
            val vEVideoFileInfo =
                VEUtils.getVEVideoFileInfo(editModel.outputFile ?: "")
            if (vEVideoFileInfo != null) {
                bitRate = vEVideoFileInfo.bitrate
                resolution = VideoResolutionFormatter.format(vEVideoFileInfo)
                frameRate = vEVideoFileInfo.fps
                fileDuration = vEVideoFileInfo.duration.toLong()
                gop = vEVideoFileInfo.keyFrameCount
                codec = vEVideoFileInfo.codec
            } else {
                bitRate = VideoBitrateReader.read(editModel.outputFile ?: "")
                gop = -1
                resolution = ""
                fileDuration = -1L
                frameRate = 0
                codec = -1
            }
        } else {
            bitRate = 0
            gop = -1
            resolution = ""
            fileDuration = -1L
            frameRate = 0
            codec = -1
        }
        // Image posts without a video resolution list each image's size instead. For example,
        // 1080x1920 and 720x1280 give "1080x1920,720x1280". A null album or image list gives an
        // empty string.
        if (ContentSourceUtils.isImageMode(editModel) && resolution.length == 0) {
            val imageAlbumData = editModel.imageAlbumData
            resolution = if (imageAlbumData != null) {
                val imageList = imageAlbumData.imageList
                imageList?.joinToString(",") { "${it.width}x${it.height}" } ?: ""
            } else {
                ""
            }
        }
        // The source bitrate is read from the input video path, separately from the output file
        // bitrate set above.
        val sourceBitrate = VideoBitrateReader.read(editModel.videoPath())
        val contentType = ContentSourceUtils.contentType(editModel)
        val mobParams = createMobParams()
        mobParams.put("duration", duration)
        mobParams.put("shoot_way", editModel.mShootWay)
        mobParams.put("content_type", contentType)
        mobParams.putInt(0, "video_type")
        mobParams.put("content_source", contentSource)
        val enableHardEncode = AVSettingsWrapper.enableHardEncodeForRecord()
        mobParams.put("is_hardcode", if (enableHardEncode) "1" else "0")
        mobParams.put("is_download_video", if (synthetiseResult.isNeedSaveLocal) "1" else "0")
        mobParams.put("retry_publish", publishModel.retryPublishFlag())
        mobParams.putInt(publishModel.publishType, "publish_type")
        mobParams.put("resolution", resolution)
        // A missing uploadSpeedInfo falls back to -6, both for is_hd_setting here and for
        // upload_probe_speed later.
        mobParams.put("is_hd_setting", HdSettingMapper.toHdSetting(editModel.uploadSpeedInfo?.speed ?: -6L))
        mobParams.putInt(gop, "gop")
        mobParams.put("is_nle", if (NleChecker.isNle()) "1" else "0")
        mobParams.putInt(RetryTypeProvider.retryType(), "retry_type")
        mobParams.put("is_use_editor_pro", if (editModel.editorProModel.isAdvancedEdit) "1" else "0")
        mobParams.put("is_use_pip", if (editModel.editorProModel.isPipUsed) "1" else "0")
        mobParams.put("all_editor_pro_used_functions", EditorProUsage.usedFunctions(editModel))
        mobParams.putInt(bitRate, "file_bitrate")
        mobParams.putInt(sourceBitrate, "source_file_bitrate")
        mobParams.put(
            "filter_id_list",
            VideoPublishEditModel.translateNullFilter(editModel.curFilterIds)
        )
        mobParams.put("effect_list", editModel.editEffectListStr)
        mobParams.put("info_sticker_list", editModel.infoStickerList)
        // compose_coding names the encoder used for synthesis: hardcoding when
        // isSyntheticHardEncode is true, else softcoding.
        val compose_coding =
            if (editModel.isSyntheticHardEncode) "hardcoding" else "softcoding"
        mobParams.put("compose_coding", compose_coding)
        val isReencode = if (ReencodeChecker.isReencode(editModel)) "1" else "0"
        mobParams.put("is_reencode", isReencode)
        val creationId = editModel.creationId
        mobParams.put("creation_id", creationId)
        mobParams.putBoolean("save_watermark", editModel.isSaveLocalWithWaterMark)
        // The same KB string, or null, feeds file_size, content_storage_size and, later,
        // compose_file_size.
        mobParams.put("file_size", fileSize)
        mobParams.put("content_storage_size", fileSize)
        mobParams.putBoolean("checkFastImport", FastImportChecker.check(editModel))
        mobParams.put("prop_list", editModel.stickerID)
        mobParams.putInt(if (editModel.isOpenForegroundPublish) 1 else 0, "is_open_foreground")
        mobParams.putInt(if (editModel.isBackgroundPublish) 1 else 0, "is_background_publish")
        mobParams.put("content_size", EditModelInfo.contentSize(editModel))
        mobParams.putInt(BeautifyUsage.used(editModel), "beautify_used")
        if (BeautifyInfoConfig.enabled()) {
            mobParams.put("beautify_info", BeautifyInfoProvider.info())
        }
        mobParams.putInt(frameRate, "file_fps")
        mobParams.putInt(editModel.screenBrightness, "brightness")
        mobParams.putInt(if (HdVideoHelper.isHdVideo(editModel)) 1 else 0, "is_hd_video")
        mobParams.putLong(fileDuration, "file_duration_ms")
        mobParams.put("original_resolution", ResolutionUtils.format(ResolutionUtils.originalSize(editModel)))
        mobParams.putInt(EditModelInfo.sourceCodecType(editModel), "source_codec_type")
        mobParams.putInt(codec, "codec_type")
        mobParams.put("op_region", RegionProvider.opRegion())
        CreativeMobAppender.append(editModel.creativeModel, mobParams)
        // Story posts add a style version read from the created aweme; all other posts send
        // is_story 0.
        if (editModel.ttStoryUploadModel != null) {
            mobParams.putInt(1, "is_story")
            mobParams.putLong(StoryStyleHelper.styleVersion(createAwemeResponse.aweme), "story_style_version")
        } else {
            mobParams.putInt(0, "is_story")
        }
        if (editModel.creativeModel.streaksData.isStreaksShareToStory) {
            mobParams.put("shared_content_type", "streak")
        }
        // Share-to-story canvases add the resharing style and the share-to-story params. The style
        // uses toString, so it is "null" when any link in the chain is missing.
        if (CanvasShareChecker.isShareToStory(editModel.canvasVideoData)) {
            val canvasStyle = editModel.canvasVideoData?.extra?.forwardCanvasExtra?.canvasStyle
            mobParams.put("resharing_story_style", canvasStyle.toString())
            addShareToStoryParams(editModel, mobParams)
        }
        if (CanvasShareChecker.isExternalShareStory(editModel.canvasVideoData)) {
            mobParams.put("is_external_share_story", "1")
        } else {
            mobParams.put("is_external_share_story", "0")
        }
        // is_has_last_content falls back to 0 if either the text model or its answer is null.
        if (editModel.textPublishUploadModel != null) {
            val textPublishUploadModel = editModel.textPublishUploadModel
            mobParams.putInt(
                textPublishUploadModel?.isHasLastContent() ?: 0,
                "is_has_last_content"
            )
        }
        // A commerce mission contributes only the creator_followers, page_source and mission_id
        // params built by EventBuilder5.
        val mission = editModel.creativeModel.commerceModel.mission
        if (mission != null) {
            val missionBuilder = EventBuilder5()
            missionBuilder.setMission(mission)
            mobParams.putAll(missionBuilder.buildParams("creator_followers", "page_source", "mission_id"))
        }
        mobParams.put("group_id", createAwemeResponse.aweme?.aid)
        // notRemuxErrorcode is sent only for a non-zero code.
        val error = synthetiseResult.unableRemuxCode
        if (error != 0) {
            mobParams.putInt(error, "notRemuxErrorcode")
        }
        mobParams.putInt(synthetiseResult.synthetiseCPUEncode, "synthetise_cpu_encode")
        // Audio analysis values are sent only when synthesis produced them, each under its own
        // audio_ key.
        val audioXResults = synthetiseResult.audioXResults
        if (audioXResults != null) {
            mobParams.putFloat(audioXResults.li, "audio_li")
            mobParams.putFloat(audioXResults.do_, "audio_do")
            mobParams.putFloat(audioXResults.tacm, "audio_tacm")
            mobParams.putFloat(audioXResults.ctps, "audio_ctps")
            mobParams.putFloat(audioXResults.drr, "audio_drr")
            mobParams.putFloat(audioXResults.mp, "audio_mp")
            mobParams.putFloat(audioXResults.rcd, "audio_rcd")
            mobParams.putFloat(audioXResults.be0, "audio_be0")
            mobParams.putFloat(audioXResults.be1, "audio_be1")
        }
        EditParamsAppender.appendExtraParams(editModel, mobParams)
        EditParamsAppender.appendBaseParams(editModel, mobParams)
        mobParams.putValue(editModel.uploadSpeedSettingsIndex, "select_gear_by_upload_speed")
        // Image mode times synthesis with the elapsed-time points from onEvent and skips the key
        // unless both were seen; for example, a start at 2000 and an end at 2650 give 650. Video
        // mode subtracts the wall times stored in the synthesis result.
        if (ContentSourceUtils.isImageMode(editModel)) {
            val compileStart = compileStartTime
            if (compileStart != null) {
                val compileEnd = compileEndTime
                if (compileEnd != null) {
                    mobParams.putLong(compileEnd.elapsedTime - compileStart.elapsedTime, "synthetic_dur_ms")
                }
            }
        } else {
            val syntheTime =
                synthetiseResult.syntheticEndTime.wallTime - synthetiseResult.syntheticStartTime.wallTime
            mobParams.putLong(syntheTime, "synthetic_dur_ms")
        }
        // Upload speed uses the upload step's duration minus the tracker's wait time. For example,
        // a 4000 ms upload with 1000 ms of wait gives 3000 ms. upload_dur_ms is sent only when the
        // raw duration is positive. When either the raw or the net duration is not positive, the
        // whole publish duration stands in.
        mobParams.putLong(uploadResult.tracker.waitTimeMs, "upload_wait_time_ms")
        val uploadWaitTime = uploadResult.tracker.waitTimeMs
        var uploadDuration = uploadEndTime.elapsedTime - uploadStartTime.elapsedTime
        if (uploadDuration > 0) {
            mobParams.putLong(uploadDuration, "upload_dur_ms")
            uploadDuration -= uploadWaitTime
            if (uploadDuration <= 0) {
                uploadDuration = durationMs
            }
        } else {
            uploadDuration = durationMs
        }
        // Multiplying by 1000.0f does the division in floats and turns KB per millisecond into KB
        // per second. For example, 2500 KB over 3000 ms gives about 833.
        val uploadSpeed = size * 1000.0f / uploadDuration
        mobParams.putFloat(uploadSpeed, "upload_speed")
        HdVideoHelper.appendParams(mobParams, editModel)
        val previewInfo = editModel.previewInfo
        if (previewInfo != null) {
            // previewVideoLength is truncated to an Int for source_duration.
            val source_duration = previewInfo.previewVideoLength.toInt()
            mobParams.putInt(source_duration, "source_duration")
        }
        mobParams.putInt(frameRate, "compose_fps")
        mobParams.put("compose_resolution", resolution)
        mobParams.putInt(bitRate, "compose_file_bitrate")
        mobParams.put("compose_file_size", fileSize)
        mobParams.putLong(fileDuration, "compose_file_duration")
        // The same file duration is sent as both compose_file_duration and creation_duration, and
        // it is -1 when there is no file info.
        mobParams.putLong(fileDuration, "creation_duration")
        val compose_bitrate = ComposeBitrateProvider.bitrate()
        mobParams.putFloat(compose_bitrate, "compose_bitrate")
        mobParams.put("publish_cnt", editModel.creativeModel.publishMobParams.publishCnt.toString())
        PublishParamsAppender.append(editModel, mobParams)
        val mobParams2 = editModel.creativeModel.initialModel.mobParams
        if (mobParams2 != null) {
            val enterType = mobParams2.enterType
            // enter_type is copied only when the initial model has mob params and a non-empty
            // enterType.
            if (enterType != null && enterType.length != 0) {
                mobParams.put("enter_type", enterType)
            }
        }
        // is_fast_import applies only to content whose source is exactly "upload".
        if (TextUtils.equals(ContentSourceUtils.contentSource(editModel), "upload")) {
            mobParams.putInt(
                if (ContentSourceUtils.isFastImport(editModel)) 1 else 0,
                "is_fast_import"
            )
        }
        mobParams.putInt(synthetiseResult.compileLevel.intVal, "compile_level")
        mobParams.putLong(editModel.uploadSpeedInfo?.speed ?: -6L, "upload_probe_speed")
        val deviceModel = Build.MODEL
        mobParams.put("device_model", deviceModel)
        // Each performance snapshot value is optional and is sent only when present.
        val snapshot = PerformanceMonitor.snapshot()
        val nativePss = snapshot.nativePss
        if (nativePss != null) {
            mobParams.putLong(nativePss, "edit_memory_pss_native")
        }
        val dalvikPss = snapshot.dalvikPss
        if (dalvikPss != null) {
            mobParams.putLong(dalvikPss, "edit_memory_pss_dalvik")
        }
        val cpuRate = snapshot.cpuRate
        if (cpuRate != null) {
            mobParams.putValue(cpuRate, "edit_cpu_rate")
        }
        val cpuTemperature = snapshot.cpuTemperature
        if (cpuTemperature != null) {
            mobParams.putFloat(cpuTemperature, "edit_device_cpu_temperature")
        }
        // A null recommend id is sent as an empty string.
        val recommendId = ServiceManager.get().getService(IECommerceAnchorService::class.java).getRecommendId()
        mobParams.put("ec_recommend_id", recommendId ?: "")
        ServiceLocator.instance().getPublishService().prepare()
        mobParams.put("anchor_types", CreateAnchorUtils.anchorTypes(editModel))
        // The anchor list starts from CreateAnchorHelper's infos, and the e-commerce service may
        // append more tied to the created aweme. This same list later drives the live-event
        // params.
        val list = ArrayList<CreateAnchorInfo>()
        list.addAll(CreateAnchorHelper.anchorInfos())
        ServiceManager.get().getService(IECommerceAnchorService::class.java).appendEcommerceAnchors(createAwemeResponse.aweme, list)
        // Anchor params are written only when at least one anchor exists, which also keeps
        // list.first() below from throwing. anchor_number is sent either way, so no anchors gives
        // "0".
        if (list.isNotEmpty()) {
            val anchorParams = ServiceManager.get().getService(IECommerceAnchorService::class.java).anchorMobParams(list)
            if (anchorParams != null) {
                mobParams.putAll(anchorParams)
            }
            // This anchor_type joins every anchor's type in list order, keeping duplicates; it is
            // put again later with distinct types.
            mobParams.put("anchor_type", list.joinToString(",") { it.type.toString() })
            mobParams.put("main_anchor_type", AnchorTypeMapper.map(list.first().type))
            mobParams.put("anchor_name", list.joinToString(",") { it.keyword ?: "" })
            val mainAnchor = list.firstOrNull()
            // For anchor types matched by the ProductAnchorTypes check, the main anchor name is
            // one of two fixed labels, chosen by subtype. For all other types it is the first
            // anchor's keyword, which may be null.
            val mainAnchorName = if (ProductAnchorTypes.isLemon8(mainAnchor?.type ?: AnchorBusinessType.NO_TYPE.TYPE)) {
                if (mainAnchor?.subtype == "lemon8_general_create_post") {
                    "Lemon8 | create"
                } else {
                    "Lemon8 | app"
                }
            } else {
                mainAnchor?.keyword
            }
            mobParams.put("main_anchor_name", mainAnchorName)
            // multi_anchor is "1" for two or more anchors, else "0".
            mobParams.put("multi_anchor", (if (list.size > 1) 1 else 0).toString())
            // The first SERVICE_PLUGIN anchor sets ticket_anchor_flag and copies each entry of its
            // plugin info's event_track_extra map as string pairs. A JsonSyntaxException from bad
            // plugin info is swallowed, which leaves only the flag.
            val ticketAnchor = list.firstOrNull { it.type == AnchorBusinessType.SERVICE_PLUGIN.TYPE }
            if (ticketAnchor != null) {
                mobParams.putInt(1, "ticket_anchor_flag")
                try {
                    val eventTrackExtra = JsonParser.fromJson(ticketAnchor.pluginInfo, Map::class.java)["event_track_extra"]
                    if (eventTrackExtra is Map<*, *>) {
                        for ((key, value) in eventTrackExtra) {
                            mobParams.put(key.toString(), value.toString())
                        }
                    }
                } catch (jsonSyntaxException: JsonSyntaxException) {
                }
            }
        }
        mobParams.put("anchor_number", list.size.toString())
        // Counts the progress callbacks recorded under this publish id.
        mobParams.putInt(ProgressCallbackCounter.count(publishId.value), "fg_progress_callback_count")
        // mobIsEcommerce hands its params back through the callback, and each one is put directly.
        mobIsEcommerce(editModel.creativeModel.initialModel.duetAndStitchRouterConfig) { key, value ->
            mobParams.put(key, value)
        }
        // A null user id becomes an empty string, and it fills both author_id and
        // current_author_id.
        val authorId = ServiceManager.get().getService(IUserService::class.java).getCurrentUserID() ?: ""
        mobParams.put("author_id", authorId)
        mobParams.put("current_author_id", authorId)
        CommonMob.append(mobParams)
        // pic_cnt and mix_type are taken afresh from mediaCounts here, so they reflect the model
        // at report time.
        val mediaCounts = NleCountUtils.mediaCounts(editModel)
        mobParams.putInt(mediaCounts.second, "pic_cnt")
        mobParams.put("mix_type", MixTypeHelper.mixType(mediaCounts.first, mediaCounts.second))
        // Image-mode posts add crop, caption, photo-mode and format params, plus the description
        // length. They also add the length from the edit-description entrance, but only when it is
        // zero or more. Other posts just send is_photo_format 0.
        if (ContentSourceUtils.isImageMode(editModel)) {
            val imageAlbumData = editModel.imageAlbumData
            val isCrop = imageAlbumData?.getIsCropValue(CropChecker(CropSettings))
            mobParams.putValue(isCrop, "is_crop")
            val heading = editModel.heading
            // with_caption is 1 only for a non-null, non-empty heading.
            mobParams.putInt(if (heading != null && heading.length != 0) 1 else 0, "with_caption")
            PhotoModeMob.append(editModel, mobParams)
            PhotoFormatMob.append(editModel, mobParams)
            mobParams.putInt(1, "is_photo_format")
            val title = editModel.title
            mobParams.putInt(title?.length ?: 0, "description_length")
            val descriptionLength = editModel.creativeModel.editPhotoModel.descriptionLengthFromEditDescriptionEntrance
            if (descriptionLength >= 0) {
                mobParams.putInt(descriptionLength, "description_length_from_edit_description_entrance")
            }
        } else {
            mobParams.putInt(0, "is_photo_format")
        }
        val commonMobModel = editModel.creativeModel.commonMobModel
        mobParams.put("is_click_recommended_hashtag", if (commonMobModel.hasClickRecommendHashtag) "1" else "0")
        mobParams.put("hashtag_list", commonMobModel.hashtagList)
        mobParams.putInt(if (editModel.isCurrentAutoCutMode) 1 else 0, "is_autocut")
        mobParams.put("is_posted_draft", FlagUtils3.toFlag(editModel.creativeModel.draftInfoModel.isPublishedDraft))
        mobParams.putInt(isDraft, "is_draft")
        mobParams.putBoolean("is_smart_codec", SmartCodecHelper.isSmartCodec(editModel))
        mobParams.put("not_use_smartcodec_reason", SmartCodecHelper.notUsedReason(editModel))
        mobParams.putInt(if (editModel.containBackgroundVideo) 1 else 0, "is_gsv_prop")
        val currentUser = AccountProxy.userService.getCurrentUser()
        val accountType = currentUser?.accountType()
        // is_ba is 1 only when a current user exists and its accountType is 3.
        val isBa = currentUser != null && accountType != null && accountType == 3
        mobParams.putInt(if (isBa) 1 else 0, "is_ba")
        mobParams.putInt(CaptionModelUtil.isFromCc(editModel), "is_from_cc")
        mobParams.putInt(if (editModel.creativeModel.postPageModel.isDirectPublishByCC) 1 else 0, "is_cc_direct_post")
        if (ContentSourceUtils.hasColorType(editModel)) {
            mobParams.put("color_type", ContentSourceUtils.colorType(editModel))
        }
        mobParams.put("internet_status", FlagUtils3.toFlag(NetworkStatus.isConnected()))
        mobParams.put("post_publisher_type", publisherName)
        val nowsShootModel = editModel.creativeModel.nowsShootModel
        // Now-shoot posts add the camera mode and the page flag. The previous page and the enter
        // method follow only when isNewPage is non-zero.
        if (nowsShootModel != null) {
            mobParams.put("multi_camera_mode", nowsShootModel.multiCameraMode)
            mobParams.putInt(nowsShootModel.nowsExtra.isNewPage, "is_new_page")
            val nowsExtra = nowsShootModel.nowsExtra
            if (nowsExtra.isNewPage != 0) {
                mobParams.put("previous_page", nowsExtra.previousPage)
                mobParams.put("now_tab_enter_method", nowsShootModel.nowsExtra.nowTabEnterMethod)
            }
        }
        mobParams.put("scenes_tag", ContentSourceUtils.scenesTag(editModel).toString())
        // Story posts prefer the shoot extra data's enter method when that data exists; other
        // posts use the model's own.
        val shootEnterMethod = if (editModel.ttStoryUploadModel != null) {
            if (editModel.creativeFlowData.shootExtraData != null) {
                editModel.creativeFlowData.shootExtraData?.shootEnterMethod
            } else {
                editModel.shootEnterMethod
            }
        } else {
            editModel.shootEnterMethod
        }
        // A non-empty relation enter method overrides shoot_enter_method, while enter_method
        // always carries the shoot value computed above.
        if (StringUtils4.isNotEmpty(editModel.creativeModel.socialModel.relationEnterMethod)) {
            mobParams.put("shoot_enter_method", editModel.creativeModel.socialModel.relationEnterMethod)
        } else {
            mobParams.put("shoot_enter_method", shootEnterMethod)
        }
        mobParams.put("enter_method", shootEnterMethod)
        val shootEnterFrom = ContentSourceUtils.shootEnterFrom(editModel, ContentSourceUtils.isStoryPublish(editModel))
        mobParams.put("shoot_enter_from", shootEnterFrom ?: "")
        mobParams.put("enter_from_h5_type", editModel.creativeModel.enterFromH5Type)
        mobParams.put("last_group_id", GroupConstants.lastGroupId())
        // isTemplatePost may return null, which is treated as false. Template posts send at most
        // one of is_pugc_post or is_ugc_post, checking PUGC first. Non-template posts send both as
        // "0".
        val b3 = ModelFlags.isTemplatePost(editModel)
        if (b3 ?: false) {
            if (editModel.creativeModel.ugcTemplateData.isPUgcTemplateFromAnchor) {
                mobParams.put("is_pugc_post", "1")
            } else if (editModel.creativeModel.ugcTemplateData.isUgcTemplateFromAnchor) {
                mobParams.put("is_ugc_post", "1")
            }
        } else {
            mobParams.put("is_pugc_post", "0")
            mobParams.put("is_ugc_post", "0")
        }
        addFollowedTemplateParams(editModel, mobParams)
        mobParams.put("is_edit_upload_started", if (editModel.creativeModel.commonMobModel.isStartedPrePublish) "1" else "0")
        val editUploadId = EditPublishManager.editUploadId()
        // is_edit_upload is 1 when an edit upload id exists and is not blank.
        mobParams.put("is_edit_upload", if (editUploadId != null && !editUploadId.isBlank()) "1" else "0")
        mobParams.putInt(if (editModel.editorProModel.fromPhotoCanvas) 1 else 0, "is_from_photo_canvas")
        mobParams.put("has_edit", if (EditModelInfo.hasEdit(editModel)) "1" else "0")
        mobParams.putInt(ContentSourceUtils.sourceHdr(editModel), "source_is_hdr")
        mobParams.putInt(editModel.creativeModel.hdrModel.videoCodeType, "is_hdr")
        // text_added and has_text carry the same value from hasTextSticker.
        mobParams.put("text_added", if (editModel.hasTextSticker()) "1" else "0")
        mobParams.put("has_text", if (editModel.hasTextSticker()) "1" else "0")
        mobParams.putInt(if (!editModel.creativeModel.stickerModel.dmGroupChatStickerModel.isEmpty()) 1 else 0, "is_dm_group_sticker")
        LinkStickerMob.append(mobParams, editModel.creativeModel.stickerModel.linkStickerModels)
        CreativeMobHelper.appendParams(editModel.creativeModel, mobParams)
        val videoModel: VideoPublishEditModel = editModel
        mobParams.putInt(if (!videoModel.creativeModel.stickerModel.socialAvatarStickerModels.isEmpty()) 1 else 0, "has_social_avatar_sticker")
        mobParams.put("social_avatar_sticker_type", ContentSourceUtils.socialAvatarStickerType(videoModel))
        CreativeTrackHelper.append(editModel.creativeModel, mobParams)
        mobParams.put("is_from_save_local_popup", if (editModel.creativeModel.editSaveLocalModel.isFromQuickPublish) "1" else "0")
        if (ContentSourceUtils.isTextMode(editModel)) {
            mobParams.put("is_text_mode", "1")
        }
        if (ContentSourceUtils.isTextTransPic(editModel)) {
            mobParams.put("is_text_trans_pic", "1")
        }
        // sub_page_type prefers the transient post page value and falls back to the text-to-image
        // model's. It is skipped when both are null.
        var subPageType = editModel.creativeModel.transientPostPageModel.subPageType
        if (subPageType == null) {
            subPageType = editModel.creativeModel.text2ImageModel.mobSubEditPageType
        }
        if (subPageType != null) {
            mobParams.put("sub_page_type", subPageType)
        }
        mobParams.put("is_from_preview", editModel.creativeModel.transientPostPageModel.fromPreview ?: "0")
        // The BGM volume difference is sent only if MusicVolumeUtils judges it valid.
        val volumeDifference = MusicVolumeUtils.volumeDifferenceDb(editModel.creativeModel.musicVolumeInfoModel.musicVolumeInfo)
        if (MusicVolumeUtils.isValid(volumeDifference)) {
            mobParams.putFloat(volumeDifference, "bgm_volume_difference_with_feed_db")
        }
        // self_shoot always gives video_post_page. Other shoot ways first use collection_comment
        // from the comment video model, then the model's enterFrom, then video_edit_page for
        // stories or video_post_page otherwise.
        val enterFrom: String? = if ("self_shoot" != editModel.mShootWay) {
            val commentVideoModel = editModel.commentVideoModel
            if (commentVideoModel?.enterFrom == "collection_comment") {
                editModel.commentVideoModel?.enterFrom
            } else if (editModel.enterFrom != null) {
                editModel.enterFrom
            } else {
                val tTStoryUploadModel = editModel.ttStoryUploadModel
                if (tTStoryUploadModel != null) "video_edit_page" else "video_post_page"
            }
        } else {
            "video_post_page"
        }
        mobParams.put("enter_from", enterFrom)
        val privacyModel = editModel
        PrivacyMobSetting.isEnabled()
        KeySubCreatorSetting.isEnabled()
        // Subscriber-only posts use status 4 in place of isPrivate(), and the mapper turns either
        // value into the one that is sent.
        val privacyStatus = if (SubscriberPrivacy.isSubscriberOnly(privacyModel)) {
            4
        } else {
            editModel.isPrivate()
        }
        mobParams.put("privacy_status", PrivacyStatusMapper.map(privacyStatus))
        if (PreviewPhotoSetting.isEnabled()) {
            mobParams.putInt(PreviewPhotoCounter.count(editModel), "preview_photo_cnt")
        }
        if (KeySubCreatorSetting.isEnabled()) {
            mobParams.putInt(if (KeySubCreatorChecker.isKeySubCreator()) 1 else 0, "if_key_sub_creator")
        }
        val cmPreviewInfo = editModel.creativeModel.privacySettingModel.cmPreviewInfo
        // preview_duration defaults to "0" when there is no preview info or no preview time.
        mobParams.put("preview_duration", cmPreviewInfo?.previewDurationTimeInMs?.toString() ?: "0")
        addBatchSubParams(publishModel, mobParams)
        mobParams.putInt(if (editModel.creativeModel.editPageRestoreActivityModel.isActivityRestored) 1 else 0, "is_edit_activity_restored")
        // is_multi_content is 0 when both counts together total at most one item, as with 1 and 0.
        // It is 1 otherwise, as with 1 and 2.
        val c2 = NleCountUtils.mediaCounts(editModel)
        mobParams.putInt(if (c2.first + c2.second <= 1) 0 else 1, "is_multi_content")
        mobParams.put("music_id", editModel.musicId)
        mobParams.put("meta_song_id", MusicBuzListUtils.metaSongId(editModel.creativeModel.musicBuzModel))
        mobParams.put("music_type", MusicBuzListUtils.musicType(editModel.creativeModel.musicBuzModel, ""))
        mobParams.put("music_selected_from", MusicSourceHelper.selectedFrom(editModel))
        // Live-event ids list the LIVE_EVENT anchors' third ids, then the countdown sticker ids,
        // then the story sticker ids, joined by commas. The types come from the anchors only.
        val liveEventAnchors = list.filter { it.type == AnchorBusinessType.LIVE_EVENT.TYPE }
        val anchorEventIds = liveEventAnchors.map { it.thirdId }
        val countDownEventIds = editModel.creativeModel.stickerModel.liveEventCountDownStickerModel.map { it.eventId.toString() }
        val eventIds = anchorEventIds + countDownEventIds
        val storyEventIds = editModel.creativeModel.stickerModel.liveEventStoryStickerModel.map { it.eventId.toString() }
        val liveEventIds = eventIds + storyEventIds
        mobParams.put("live_event_id", liveEventIds.joinToString(","))
        mobParams.put("live_event_type", liveEventAnchors.joinToString(",") { it.subtype ?: "" })
        // Positions are 1-based indexes into the full anchor list. For example, types A,
        // LIVE_EVENT, B, LIVE_EVENT give "2,4".
        val liveEventPositions = list.mapIndexedNotNull { index, info ->
            if (info.type == AnchorBusinessType.LIVE_EVENT.TYPE) index + 1 else null
        }
        mobParams.put("live_event_pos", liveEventPositions.joinToString(","))
        // This second anchor_type keeps one entry per type in first-seen order. It uses
        // joinToString's default ", " separator, unlike the earlier comma-only value.
        mobParams.put("anchor_type", list.distinctBy { it.type }.joinToString { it.type.toString() })
        // shoot_way is put again here, and the streaks and group_shot blocks below put it once
        // more for those cases.
        mobParams.put("shoot_way", editModel.mShootWay)
        if ("share_comment_to_story" == editModel.mShootWay) {
            val sharedCommentMessageType = editModel.sharedCommentMessageType
            mobParams.put("from_comment_message_type", sharedCommentMessageType ?: "")
        }
        // POI posts send poi_id only when the POI is missing or is not a UGC POI. They also add
        // the POI service's own params, collected into an ordered map first.
        if (editModel.isPoi()) {
            val poiData = editModel.poiData
            if (poiData == null || !poiData.isUgcPoi()) {
                mobParams.put("poi_id", editModel.poiData?.poiId)
            }
            mobParams.put("poi_info_source", "google")
            val map2 = LinkedHashMap<String, String>()
            val service = ServiceManager.get().getService(IPoiService::class.java)
            service.appendPoiMobParams(editModel.poiData, map2)
            mobParams.putAll(map2)
        }
        // Extra params from the shared context info are copied entry by entry when present.
        val contextC = ServiceManager.get().getService(IExternalService::class.java).infoService().shareContextInfo(editModel)
        if (contextC != null) {
            val setEtMap = contextC.extraET
            if (setEtMap != null) {
                for (entry in setEtMap.entries) {
                    mobParams.put(entry.key, entry.value)
                }
            }
        }
        mobParams.putInt(if (PhotoPropHelper.isPhotoProp(editModel)) 1 else 0, "if_photo_prop")
        PublishExtraMob.append(editModel, mobParams)
        // Posts from the photo-mode banner add banner params and mark the banner topic as
        // published. The category string is parsed to an Int and the aweme id to a Long, and each
        // becomes null if it is not numeric.
        if (ContentSourceUtils.isFromPhotoModeBanner(editModel)) {
            PhotoBannerMob.appendBannerParams(
                mobParams,
                editModel.creativeModel.initialModel.photoModeBannerMobParams,
                true
            )
            val bannerTracker = PhotoTopicBannerTracker.instance
            val publish = PhotoTopicBannerReadStatus.PUBLISH
            val topicId = editModel.creativeModel.initialModel.photoModeBannerMobParams?.photoBannerTopicId
            val category = editModel.creativeModel.initialModel.photoModeBannerMobParams?.photoBannerCategory?.toIntOrNull()
            val sessionId = editModel.creativeModel.initialModel.photoModeBannerMobParams?.photoBannerSessionId
            val awemeId = createAwemeResponse.aweme?.aid?.toLongOrNull()
            bannerTracker.updateReadStatus(
                publish,
                topicId,
                category,
                sessionId,
                awemeId
            )
        }
        mobParams.putInt(CustomCoverPhotoHelper.isFirstPhotoCover(), "is_first_photo_cover")
        StoryMobHelper.append(editModel, mobParams)
        if (editModel.creativeModel.storyModel.isStoryEntrance) {
            mobParams.put("shoot_tab_name", ContentSourceUtils.shootTabName(editModel))
            mobParams.put("shoot_entrance", ShootEntranceHelper.shootEntrance(editModel, null))
        }
        // Streak and group_shot posts put shoot_way, shoot_enter_from and shoot_enter_method
        // again, after the general values. The group_shot block runs last and picks its values by
        // whether this is a story publish.
        if (editModel.creativeModel.streaksData.isStreaksPost) {
            mobParams.put("shoot_way", "streaks_to_story")
            mobParams.put("shoot_enter_from", editModel.creativeModel.streaksData.shootEnterFrom)
            mobParams.put("shoot_enter_method", editModel.creativeModel.streaksData.shootEnterMethod)
            mobParams.put("streak_level", editModel.creativeModel.streaksData.streaksLevel.toString())
        }
        if (editModel.mShootWay == "group_shot") {
            mobParams.put("shoot_tab_name", "group_shot")
            mobParams.put("shoot_enter_from", "chat")
            if (ContentSourceUtils.isStoryPublish(editModel)) {
                mobParams.put("shoot_way", "share_to_story")
                mobParams.put("shoot_enter_method", "detail_page_main_edit")
            } else {
                mobParams.put("shoot_way", "publish_dm_camera_message")
                mobParams.put("shoot_enter_method", "detail_page_main")
            }
        }
        mobParams.putInt(if (editModel.creativeModel.storyModel.isClickAudienceFooter) 1 else 0, "is_click_audience_footer")
        mobParams.put("audience_footer_click_way", editModel.creativeModel.storyModel.audienceFooterClickWay)
        val uploadPageEntranceType = editModel.creativeModel.storyModel.uploadPageEntranceType
        if (uploadPageEntranceType != null) {
            mobParams.put("upload_page_entrance_type", uploadPageEntranceType.value)
        }
        mobParams.put("story_archive_tab_name", editModel.creativeModel.storyModel.storyArchiveTabName)
        OnThisDayMob.prepare(editModel)
        EditPerformanceMob.append(editModel, mobParams)
        OnThisDayMob.appendParams(editModel, mobParams)
        CommerceMob.appendProductParams(editModel.creativeModel, mobParams)
        mobParams.put("ttls_product_id", ProductIdParser.parse(editModel.commerceData))
        CommerceMob.appendShopParams(editModel.creativeModel, mobParams)
        CommerceMob.appendAnchorParams(editModel.creativeModel, mobParams)
        DuetMob.appendSource(editModel, mobParams)
        mobParams.put("from_group_id", reportFromGroupId(editModel))
        DuetMob.appendParams(editModel, mobParams)
        val b6 = if (editModel.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage) 1 else 0
        mobParams.putInt(b6, "is_from_multi_photo_special_page")
        AiLivePhotoMob.append(
            mobParams,
            editModel.aiLivePhotoModel,
            true,
            true
        ) { key, value -> mobParams.put(key, value) }
        val service1 = AiKitMob.mobService()
        if (service1 != null) {
            service1.appendPublishParams(editModel.creativeModel, mobParams)
        }
        TemplateMob.append(editModel, mobParams)
        TemplateMob.appendExtra(mobParams, editModel)
        PublishSourceMob.append(editModel, mobParams)
        // Story publish time cost is now minus the story model's start time. With no story model,
        // both sides read the clock, so it comes out near 0.
        if (ContentSourceUtils.isStoryPublish(editModel)) {
            val currentTimeMillis = System.currentTimeMillis()
            val ttStoryUploadModel = editModel.ttStoryUploadModel
            mobParams.putLong(currentTimeMillis - (ttStoryUploadModel?.startPublishTime ?: System.currentTimeMillis()), "story_publish_time_cost")
        }
        // is_schedule_post is 1, and schedule_time is sent, only when both the schedule model and
        // its time exist.
        val schedulePostModel = editModel.creativeModel.scheduleTime
        val schedulePostTime = schedulePostModel?.timeSec
        if (schedulePostModel == null || schedulePostTime == null) {
            mobParams.put("is_schedule_post", "0")
        } else {
            mobParams.put("is_schedule_post", "1")
            mobParams.putLong(schedulePostTime, "schedule_time")
        }
        SocialStickerMob.append(editModel, mobParams, true)
        if (ContentSourceUtils.isImageMode(editModel)) {
            val i8 = if (ContentSourceUtils.isCanvasAsImage(editModel)) 1 else 0
            mobParams.putInt(i8, "is_canvas_as_image")
        }
        // Ends the search session, then notifies the profile-create service, if plugged in, with
        // the aweme id and effect id.
        ISearchCSIService.endSession(createAwemeResponse.aweme?.aid)
        val profileCreateService = pluggableSpi(IProfileCreateWithEffectService::class.java)
        if (profileCreateService != null) {
            profileCreateService.onPublished(createAwemeResponse.aweme?.aid, ShootMob.effectId(editModel))
        }
        mobParams.put("search_extra", editModel.creativeModel.commonMobModel.searchExtra)
        val miniGameData = editModel.creativeModel.miniGameData
        if (miniGameData != null) {
            val etParams = miniGameData.etParams
            if (etParams != null) {
                mobParams.putAll(etParams)
            }
        }
        // is_post_preupload is "1" only for a non-null, non-empty pre-publish id.
        val prePublishId = editModel.creativeModel.prePublishStatusModel.postPagePrePublishId
        val preuploadStr = "1"
        val preuploadStr2 = "0"
        mobParams.put("is_post_preupload", if (prePublishId == null) preuploadStr2 else if (StringUtils4.isNotEmpty(prePublishId)) preuploadStr else preuploadStr2)
        PhotoBannerMob.appendParams(editModel, mobParams)
        EditMobAppender.append(editModel, mobParams)
        ShootMob.appendShootExtra(mobParams, editModel.creativeFlowData.shootExtraData)
        // draft_way is set only for drafts whose draft-to-edit source is 0.
        if (editModel.mIsFromDraft && editModel.mDraftToEditFrom == 0) {
            mobParams.put("draft_way", "general_draft_list")
        }
        // Fragment types come from the album list when the post is from live recordings, else from
        // the single type. Empty strings are dropped, and the key is skipped when nothing remains.
        // For example, a, empty, b gives "a,b".
        val list9 = ArrayList<String>()
        val highLightModel = editModel.creativeModel.initialModel.highLightVideoParametersModel
        if (highLightModel.fromLiveRecordingsAlbum) {
            list9.addAll(highLightModel.albumFragmentTypes)
        } else {
            list9.add(highLightModel.fragmentType.toString())
        }
        val list10 = list9.filter { StringUtils4.isNotEmpty(it) }
        val fragmentType2 = list10.joinToString(",")
        if (fragmentType2.length > 0) {
            mobParams.put("fragment_type", fragmentType2)
        }
        // Fragment ids follow the same album-or-single rule and the same empty filter as fragment
        // types.
        val list11 = ArrayList<String>()
        val highLightIdModel = editModel.creativeModel.initialModel.highLightVideoParametersModel
        if (highLightIdModel.fromLiveRecordingsAlbum) {
            list11.addAll(highLightIdModel.albumFragmentIds)
        } else {
            list11.add(highLightIdModel.fragmentId.toString())
        }
        val list12 = list11.filter { StringUtils4.isNotEmpty(it) }
        val fragmentId = list12.joinToString(",")
        if (fragmentId.length > 0) {
            mobParams.put("fragment_id", fragmentId)
        }
        val highLightVideoParametersModel = editModel.creativeModel?.initialModel?.highLightVideoParametersModel
        if (highLightVideoParametersModel != null) {
            mobParams.put("publisher_identity", highLightVideoParametersModel.publisherIdentity)
        }
        if (PhotoEditSettings.isEnabled()) {
            NleCountUtils.appendPhotoParams(editModel, mobParams, null, null)
        }
        NleCountUtils.appendEditParams(editModel, mobParams)
        NleCountUtils.appendExtraParams(editModel, mobParams)
        CreativeFlagsMob.append(editModel.creativeModel, mobParams)
        ShootMob.appendTangram(mobParams, editModel.creativeModel.tangramPersistenceModel)
        AnchorMob.append(editModel, mobParams)
        val voiceVolume = editModel.voiceVolume
        val musicVolume = editModel.musicVolume
        VolumeMob.append(mobParams, voiceVolume, musicVolume)
        val recordTeleprompterModel = editModel.creativeModel.recordTeleprompterModel
        mobParams.putAll(recordTeleprompterModel.toMobParams(false, recordTeleprompterModel.hasUsedInRecording))
        val openPlatformExtra = editModel.creativeFlowData.autoSelectedAnchorInfos?.openPlatFormExtra
        val openPlatformExtra2 = editModel.creativeModel.gamePoiModel.openPlatformExtra
        mobParams.putAll(OpenPlatformMob.merge(openPlatformExtra, openPlatformExtra2))
        // The social-expression flag is a "1" or "0" string, passed through valueIfEnabled before
        // it is put.
        var isSocialExpressionPost = "0"
        if (ContentSourceUtils.isSocialExpressionPost(editModel)) {
            isSocialExpressionPost = "1"
        }
        mobParams.putValue(SocialExpressionPostEventTracking.valueIfEnabled(isSocialExpressionPost), "is_social_expression_post")
        PublishFinishMob.append(editModel, mobParams, createAwemeResponse.aweme?.aid)
        // Every param is in place at this point. The event is sent, then the funnel is logged, and
        // MaterialReporter is told if the upload returned a material id.
        val params = mobParams.params
        taskDependencyFactory.eventLogger()
        EventTracker2.sendEvent("publish_finish", params)
        PublishFunnel.log(editModel.creationId, "video_post_page", "publish_finish", editModel.hasMusic())
        val materialId = uploadResult.uploadInfo.materialId
        if (materialId != null) {
            MaterialReporter.onPublished(materialId)
        }
    }

    /**
     * Runs only when CrossAppPublishConfig is on. It reads the description metadata of the first
     * imported file, parses it as a JSON array and takes sourceAppID from its first object. It
     * then sends video_publish_detect with that id, the app id, the video id and the user id.
     * runCatching means any failure, such as a description that is not an array, drops this event
     * without affecting publish_finish.
     */
    fun reportVideoPublishDetect(response: CreateAwemeResponse) {
        if (!CrossAppPublishConfig.enabled) {
            return
        }
        runCatching {
            val realImportPath = editModel.creativeModel.albumModel.importInfoList?.firstOrNull()?.realImportPath
            val description = BitmapUtils3.readMetadata(realImportPath)["description"] as String?
            val sourceAppId = if (description != null) {
                JSONArray(description).optJSONObject(0)?.optString("sourceAppID")
            } else {
                null
            }
            val params = EventParams3()
            params.put("source_app_id", sourceAppId)
            params.putInt(AppContextHolder3.appId, "current_app_id")
            params.put("video_id", response.aweme?.aid)
            params.put("user_id", ServiceLocator.instance().getAccountService().getCurrentUserID())
            EventTracker2.sendEvent("video_publish_detect", params.params)
        }
    }

    /**
     * Each call returns a fresh EventParams3 filled with the base params for this publish id and
     * edit model. So the cancel, fail and finish events never share one params object.
     */
    fun createMobParams(): EventParams3 {
        val newInstance = EventParams6Builder(publishId.value)
        val editModel = editModel
        val eventParams3 = EventParams3()
        newInstance.fill(editModel, eventParams3)
        return eventParams3
    }

    companion object {
        /**
         * Returns the model's fromGroupId if it is non-empty, with get_method 1; otherwise
         * GroupConstants' current group id, with get_method 2. Every call also sends
         * publish_finish_from_group_id recording that choice. The returned id goes into the
         * caller's own params.
         */
        @JvmStatic
        fun reportFromGroupId(model: VideoPublishEditModel): String? {
            val str: String?
            val i: Int
            if (StringUtils4.isNotEmpty(model.creativeModel.commonMobModel.fromGroupId)) {
                str = model.creativeModel.commonMobModel.fromGroupId
                i = 1
            } else {
                str = GroupConstants.currentGroupId()
                i = 2
            }
            val eventParams3 = EventParams3()
            eventParams3.put("creation_id", model.creationId)
            eventParams3.put("shoot_way", model.mShootWay)
            eventParams3.putInt(0, "story_note")
            eventParams3.put("from_group_id", str)
            eventParams3.putInt(i, "get_method")
            EventTracker2.sendEvent("publish_finish_from_group_id", eventParams3.params)
            return str
        }

        /**
         * Always puts followed_template_type and followed_item_id. followed_template_id comes from
         * the UGC template id or the autocut anchor template id, and null ids are sent as empty
         * strings. If both conditions hold, the autocut value is put second.
         */
        @JvmStatic
        fun addFollowedTemplateParams(model: VideoPublishEditModel, eventParams: EventParams3) {
            val followedItemId = ContentSourceUtils.followedItemId(model, "")
            eventParams.put("followed_template_type", model.creativeModel.followUpPublishTrackerModel.followedTemplateType)
            eventParams.put("followed_item_id", followedItemId)
            if (ContentSourceUtils.isUgcTemplate(model) || TextUtils.equals(model.mShootWay, "autocut_anchor")) {
                if (ContentSourceUtils.isUgcTemplate(model)) {
                    eventParams.put("followed_template_id", model.creativeModel.ugcTemplateData.ugcTemplateId ?: "")
                }
                if (TextUtils.equals(model.mShootWay, "autocut_anchor")) {
                    eventParams.put("followed_template_id", model.creativeModel.autoCutAnchorModel.templateId ?: "")
                }
            }
        }

        /**
         * Adds repost_aweme_type when forward canvas extra exists, then an aweme_type picked in
         * this order: a photo share with PhotoRepostConfig on gives 152, image mode gives 152,
         * remaining photo shares or photo-MV mode give 61, and anything else gives 0. For example,
         * media type 4 with the config off, in a video post that is not MV mode, gives 61.
         */
        @JvmStatic
        fun addShareToStoryParams(model: VideoPublishEditModel, eventParams: EventParams3) {
            val forwardCanvasExtra = model.canvasVideoData?.extra?.forwardCanvasExtra
            if (forwardCanvasExtra != null) {
                eventParams.put("repost_aweme_type", forwardCanvasExtra.forwardAwemeType.toString())
            } else {
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("appendShareToStoryPublishFinishParams: forwardCanvasExtra is null creationId=")
                        .append(model.creationId)
                )
            }
            // A missing chain defaults the media type to -1, which does not count as a photo
            // share.
            val shareToStoryMediaType = model.canvasVideoData?.extra?.forwardCanvasExtra?.shareToStoryMediaType ?: -1
            // media types 3 and 4 are photo shares
            val isPhotoShare = shareToStoryMediaType == 3 || shareToStoryMediaType == 4
            val awemeType = if (isPhotoShare && PhotoRepostConfig.enabled()) {
                152
            } else if (ContentSourceUtils.isImageMode(model)) {
                152
            } else if (isPhotoShare || model.isPhotoMvMode) {
                61
            } else {
                0
            }
            eventParams.put("aweme_type", awemeType.toString())
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("[share2story] publish_finish aweme_type=").append(awemeType)
                    .append(" repost_aweme_type=")
                    .append(forwardCanvasExtra?.forwardAwemeType)
                    .append(" isImageMode=").append(ContentSourceUtils.isImageMode(model)).append(" isPhotoMvMode=")
                    .append(model.isPhotoMvMode).append(" creationId=").append(model.creationId)
            )
        }

        /**
         * With BatchSubConfig on, a story group model gives is_batch_sub 1 and its group id.
         * Without one, a non-null isBatchSub is sent with the model's own creation id, and a null
         * one adds nothing. With the config off, only the story group case adds params.
         */
        @JvmStatic
        fun addBatchSubParams(model: PublishModel, eventParams: EventParams3) {
            if (BatchSubConfig.enabled()) {
                val batchSubMobModel = model.storyGroupPublishModel
                if (batchSubMobModel != null) {
                    eventParams.putInt(1, "is_batch_sub")
                    eventParams.put("origin_creation_id", batchSubMobModel.groupId)
                } else {
                    val isBatchSub = model.isBatchSub ?: return
                    eventParams.putInt(isBatchSub, "is_batch_sub")
                    eventParams.put("origin_creation_id", model.creationId)
                }
            } else {
                val batchSubMobModel = model.storyGroupPublishModel ?: return
                eventParams.putInt(1, "is_batch_sub")
                eventParams.put("origin_creation_id", batchSubMobModel.groupId)
            }
        }
    }
}
