/*
 * Gathers the album picker's launch arguments from a Bundle, reports upload-page events, preloads
 * the chosen media and sends that media into the edit flow through task chains. Selections enter
 * by two paths. dispatchMediaSelection runs an AlbumTask chain whose result reaches
 * launchEditPage. onSingleResourceChosen runs the preloads and then calls launchEditPage directly.
 * launchEditPage works out chooseState, fills the Intent and the shared ShortVideoContext, and
 * hands off to finishLaunch. finishLaunch starts the final chain and calls the new result
 * processor with the same Intent. The context, creativeInfo and chooseState are shared, mutable
 * state that every launch rewrites.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.JsonParser
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.MediaLocationMetaDataModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.audio.IVoiceDetectorService
import com.ss.android.ugc.aweme.shortvideo.MediaChosenResultProcessFactory
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.mob.ChooseMediaMobFactory
import com.ss.android.ugc.aweme.social.creation.api.edit.IStoryCanvasVideoHelper
import com.ss.android.ugc.aweme.social.creation.api.edit.spi.IAlbumSharpImagePreloadService
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

import java.util.ArrayList
import java.util.UUID

import org.json.JSONObject

/**
 * 社交相册选择器的上传流程：上报埋点、预加载所选素材，并组装 Intent 进入编辑页。
 */
class SocialAlbumUploadController(
    args: Bundle,
    val enterParam: EnterStoryParam,
    val hostProvider: PluginHost,
    val pickerViewModel: SocialMediaPickerViewModel,
) {

    /**
     * Read once at construction. A negative value sends isLazyEnabled and resolveMediaHelper
     * through the Lazy fields below; any other value sends them through the nullable cache fields.
     */
    val featureFlag: Int = FeatureFlags52.mode

    /**
     * Uses ChooseMediaEventLogger.DEFAULT when the SPI is missing or its create call returns null.
     */
    val mobHelper: ChooseMediaEventLogger =
        pluggableSpi(ChooseMediaMobFactory::class.java)?.create(null) ?: ChooseMediaEventLogger.DEFAULT

    /**
     * Non-null exactly when featureFlag < 0. isLazyEnabled dereferences it with !! under that same
     * condition, so the two checks must change together.
     */
    val lazyEnabled: Lazy<Boolean>? =
        if (featureFlag < 0) lazy { LazyEnabledProvider.isEnabled() } else null
    /**
     * Cache for the non-negative flag path. Null means the provider has not been asked yet.
     */
    var cachedEnabled: Boolean? = null

    /**
     * The lambda reads creativeInfo at the first .value access, not at construction. It therefore
     * sees any CreativeInfo that init copied from shortVideoContext.
     */
    val lazyMediaHelper: Lazy<ClickCallback3?>? =
        if (featureFlag < 0) lazy { ClickCallback3(creativeInfo) } else null
    /**
     * Filled by resolveMediaHelper only when isLazyEnabled is true, then reused on later calls.
     */
    var mediaHelper: ClickCallback3? = null

    // 选择类型，传给 MediaChosenResultProcessFactory
    var chooseState: Int = 0
    /**
     * Written into the Intent as key_choose_media_item_size. Nothing in this class assigns it, so
     * it stays 0f unless set from outside.
     */
    var mediaItemSize:Float = 0f
    var pendingCallback: (() -> Unit)? = null
    /**
     * Replaced on every finishLaunch call and invoked from that chain's completion callback.
     */
    var chosenResultProcessor: EffectChooseHandler? = null
    /**
     * Starts from CreativeInfoHelper.create(null) and is replaced in init when the short video
     * context carries its own CreativeInfo.
     */
    var creativeInfo: CreativeInfo? = CreativeInfoHelper.create(null)
    /**
     * Passed as the last argument to MediaChosenResultProcessFactory.create.
     */
    val sourceId = -1L

    /**
     * Null when the bundle lacks the key. In that case every context update in this class is
     * skipped.
     */
    val shortVideoContext: ShortVideoContext? = args.getParcelable("key_short_video_context")
    /**
     * The vals below are assigned in init from the bundle. Absent int keys default to -1.
     */
    val chooseScene: Int
    val requestCode: Int
    val supportFlags: Int
    val uploadDirectEnter: Boolean
    val shootWay: String?
    val publishEditModel: VideoPublishEditModel?
    val minDuration: Long
    val isPip: Boolean
    val selectMvData: Parcelable?
    val contentSource: String
    val contentType: String?

    init {
        // 标记来源为社交相册，并优先使用 shortVideoContext 中的 CreativeInfo
        shortVideoContext?.let {
            // preloadFirstFrame later requires this flag before it decodes a video's first frame.
            it.creativeModel?.storyModel?.isShootFromSocialAlbum = true
            it.creativeInfo?.let { ci -> creativeInfo = ci }
        }
        // 获取模板相关的信息，设置到 CreativeModel 中
        shortVideoContext?.let {
            // Stores -1 when the bundle has no template_type.
            it.creativeModel?.templateData?.templateType = args.getInt("template_type", -1)
            // Maps templateType through TemplateTypeMapper and then CategoryNames. It stays null
            // when templateType is null or either step returns null.
            it.creativeModel?.templateData?.let { templateData ->
                templateData.ttTemplateType =
                    templateData.templateType
                        ?.let { type -> TemplateTypeMapper.fromType(type) }
                        ?.let { mapped -> CategoryNames.nameOf(mapped) }
            }
            it.creativeModel?.templateData?.mvId = args.getString("mv_id")
        }
        chooseScene = args.getInt("key_choose_scene", -1)
        requestCode = args.getInt("key_choose_request_code", -1)
        supportFlags = args.getInt("key_support_flag", -1)
        uploadDirectEnter = args.getBoolean("key_upload_direct_enter", false)
        shootWay = args.getString("shoot_way")
        publishEditModel = args.getParcelable("key_video_publish_edit_model")
        // Keeps the key spelling as is. A missing key falls back to
        // MinDurationDefaults.getDefault(), and the value goes to the result processor factory.
        minDuration = args.getLong("Key_min_duration", MinDurationDefaults.getDefault())
        isPip = args.getBoolean("is_pip", false)
        selectMvData = args.getParcelable("key_select_mv_data")
        shortVideoContext?.let {
            // Copies the direct-enter flag into the mob model so later events from the context
            // carry it.
            it.creativeModel?.commonMobModel?.isUploadDirectEnter = uploadDirectEnter
        }
        contentSource = args.getString("content_source") ?: "upload"
        contentType = args.getString("content_type")
    }

    /** AI live photo 开关的曝光参数；开关样式为 DISABLE 时返回 null。 */
    fun chooseParams(): ChooseParams? {
        // A missing config or a missing style returns null, the same result as DISABLE.
        val style = enterParam.getSocAlbumConfig()?.aiLiveSwitchStyle ?: return null
        if (style == AiLiveSwitchStyle.DISABLE) {
            return null
        }
        return ChooseParams(
            aiLiveSwitchStyle = style.mobName,
            aiLiveSwitch = pickerViewModel.isAiLiveSwitchOn(),
        )
    }

    /** 插件可用时，由 AutoCutDecider 根据场景和 PUGC 模板来源判断。 */
    fun isTemplateEligible(): Boolean {
        // The plugin check comes first, so AutoCutDecider never runs when the tools are
        // unsupported.
        if (!CreativeToolsPluginHelper.isSupported(hostProvider.getContext())) return false
        val scene = chooseScene
        // The == true comparison makes any null along the chain count as not being a one-tap PUGC
        // template.
        val isPugcOneTap = shortVideoContext?.creativeModel?.pugcTemplateData?.isFromCreateTemplate == true
        return AutoCutDecider.shouldAutoCut(shortVideoContext, isPugcOneTap, scene)
    }

    /** 创建/复用 `ClickCallback3` 实例。 */
    fun resolveMediaHelper(): ClickCallback3? {
        // Lazy path: the helper is built on the first call and returned unchanged afterwards,
        // whatever isLazyEnabled says.
        if (featureFlag < 0) {
            return lazyMediaHelper!!.value
        }
        val existing = mediaHelper
        if (existing != null) return existing
        // Non-lazy path: a helper is created and cached only when isLazyEnabled is true; otherwise
        // this returns null and later calls try again.
        return if (isLazyEnabled) {
            ClickCallback3(creativeInfo).also { mediaHelper = it }
        } else {
            null
        }
    }

    fun reportEnterUploadPage() {
        // Builds the parameter object, fills it, and reports only its map.
        EventReporter6.onEvent("enter_upload_page", EventParams3().apply {
            put("creation_id", shortVideoContext?.getCreationId())
            // An explicit shoot_way from the bundle wins. A null or empty one falls back to the
            // context's shootWay, then to "".
            put("shoot_way", if (shootWay.isNullOrEmpty()) {
                shortVideoContext?.shootWay ?: ""
            } else {
                shootWay
            })
            put("shoot_enter_method", shortVideoContext?.enterMethod ?: "")
            put("shoot_enter_from", shortVideoContext?.enterFrom ?: "")
            // putInt takes the value first and the key second.
            putInt(if (uploadDirectEnter) 1 else 0, "is_upload_direct_enter")
            // content_source is added only when the enter method counts as a publish entry event.
            // A null enterMethod skips it.
            if (shortVideoContext?.enterMethod?.let { FakeStoryAwemeFactory.isPublishEntryEvent(it) } == true) {
                put("content_source", "upload")
            }
            EventParamsEnricher.appendCommonParams(this)
            // Login and permission states are reported as the strings "1" and "0".
            put("is_login", if (AccountServiceHolder.getUserService().isLogin()) "1" else "0")
            put("has_camera_permission", if (PermissionUtils3.hasPermission("android.permission.CAMERA")) "1" else "0")
            put(
                "has_microphone_permission",
                if (PermissionUtils3.hasPermission("android.permission.RECORD_AUDIO")) "1" else "0",
            )
            // The same publish-entry test decides the argument that isPrivateAccess receives.
            put(
                "is_private_access",
                if (EventParamsEnricher.isPrivateAccess(
                        shortVideoContext?.enterMethod?.let { FakeStoryAwemeFactory.isPublishEntryEvent(it) } == true,
                    )
                ) {
                    "1"
                } else {
                    "0"
                },
            )
            put("story_archive_tab_name", enterParam.getStoryArchiveTabName())

            // The sub-creator field and the subscription enter_from are both gated by
            // FeatureFlagN. enter_from is overwritten only for sub-only stories.
            if (FeatureFlagN.isEnabled()) {
                putInt(if (SubCreatorFlag.isKeySubCreator()) 1 else 0, "if_key_sub_creator")
                if (enterParam.isSubOnlyStory) {
                    put("enter_from", "subscription_management_cell")
                }
            }
            // Appends the AI live photo fields to this same object, which is then reported.
            addAiLivePhotoParams(this)
        }.map)
    }

    fun addAiLivePhotoParams(params: EventParams3): EventParams3 {
        // Unlike chooseParams, a null config does not return early here. It compares unequal to
        // DISABLE, so both keys are added and the switch type is null.
        if (enterParam.getSocAlbumConfig()?.aiLiveSwitchStyle == AiLiveSwitchStyle.DISABLE) return params
        return params.apply {
            put(
                "ai_livephoto_switch_type",
                enterParam.getSocAlbumConfig()?.aiLiveSwitchStyle?.mobName,
            )
            // Reports the picker's current switch state as "on" or "off".
            put(
                "ai_livephoto_switch_status",
                if (pickerViewModel.isAiLiveSwitchOn()) "on" else "off",
            )
        }
    }

    /**
     * Fires when a top component of the album is clicked. content_source and enter_from are fixed
     * values.
     */
    fun reportTopComponentClick(componentType: String?) {
        EventReporter6.onEvent("story_album_top_component_click", EventParams3().apply {
            put("creation_id", shortVideoContext?.getCreationId())
            // Unlike reportEnterUploadPage, shootWay is put as is, with no fallback, so it may be
            // null.
            put("shoot_way", shootWay)
            put("content_source", "upload")
            put("enter_from", "upload_page")
            put("shoot_enter_from", shortVideoContext?.enterFrom ?: "")
            put("shoot_enter_method", shortVideoContext?.enterMethod ?: "")
            putInt(if (uploadDirectEnter) 1 else 0, "is_upload_direct_enter")
            put("component_type", componentType)
        }.map)
    }

    /** 语音检测：单视频场景下，提前触发 AED 检测。 */
    fun preloadVoiceDetection(items: List<SocMediaResource>) {
        // Runs only for exactly one item. An empty list or a multi-item list returns here.
        if (items.size > 1 || items.isEmpty()) return
        // A single non-video item does nothing.
        items.firstOrNull()
            ?.takeIf { it.isVideo() }
            ?.run {
                // Both config values must be true before the detector service is looked up.
                if (ConfigValueLookup.enabled.value as Boolean && PrimaryKeyHolder.enabled.value as Boolean) {
                    val voiceDetectService = pluggableSpi(IVoiceDetectorService::class.java)
                    voiceDetectService?.run {
                        // Context fields passed here default to "unknown", and a missing creation
                        // id becomes "".
                        preloadAedCheck(
                            getTiktokMediaKey(),
                            tiktokMediaModel.fileName,
                            tiktokMediaModel.duration,
                            shortVideoContext?.shootWay ?: "unknown",
                            shortVideoContext?.enterFrom ?: "unknown",
                            shortVideoContext?.getCreationId() ?: "",
                        )
                    }
                }
            }
    }

    /**
     * 预加载首帧：
     * 1. 单张图片：`DeviceFlagProvider` 的标记允许时预加载清晰图。
     * 2. 单个视频：满足故事相册首帧预览配置时提前解码首帧。
     * 同时会重置 `videoFirstFramePreloadStarted`，用于后续判断预加载是否已启动。
     */
    fun preloadFirstFrame(items: List<SocMediaResource>) {
        // The reset happens before the size check, so empty or multi-item selections also clear a
        // flag left by an earlier selection.
        shortVideoContext?.creativeModel?.storyModel?.apply {
            videoFirstFramePreloadStarted = false
        }
        if (items.size != 1) return
        items.firstOrNull()?.run {
            // An image is preloaded only when the lowest bit of the device flags is set.
            if (isImage() && (DeviceFlagProvider.getFlags() and 1) != 0) {
                pluggableSpi(IAlbumSharpImagePreloadService::class.java)?.preloadImage(
                    hostProvider.getContext(),
                    0,
                    getTiktokMediaKey(),
                )
            } else if (isVideo()) {
                shortVideoContext?.creativeModel?.storyModel?.apply {
                    // Reset again so a failed condition below leaves the flag false.
                    videoFirstFramePreloadStarted = false
                    // Every condition must hold. isShootFromSocialAlbum was set in init, and
                    // contentSource defaults to "upload".
                    if (
                        StoryAlbumPreviewConfigHolder.config.value.enable &&
                        isVideo() &&
                        enterParam.getShootWay() == "story" &&
                        isShootFromSocialAlbum &&
                        contentSource == "upload" &&
                        CreativeToolsPluginHelper.isSupported(hostProvider.getContext())
                    ) {
                        // A null or empty media key skips the decode.
                        val key = getTiktokMediaKey()
                        if (!key.isNullOrEmpty()) {
                            pluggableSpi(IAlbumSharpImagePreloadService::class.java)?.apply {
                                // The flag holds whatever the service returns. It stays false when
                                // the service is missing.
                                videoFirstFramePreloadStarted = preloadVideoFirstFrame(
                                    hostProvider.getContext(),
                                    key,
                                    tiktokMediaModel.startTime,
                                    tiktokMediaModel.width,
                                    tiktokMediaModel.height,
                                    rotation,
                                    0,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun dispatchMediaSelection(activityId: String?, items: List<SocMediaResource>) {
        // The whole dispatch stops here when the tools plugin is unavailable, so there is no
        // serialization and no launch.
        if (!CreativeToolsPluginHelper.isAvailable(hostProvider.getContext())) return
        // Numbers the selection starting at 1 on the shared models before serialization. For
        // example, three items get 1, 2 and 3.
        items.forEachIndexed { index, resource ->
            resource.tiktokMediaModel.apply {
                selectIndex = index + 1
                copiedCount = 1
            }
        }
        // Despite its name, this is the list of MediaModel objects, in selection order.
        val mediaKeys = items.map(SocMediaResource::tiktokMediaModel)

        // launchEditPage repeats this copy, so the single-resource path also gets it.
        if (uploadDirectEnter) {
            shortVideoContext?.let {
                it.creativeModel?.commonMobModel?.apply {
                    shootEnterFrom = it.enterFrom ?: ""
                    shootEnterMethod = it.enterMethod ?: ""
                }
            }
        }

        // The AlbumTask chain takes the serialized models, and its result goes to launchEditPage
        // with needAutoShow false.
        RouteBuilder.newChain().apply {
            addTask(AlbumTask())
            start(HostBundleSerializer.serialize(mediaKeys)) { launchEditPage(it, false) }
        }
    }

    /**
     * 单个素材选中后：触发首帧/语音预加载，然后调用 `launchEditPage`。
     */
    fun onSingleResourceChosen(resource: SocMediaResource, fullMode: Boolean) {
        // Both preloads start before the launch so they can overlap with opening the editor.
        preloadFirstFrame(listOf(resource))
        preloadVoiceDetection(listOf(resource))
        launchEditPage(listOf(resource.tiktokMediaModel), fullMode)
    }

    /**
     * 真正跳入编辑/上传流程的核心函数：
     * - 根据媒体类型和数量推算 `chooseState`（图片/视频/livephoto）。
     * - 构建 Intent，写入埋点字段、时间戳等。
     * - 读取媒体元数据，记录 live 信息/定位。
     * - 调用 RouteBuilder 拉起 `ChooseMedia`/`Album` 任务。
     */
    fun launchEditPage(
        mediaItems: List<MediaModel>,
        needAutoShow: Boolean,
    ) {
        // Clears the pending report of an active tracking session before the launch.
        if (EventTracker42.isEnabled()) {
            val session = EventTrackerHolder.session
            if (session.isActive) {
                session.pendingReport = false
            }
        }
        // 29 和 1 保持不变，其余根据所选媒体重新计算
        if (chooseState != 29 && chooseState != 1) {
            // For example, one live photo gives 13, one other non-static item gives 2, any list
            // with at least two items and one non-static item gives 2, and an empty or all-static
            // list gives 11.
            chooseState =
                if (
                    mediaItems.isNotEmpty() &&
                    !mediaItems.all(MediaModel::isStaticImage)) {
                    when {
                        mediaItems.size == 1 -> {
                            if (mediaItems.all(MediaModel::isLivePhoto)) 13 else 2
                        }
                        else -> 2
                    }
                } else {
                    11
                }
        }
        val intent = Intent()
        // Only multi-item selections in state 2 get image normalization and a stick point type.
        if (chooseState == 2 && mediaItems.size > 1) {
            for (media in mediaItems) {
                val ret = MediaPathResolver.isImage(media.getFilePath(), false, null)
                if (ret) {
                    // Each image in the mix is given a 3000 ms duration.
                    media.duration = 3000L
                    // Unless the keep-original flag is set, images are set to 720x1280. For
                    // example, 1000x800 becomes 720x1280, while a 3000x1000 image exceeds the 2.4
                    // ratio and keeps its size.
                    if (!(ResizeFlag.keepOriginalSize.value as Boolean)) {
                        media.width = (if (media.width > media.height * 2.4 || media.height > media.width * 2.4) media.width else 720)
                        media.height = (if (media.width > media.height * 2.4 || media.height > media.width * 2.4) media.height else 1280)
                    }
                }
            }
            // The result is 1 when every item is a live photo, 3 when none are, and 2 when they
            // mix. For example, [video, live] breaks at the live item with 2.
            var hasLiveMedia = false
            var hasNonLiveMedia = false
            var stickPointType = 0
            for (media in mediaItems) {
                if (media.isLivePhoto()) {
                    if (!hasLiveMedia) {
                        hasLiveMedia = true
                    }
                    if (hasNonLiveMedia) {
                        stickPointType = 2
                        break
                    }
                } else {
                    if (!hasNonLiveMedia) {
                        hasNonLiveMedia = true
                    }
                    if (hasLiveMedia) {
                        stickPointType = 2
                        break
                    }
                }
                // Recomputed after each item, so when no mix is found the final value reflects the
                // whole list.
                stickPointType = when {
                    hasLiveMedia -> if (hasNonLiveMedia) 2 else 1
                    hasNonLiveMedia -> 3
                    else -> 0
                }
            }
            intent.putExtra("extra_stick_point_type", stickPointType)
        }
        // Skipped for state 11, which covers all-static or empty selections.
        if (chooseState != 11 && isLazyEnabled) {
            resolveMediaHelper()?.bind(creativeInfo)
        }
        shortVideoContext?.uploadTabNameList = listOf("all")
        shortVideoContext?.creativeModel?.editModel?.isFromEditAutoCut = false
        // One location entry per item, in selection order, or null for an empty selection.
        val mediaModelList: ArrayList<MediaLocationMetaDataModel>? =
            if (mediaItems.isNotEmpty()) {
                ArrayList<MediaLocationMetaDataModel>().also { list ->
                    for (media in mediaItems) {
                        list.add(
                            MediaLocationMetaDataModel(
                                media.getFilePath(),
                                media.encryptLatitude,
                                media.encryptLongitude,
                                media.createTimestamp,
                            ),
                        )
                        if (media.isLivePhoto()) {
                            // A live photo without live_info moves on to the next item. Its
                            // location entry has already been added.
                            val source = MediaReportHelper.readMetaData(media.getFilePath())["live_info"] as String? ?: continue
                            media.liveInfo = source
                            // Parse errors and non-numeric ids are swallowed by runCatching. For
                            // example, "12,34" adds rooms 12 and 34, and ids already in the list
                            // are skipped.
                            runCatching {
                                (JSONObject(source).opt("live_room_ids") as? String)?.split(",")?.let { roomIds ->
                                    for (roomId in roomIds) {
                                        shortVideoContext?.creativeModel?.let {
                                            if (!it.liveRecordModel.roomIdList.contains(roomId.toLong())) {
                                                it.liveRecordModel.roomIdList.add(roomId.toLong())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                null
            }
        // An empty selection leaves the context's existing location list untouched.
        if (mediaModelList != null) {
            shortVideoContext?.creativeModel?.mediaLocationMetaDataList = mediaModelList
        }
        var mediaCover: Pair<Int, Int>? = null
        // Repeats the copy from dispatchMediaSelection for callers that reach this method
        // directly.
        if (uploadDirectEnter) {
            shortVideoContext?.let {
                it.creativeModel?.commonMobModel?.apply {
                    shootEnterFrom = it.enterFrom ?: ""
                    shootEnterMethod = it.enterMethod ?: ""
                }
            }
        }
        if (mediaItems.size == 1) {
            val tiktokMediaModel = mediaItems[0]
            val info =
                when {
                    // With the switch on, a single static image goes straight to finishLaunch and
                    // skips the metadata parse.
                    FeatureSwitchUtils.isEnabled() -> {
                        if (tiktokMediaModel.isStaticImage()) return finishLaunch(
                            intent,
                            mediaItems,
                            needAutoShow,
                            mediaCover,
                        )
                        MediaMetaUtils.getMetaData(tiktokMediaModel.getFilePath())
                    }
                    else -> TEVideoUtils.getMetaData(tiktokMediaModel.getFilePath())
                }
            // Reads the LvMetaInfo entry from the metadata map. A missing entry leaves this null.
            val metaJson = info["LvMetaInfo"] as String?
            try {
                JsonParser()
                // Any failure, such as a null string or a non-object value, is caught below and
                // leaves the share id unchanged.
                val data = JsonParser.parseString(metaJson).asJsonObject.get("data")
                val shareId =
                    data?.asJsonObject
                        ?.getAsJsonObject("tiktokAnchorConfig")
                        ?.get("shareId")
                val shareIdString = shareId?.asString

                // Stores data.tiktokAnchorConfig.shareId as a string. The value is null when that
                // path is absent.
                shortVideoContext?.creativeFlowData?.autoSelectedAnchorInfos?.apply {
                    openPlatformShareId = shareIdString
                }
            } catch (_: Exception) {
            }
        }
        finishLaunch(intent, mediaItems, needAutoShow, mediaCover)
    }

    /**
     * Writes the remaining extras, resets per-launch context fields, and starts the final task
     * chain.
     */
    private fun finishLaunch(
        intent: Intent,
        mediaItems: List<MediaModel>,
        needAutoShow: Boolean,
        mediaCover: Pair<Int, Int>? = null,
    ) {
        intent.putExtra("key_choose_media_item_size", mediaItemSize)
        // The media list is serialized as received, including any changes launchEditPage made to
        // durations and sizes.
        intent.putExtra("key_choose_media_data", HostBundleSerializer.serialize(mediaItems))
        intent.putExtra("key_select_mv_data", selectMvData)
        // The same timestamp goes into the story model and into the Intent.
        val currentTimeMillis = System.currentTimeMillis()
        shortVideoContext?.creativeModel?.storyModel?.let {
            AlbumTiming.recordEnterEditTime(it, currentTimeMillis)
        }
        intent.putExtra("extra_start_enter_edit_page", currentTimeMillis)
        intent.putExtra("key_choose_scene", chooseScene)
        intent.putExtra("shoot_way", shootWay ?: "")
        intent.putExtra("content_source", contentSource)
        intent.putExtra("content_type", contentType ?: "")
        CreativeInfoIntentHelper.putCreativeInfo(intent, creativeInfo)
        intent.putExtra("click_next_in_album_time", true)
        intent.putExtra("upload_next_method", shortVideoContext?.albumPreviewNextMethod ?: "")
        intent.putExtra("is_pip", isPip)
        intent.putExtra("key_is_from_use_effect_btn", false)
        if (mediaItems.size == 1) {
            // Canvas background colors are added only for a single item, and only when colors are
            // found for its file.
            val bgColors = ThumbnailSaver.getBackgroundColors(ListProtector.get(mediaItems, 0).getFilePath())
            if (bgColors != null) {
                intent.putExtra("key_story_canvas_bg_color_start", bgColors.first)
                intent.putExtra("key_story_canvas_bg_color_end", bgColors.second)
            }
        }

        val sc = shortVideoContext
        if (sc != null) {
            intent.putExtra("key_short_video_context", sc)
        }
        val pm = publishEditModel
        if (pm != null) {
            intent.putExtra("key_video_publish_edit_model", pm as Parcelable)
        }
        // Each launch gets new flow and AI creation ids and a save progress of -1.
        shortVideoContext?.let {
            it.creativeModel?.editSaveLocalModel?.flowId = UUID.randomUUID().toString()
            it.creativeModel?.aigcExtraModel?.aiCreationId = UUID.randomUUID().toString()
            it.creativeModel?.editSaveLocalModel?.saveLocalProgress = -1
            it.creativeModel?.aiLivePhotoModel?.needAutoShow = needAutoShow
        }
        // A null config also passes this test, which leaves the style name null.
        if (enterParam.getSocAlbumConfig()?.aiLiveSwitchStyle != AiLiveSwitchStyle.DISABLE) {
            shortVideoContext?.let {
                it.creativeModel?.aiLivePhotoModel?.aiLiveSwitch = pickerViewModel.isAiLiveSwitchOn()
                it.creativeModel?.aiLivePhotoModel?.aiLiveSwitchStyle =
                    enterParam.getSocAlbumConfig()?.aiLiveSwitchStyle?.mobName
            }
        }
        // Subscription-only privacy needs both flags and isSubOnlyStory.
        if (FeatureFlagN.isEnabled() && enterParam.isSubOnlyStory && SubOnlyFlag.isEnabled()) {
            shortVideoContext?.let {
                it.creativeModel?.privacySettingModel?.isSubscribeOnly = true
                it.isPrivate = 4
            }
        }

        // 清空之前的背景视频数据信息
        shortVideoContext?.creativeModel?.apply {
            // Clears canvas data from a previous launch so a fresh canvas can be built.
            canvasVideoData = null
            publishModel.run {
                videoCanvasWidth = 0
                videoCanvasHeight = 0
            }
        }

        // 创建画布视频预览处理器
        val livePhotoModels = mediaItems.filter { it.isLivePhoto() }
        val sharedContext = shortVideoContext
        // A canvas task is built only when there is a context, at least one live photo, the helper
        // exists and the helper agrees for that count.
        val startTaskCallback =
            pluggableSpi(IStoryCanvasVideoHelper::class.java).takeIf {
                sharedContext != null &&
                    livePhotoModels.isNotEmpty() &&
                    it != null &&
                    it.shouldCreateCanvasVideo(livePhotoModels.size, sharedContext)
            }?.let { helper ->
                val canvasVideoList =
                    ArrayList<VideoInfo2>()
                // Every selected item is listed, not only the live photos. A null path becomes "".
                for (media in mediaItems) {
                    canvasVideoList.add(
                        VideoInfo2(
                            media.getFilePath().orEmpty(),
                            media.width,
                            media.height,
                        ),
                    )
                }
                // Uses the path of the first live photo.
                val livePhotoPath = livePhotoModels.first().getFilePath().orEmpty()
                // A single item takes its background colors. Otherwise mediaCover is used, which
                // launchEditPage passes as null.
                val pair =
                    if (mediaItems.size == 1) ThumbnailSaver.getBackgroundColors(livePhotoPath) else mediaCover
                PreviewPairTask(
                    hostProvider.getContext(),
                    sharedContext!!,
                    canvasVideoList,
                    pair,
                    helper,
                )
            }
        // Built from the chooseState of this launch, so each call gets a processor for its own
        // selection.
        chosenResultProcessor = MediaChosenResultProcessFactory.getInstance().create(
            hostProvider.getHost(),
            hostProvider.getDiContainer(),
            chooseState,
            minDuration,
            sourceId,
        )
        // The tasks run in order: ChooseMediaTask, AlbumTask, then the optional canvas task. The
        // processor handles the Intent when the chain finishes.
        RouteBuilder.newChain().apply {
            addTask(ChooseMediaTask(hostProvider.getContext(), false))
            addTask(AlbumTask())
            startTaskCallback?.let { addTask(it) }
            TaskChain.launch(this, intent) { chosenResultProcessor?.handle(intent) }
        }
    }

    /**
     * Does nothing unless MediaEditorLauncherFlag is enabled. Missing ids and keys become "".
     */
    fun onSingleResourceChosenLog(resource: SocMediaResource, fullMode: Boolean) {
        if (MediaEditorLauncherFlag.isEnabled()) {
            val target =
                MediaEditTarget(
                    resource.id ?: "",
                    resource.isVideo(),
                    resource.getTiktokMediaKey() ?: "",
                    if (FileUtils4.isLocalPath(resource.tiktokMediaModel.getFilePath())) {
                        // A file name is given only for local paths; other paths send "".
                        MediaPathResolver.getLocalPath(resource.tiktokMediaModel)
                            .let(::LocalFile).name ?: ""
                    } else {
                        ""
                    },
                    resource.durationMs,
                )
            MediaEditorLauncher.launch(target, fullMode, shortVideoContext, true, true)
        }
    }

    val isLazyEnabled: Boolean
        get() {
            if (featureFlag < 0) {
                return lazyEnabled!!.value
            }
            // The first call asks the provider and caches the answer, and later calls return the
            // cached value.
            return cachedEnabled ?: LazyEnabledProvider.isEnabled().also { cachedEnabled = it }
        }
}
