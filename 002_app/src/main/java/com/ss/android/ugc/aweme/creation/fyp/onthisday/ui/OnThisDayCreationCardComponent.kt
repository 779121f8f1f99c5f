package com.ss.android.ugc.aweme.creation.fyp.onthisday.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.creative.scene.PublishSceneGetters
import app.creative.scene.ShortVideoProviderFactory
import app.ui.AbilityLocator
import app.ui.ActionButton2
import app.ui.ActivityRequester
import app.ui.AdDislikeEvent
import app.ui.AvatarView3
import app.ui.BottomMarginConfig
import app.ui.CardEventInfo
import app.ui.CardEventReporter
import app.ui.CardLoadTask
import app.ui.CardModelFactory
import app.ui.CardRefreshTask
import app.ui.CardShownTask
import app.ui.CollectionUtils
import app.ui.CompletionTracker
import app.ui.ComponentCoroutines
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.CreationIdGenerator
import app.ui.CreationParams
import app.ui.DimenUtils
import app.ui.EditorParams
import app.ui.EventBus4
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.ExperimentManager
import app.ui.FeatureFlagHolder
import app.ui.FeatureFlags52
import app.ui.ForwardService
import app.ui.GroupConstants
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.JsonParser2
import app.ui.ListUtils
import app.ui.Logger
import app.ui.MusicIdCodec
import app.ui.MusicParams
import app.ui.OnThisDayStickerController
import app.ui.PlayerCallback
import app.ui.PlayerCommandBuilder
import app.ui.PlayerListener
import app.ui.PlayerRequestBuilder
import app.ui.PlayerSourceBuilder
import app.ui.ProtocolRegistry
import app.ui.PublishCallback
import app.ui.PublishTracker
import app.ui.RoundedBackground
import app.ui.ScaleType2
import app.ui.ScreenUtils3
import app.ui.SettingsManager2
import app.ui.VideoPlayer
import app.ui.VideoPlayerProvider
import app.ui.ViewUtils
import app.ui.click.ClickHandler2
import app.ui.click.ClickHandler3
import app.ui.dp
import app.ui.runnable.RemoveCardRunnable
import app.ui.runnable.RequestRunnable
import app.ui.runnable.ShowListRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.creation.fyp.data.CreationCameraPublishFypCardData
import com.ss.android.ugc.aweme.creation.fyp.onthisday.protocol.OnThisDayCreationAdaptionProtocol
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.onthisday.OnThisDayEditorService
import com.ss.android.ugc.aweme.services.story.forward.ICreativeForwardService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.aweme.story.publish.ISocialPublishBridgeService
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import online.lihon.tiktok.R
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

class OnThisDayCreationCardComponent : BaseCellContentComponent(), OnThisDayCreationAdaptionProtocol {
    val abilityMode = FeatureFlags52.value
    val radiusLayoutLazy = lazy { rootView.value.findViewById<View>(R.id.srv_inner_content) as RadiusLayout }
    val cardRadiusLayout = lazy { rootView.value as RadiusLayout }
    val coverImageLazy = lazy { contentView.value.findViewById<View>(R.id.ivv_on_this_day_creation_card_cover) as SmartImageView }
    val avatarLazy = lazy { contentView.value.findViewById<View>(R.id.avv_user_avatar) as AvatarView3 }
    val titleLazy = lazy { contentView.value.findViewById<View>(R.id.ll_user_name) as TextView }
    val backgroundLazy = lazy { rootView.value.findViewById<View>(R.id.v_card_background) }
    val primaryActionButton = lazy { contentView.value.findViewById<View>(R.id.btn_primary_action) }
    val bottomContainer = lazy { contentView.value.findViewById<View>(R.id.cl_avatar_andname_container) }
    val contentView = lazy { rootView.value.findViewById<View>(R.id.cl_on_this_day_creation_card_container) }
    val secondaryActionButton = lazy { contentView.value.findViewById<View>(R.id.btn_secondary_action) }
    val placeholderView = lazy { contentView.value.findViewById<View>(R.id.bg_placeholder) }
    val rootView = lazy { itemView.findViewById<View>(R.id.cv_on_this_day_creation_card_root) }
    val screenAbilityLazy = if (abilityMode < 0) lazy {
        AbilityLocator.getAbility(
            AbilityLocator.ownerOf(this),
            IScreenComponentAbility::class.java,
            null
        )
    } else null
    var screenAbility: IScreenComponentAbility? = null

    val playerListener = PlayerListener(this)
    var cardData = CreationCameraPublishFypCardData(1, 0L, 0L, null)
    var cardModel = CardModelFactory.create(null)
    var forwardMedia: ForwardMedia? = null
    val editModel = VideoPublishEditModel().apply {
        mShootWay = "on_this_day"
        enterFrom = "homepage_hot"
        shootEnterMethod = "click_on_this_day_special_shaped_card"
        creativeModel.onThisDayData.apply {
            fromOnThisDay = true
            shouldSkipMusicEnd = true
            celebrationType = 0
            version = 1
            enterMethod = "has_post"
            enterType = "click_on_this_day_special_shaped_card"
            moveMusicToTop = false
        }
    }
    var videoPlayer: VideoPlayer? = null
    var stickerController: OnThisDayStickerController? = null
    var pendingId: Int? = null
    var lastSourceId: String? = null
    var scopeJob: CoroutineJob? = null
    val publishCallback = PublishCallback(this)

    val radiusLayout: RadiusLayout get() = radiusLayoutLazy.value
    val coverImage: SmartImageView get() = coverImageLazy.value

    fun releaseResources() {
        if (FeatureFlagHolder.enabled.value == true) {
            cardData = CreationCameraPublishFypCardData(1, 0L, 0L, null)
            forwardMedia = null
        }
        scopeJob?.cancel(null)
        pendingId = null
        stickerController?.let { ViewUtils.recycle(it.previewContainer) }
        stickerController = null
        videoPlayer?.removePlayerListener(playerListener)
        videoPlayer?.release()
        videoPlayer = null
        pluggableSpi(ISocialPublishBridgeService::class.java)?.removePublishListener(publishCallback)
    }

    override fun onThisDayCardShown() {
        ComponentCoroutines.launch(this, CardShownTask(this, null))
    }

    override fun onCardDetached() = releaseResources()

    override fun onThisDayCardHidden() {
        videoPlayer?.resume()
    }

    override fun onHolderUnselected() {
        videoPlayer?.stop()
        Logger.info("onHolderUnselected itemId=${cardModel.itemId}")
    }

    fun resetLayoutParams() {
        val primaryButton = primaryActionButton.value
        (primaryButton.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
            params.topMargin = 0; params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ViewUtils.applyLayoutParams(primaryButton, params)
        }
        val secondaryButton = secondaryActionButton.value
        (secondaryButton.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ViewUtils.applyLayoutParams(secondaryButton, params)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        ProtocolRegistry.register(
            AbilityLocator.ownerOf(this),
            OnThisDayCreationAdaptionProtocol::class.java,
            ListUtils.listOf(this)
        )
    }

    override fun unBind() {
        releaseResources()
        Logger.info("unBind itemId=${cardModel.itemId}")
    }

    fun getScreenAbility(): IScreenComponentAbility? {
        if (abilityMode < 0) return screenAbilityLazy?.value
        if (screenAbility == null) {
            screenAbility = AbilityLocator.getAbility(
                AbilityLocator.ownerOf(this),
                IScreenComponentAbility::class.java,
                null
            )
        }
        return screenAbility
    }

    fun buildEventParams(): CardEventInfo {
        val params = apiComponent?.item as VideoItemParams?
        val sourceId = forwardMedia?.sourceId
        val storyType = if (forwardMedia?.isStory() == true) "story" else "post"
        val subType = when (cardData.subType) {
            1 -> "on_this_day"
            2 -> "prop"
            else -> cardData.subType.toString()
        }
        val packTime = cardData.packTimeSeconds
        val expiredTime = cardData.expiredTimeSeconds
        val mediaType = if (cardModel.isPhoto) {
            val photoCount = cardModel.photoUrls?.takeIf { it.size > 1 }
            if (photoCount != null) "multiple_photo" else "single_photo"
        } else "video"
        return CardEventInfo(params, sourceId, subType, storyType, packTime, expiredTime, mediaType)
    }

    fun updateCardLayout() {
        val statusBar = getScreenAbility()?.getTopInset() ?: 0
        val navBar = getScreenAbility()?.getBottomInset() ?: 0
        val statusBarHeight =
            if (statusBar > 0) 0 else getContext()?.let { ScreenUtils3.getStatusBarHeight(it) } ?: 0
        val bottomMargin =
            if (navBar > 0) 0 else DimenUtils.roundToInt(BottomMarginConfig.defaultHeight.dp)

        val bottomContainer = bottomContainer.value
        (bottomContainer.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
            params.bottomMargin = DimenUtils.roundToInt(16.dp) + bottomMargin
            ViewUtils.applyLayoutParams(bottomContainer, params)
        }

        val screenHeight = getScreenAbility()?.getScreenHeight()?.takeIf { it > 0 }?.toFloat()
        val screenWidth = getScreenAbility()?.getScreenWidth()?.takeIf { it > 0 }?.toFloat()
        if (screenHeight == null || screenHeight <= 0 || screenWidth == null || screenWidth <= 0) {
            val contentView = contentView.value
            (contentView.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                params.topMargin =
                    statusBarHeight + DimenUtils.roundToInt(58.0.dp) + DimenUtils.roundToInt(24.dp)
                params.bottomMargin = DimenUtils.roundToInt(24.dp)
                ViewUtils.applyLayoutParams(contentView, params)
            }
            resetLayoutParams()
            return
        }

        val topOffset = DimenUtils.roundToInt(58.0.dp) + statusBarHeight
        val availableHeight = screenHeight - bottomMargin - topOffset -
                (DimenUtils.roundToInt(20.dp) + DimenUtils.roundToInt(16.dp))

        val coverHeight = (screenWidth - DimenUtils.roundToInt(64.dp)) * 4 / 3
        val compressedCover = screenWidth - DimenUtils.roundToInt(64.dp)
        val avatarAreaContent = DimenUtils.roundToInt(20.dp) + DimenUtils.roundToInt(54.dp) +
                DimenUtils.roundToInt(14.dp) + coverHeight + DimenUtils.roundToInt(16.dp)
        val compressedAvatarAreaContent = DimenUtils.roundToInt(20.dp) + DimenUtils.roundToInt(54.dp) +
                DimenUtils.roundToInt(14.dp) + compressedCover + DimenUtils.roundToInt(16.dp)
        val fullCover = DimenUtils.roundToInt(24.dp) + avatarAreaContent + DimenUtils.roundToInt(16.dp) +
                DimenUtils.roundToInt(48.dp) + DimenUtils.roundToInt(24.dp)

        // Picks the first layout whose total height fits into the available space
        val (mode, _) = when {
            fullCover <= availableHeight -> 0 to 1f
            DimenUtils.roundToInt(12.dp) + avatarAreaContent + DimenUtils.roundToInt(16.dp) +
                    DimenUtils.roundToInt(48.dp) + DimenUtils.roundToInt(12.dp) <= availableHeight -> 1 to 1f
            DimenUtils.roundToInt(12.dp) + avatarAreaContent + DimenUtils.roundToInt(16.dp) +
                    DimenUtils.roundToInt(48.dp) + DimenUtils.roundToInt(12.dp) > availableHeight &&
                    DimenUtils.roundToInt(12.dp) + compressedAvatarAreaContent + DimenUtils.roundToInt(16.dp) +
                    DimenUtils.roundToInt(48.dp) + DimenUtils.roundToInt(12.dp) <= availableHeight ->
                2 to (availableHeight - (DimenUtils.roundToInt(16.dp) + DimenUtils.roundToInt(48.dp) +
                        DimenUtils.roundToInt(12.dp))) / avatarAreaContent
            DimenUtils.roundToInt(12.dp) + compressedAvatarAreaContent + DimenUtils.roundToInt(12.dp) +
                    DimenUtils.roundToInt(32.dp) + DimenUtils.roundToInt(12.dp) <= availableHeight -> 3 to 1f
            else -> 4 to (availableHeight - (DimenUtils.roundToInt(12.dp) + DimenUtils.roundToInt(12.dp) +
                    DimenUtils.roundToInt(32.dp) + DimenUtils.roundToInt(12.dp))) / compressedAvatarAreaContent
        }

        val contentStartTop = statusBarHeight + DimenUtils.roundToInt(58.0.dp)

        when (mode) {
            0 -> {
                val contentView = contentView.value
                (contentView.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.topMargin = contentStartTop + DimenUtils.roundToInt(24.dp)
                    params.bottomMargin = DimenUtils.roundToInt(24.dp)
                    ViewUtils.applyLayoutParams(contentView, params)
                }
                resetLayoutParams()
            }
            1 -> {
                val contentView = contentView.value
                (contentView.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.topMargin = contentStartTop + DimenUtils.roundToInt(12.dp)
                    params.bottomMargin = DimenUtils.roundToInt(12.dp)
                    ViewUtils.applyLayoutParams(contentView, params)
                }
                resetLayoutParams()
            }
            2 -> {
                val contentView = contentView.value
                (contentView.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.topMargin = contentStartTop + DimenUtils.roundToInt(12.dp)
                    params.bottomMargin = DimenUtils.roundToInt(12.dp)
                    ViewUtils.applyLayoutParams(contentView, params)
                }
                resetLayoutParams()
            }
            3 -> {
                val contentView = contentView.value
                (contentView.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.topMargin = contentStartTop + DimenUtils.roundToInt(12.dp)
                    params.bottomMargin = DimenUtils.roundToInt(12.dp)
                    ViewUtils.applyLayoutParams(contentView, params)
                }
                val primaryButton = primaryActionButton.value
                (primaryButton.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.topMargin = DimenUtils.roundToInt(12.dp)
                    params.height = DimenUtils.roundToInt(32.dp)
                    ViewUtils.applyLayoutParams(primaryButton, params)
                }
                val secondaryButton = secondaryActionButton.value
                (secondaryButton.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.height = DimenUtils.roundToInt(32.dp)
                    ViewUtils.applyLayoutParams(secondaryButton, params)
                }
            }
            else -> {
                val contentView = contentView.value
                (contentView.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.topMargin = contentStartTop + DimenUtils.roundToInt(12.dp)
                    params.bottomMargin = DimenUtils.roundToInt(12.dp)
                    ViewUtils.applyLayoutParams(contentView, params)
                }
                val primaryButton = primaryActionButton.value
                (primaryButton.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.topMargin = DimenUtils.roundToInt(12.dp)
                    params.height = DimenUtils.roundToInt(32.dp)
                    ViewUtils.applyLayoutParams(primaryButton, params)
                }
                val secondaryButton = secondaryActionButton.value
                (secondaryButton.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                    params.height = DimenUtils.roundToInt(32.dp)
                    ViewUtils.applyLayoutParams(secondaryButton, params)
                }
            }
        }
    }

    fun jumpToEdit(context: Context) {
        val edit =
            pluggableSpi(CreativeToolsPluginService::class.java)?.checkPluginReady(context, "on_this_day_fyp_card", true) == true
        if (!edit) {
            Logger.warn("Plugin not installed, aborting navigation")
            return
        }

        Logger.info("Jumping to edit page itemId=${cardModel.itemId}")
        PublishTracker.track(127)
        val media = forwardMedia ?: return
        editModel.creativeInfo = CreationIdGenerator.create(null)
        stickerController?.onJump()
        val model = editModel
        val groupId = cardModel.itemId
        val contentType = when {
            media.localMedia != null -> "local"
            media.isStory() -> "story"
            else -> "post"
        }
        pluggableSpi(IRecordMobService::class.java)?.reportEnterRecord(
            CreationParams(
                creationId = model.creationId,
                creationType = "on_this_day",
                enterFrom = "homepage_hot",
                music = MusicParams(musicId = media.forwardMusic?.musicId ?: "", musicFrom = "on_this_day")
            ),
            EventParams3().apply {
                appendParam("shoot_enter_method", "click_on_this_day_special_shaped_card")
                appendParam("on_this_day_enter_method", model.creativeModel.onThisDayData.enterMethod)
                appendParam("on_this_day_content_type_list", contentType)
                appendParam("from_group_id", GroupConstants.fromGroupId)
                appendParam("last_play_gid", MusicIdCodec.lastPlayGid(null))
                appendParam("lastpage_play_gid", MusicIdCodec.lastPagePlayGid(null))
                appendParam("lastpage_name", MusicIdCodec.lastPageName(null))
                appendParam("prepage_play_gid", MusicIdCodec.prePagePlayGid(null))
                appendParam("prepage_name", MusicIdCodec.prePageName(null))
                appendParam("enter_from", "homepage_hot")
                appendParam("group_id", groupId)
                appendParam("on_this_day_enter_type", model.creativeModel.onThisDayData.enterType)
            }, null
        )
        pluggableSpi(OnThisDayEditorService::class.java)?.startEditor(
            context,
            media,
            EditorParams(null, null, false, false),
            editModel
        )
    }

    override fun onPageResumed(position: Int) { videoPlayer?.resume() }
    override fun onPagePaused(position: Int) { videoPlayer?.pause() }

    override fun onBind(data: Any?) {
        val itemData = data as VideoItemParams
        cardData = runCatching {
            JsonParser2.fromJson(
                itemData.aweme.cardInsertInfo?.cardInsertStatus,
                CreationCameraPublishFypCardData::class.java
            )
        }.getOrElse { error ->
            Logger.warn("Failed to parse card data: ${error.message}")
            CreationCameraPublishFypCardData(1, 0L, 0L, null)
        }
        cardModel = CardModelFactory.create(cardData.onThisDayData)

        forwardMedia = cardData.onThisDayData?.aweme?.let {
            ExperimentManager.instance.forwardMediaHelper().toForwardMedia(
                itemData.mEventType ?: "",
                cardData.onThisDayData?.pastMemoryKey ?: "",
                it,
                false
            )
        }
        forwardMedia?.setExpiredAtTime(cardData.expiredTimeSeconds)

        val onThisDayData = editModel.creativeModel.onThisDayData
        if (forwardMedia?.isStory() == true) {
            onThisDayData.postCnt = 0
            onThisDayData.storyCnt = 1
        } else {
            onThisDayData.postCnt = 1
            onThisDayData.storyCnt = 0
        }
        onThisDayData.pastMemoryKey = cardData.onThisDayData?.pastMemoryKey ?: ""
        editModel.creationMode = if (cardModel.isPhoto) 2 else 1
        editModel.editPreviewInfo = EditPreviewInfo(ArrayList(), name = "")
        editModel.editPreviewInfo?.previewVideoLength = 15_000

        val aweme = itemData.aweme

        // Time validation
        val createTime = cardModel.createTime
        if (createTime <= 0L) {
            Logger.warn("Invalid On This Day createTime=${createTime}, remove card")
            HandlerHook.viewPost(getCellView(), RemoveCardRunnable(this, aweme, 82))
            return
        }

        if (!SettingsManager2.getInstance().getBoolean(31744, "on_this_day_fyp_card_time_skip_validate", true, false)) {
            val now = Calendar.getInstance()
            val cardTime = Calendar.getInstance().apply { timeInMillis = createTime * 1000 }
            val isExpired = cardTime.get(Calendar.YEAR) >= now.get(Calendar.YEAR)
                    || cardTime.get(Calendar.MONTH) != now.get(Calendar.MONTH)
                    || cardTime.get(Calendar.DAY_OF_MONTH) != now.get(Calendar.DAY_OF_MONTH)
            if (isExpired) {
                Logger.warn("Invalid On This Day createTime=${createTime}, remove card")
                HandlerHook.viewPost(getCellView(), RemoveCardRunnable(this, aweme, 82))
                return
            }
        }

        // Already-posted check
        if (pluggableSpi(ICreativeForwardService::class.java)?.isOnThisDayPublishedToday() == true) {
            Logger.warn("Already has onThisDay published, remove card")
            HandlerHook.viewPost(getCellView(), RemoveCardRunnable(this, aweme, 83))
            return
        }

        if (!(CompletionTracker.state.isCompleted && CompletionTracker.state.getCompleted() as Boolean)) {
            CoroutineLauncher.launch(lifecycleScope, null, null, CardLoadTask(this, null), 3)
        }

        stickerController?.let { ViewUtils.recycle(it.previewContainer) }
        stickerController = null
        pendingId = null

        // Cover image
        val coverModel = when {
            cardModel.isPhoto -> cardModel.photoUrls?.let { CollectionUtils.firstOrNull(it) } ?: cardModel.cover
            else -> cardModel.cover
        }
        if (coverModel != null) {
            ViewUtils.setVisibility(0, coverImage)
            val request = ImageLoader.load(ImageUrlList(coverModel.urlList))
            request.placeholder = 0
            request.scaleType = ScaleType2.CENTER_CROP
            request.into(coverImage)
            ViewUtils.display(request)
        } else {
            ViewUtils.setVisibility(8, coverImage)
        }

        // User info
        val name = cardModel.nickname
        val avatar = cardModel.avatarUrl
        if (name.isNullOrBlank() || avatar.isNullOrBlank()) {
            pluggableSpi(IAccountService::class.java)?.userService()?.let { userService ->
                val user = userService.curUser
                titleLazy.value.text = user.nickname
                avatarLazy.value.bindImage(
                    ImageUrlList(user.avatarThumb.urlList),
                    enableAnimation = false
                )
            }
        } else {
            titleLazy.value.text = name
            avatarLazy.value.bindImage(
                ImageUrlList(Collections.singletonList(avatar)),
                enableAnimation = false
            )
        }

        // Player setup
        val videoPaths = cardModel.videoUrls
        if (!videoPaths.isNullOrEmpty()) {
            videoPlayer = VideoPlayerProvider.getInstance().createPlayer(null)
            videoPlayer?.setCallback(PlayerCallback(this))
            videoPlayer?.addPlayerListener(playerListener)
            HandlerHook.viewPost(radiusLayout, ShowListRunnable(this, 199))
        } else {
            videoPlayer?.removePlayerListener(playerListener)
            videoPlayer?.release()
            videoPlayer = null
        }

        scopeJob?.cancel(null)
        scopeJob = CoroutineLauncher.launch(lifecycleScope, null, null, CardRefreshTask(this, null), 3)

        // Register providers for the posted request
        val providers = ActivityRequester().apply {
            register(ForwardService::class.java, null, ShortVideoProviderFactory(42))
            register(VideoPublishEditModel::class.java, null, PublishSceneGetters(this@OnThisDayCreationCardComponent, 12))
        }
        HandlerHook.viewPost(rootView.value, RequestRunnable(this, providers, 62))

        if (SettingsManager2.getInstance().getBoolean(31744, "on_this_day_fyp_card_prefetch", true, true)) {
            pluggableSpi(OnThisDayEditorService::class.java)?.let { service ->
                forwardMedia?.let { media ->
                    val sourceId = media.sourceId
                    if (sourceId.isBlank() || sourceId != lastSourceId) {
                        lastSourceId = sourceId
                        service.prefetch(media)
                    }
                }
            }
        }

        pluggableSpi(ISocialPublishBridgeService::class.java)?.addPublishListener(
            publishCallback,
            AFwS191S0000000_23_I1.`get$arr$`(541)
        )
        Logger.info("onBind itemId=${cardModel.itemId}")
    }

    override fun onViewCreated(view: View) {
        updateCardLayout()
        cardRadiusLayout.value.setRadius(26.dp)

        val background = backgroundLazy.value
        val context = view.context
        val borderWidth = 0.8.dp
        val displayMetrics = context.resources.displayMetrics
        background.background = RoundedBackground(
            true,
            true,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, displayMetrics),
            0.1f,
            borderWidth
        )

        primaryActionButton.value.setTag(R.id.action_button_flag, true)
        (primaryActionButton.value as ActionButton2).setAnchorProvider { view }

        ViewUtils.bindClickListener(ClickHandler3(this, 1), primaryActionButton.value)
        ViewUtils.bindClickListener(ClickHandler2(this, view, 1), secondaryActionButton.value)
    }

    override fun onScreenVisible(position: Int) { videoPlayer?.resume() }

    override fun onHolderSelected(position: Int, aweme: Aweme?) {
        val eventInfo = buildEventParams()
        val eventParams = EventParams3()
        CardEventReporter.fillParams(eventParams, eventInfo, "", "")
        EventLogger2.onEvent("ttcrt_special_shaped_card_element_show", eventParams.map)
        val videoPaths = cardModel.videoUrls
        if (!videoPaths.isNullOrEmpty()) {
            val aid = aweme?.aid ?: cardModel.itemId
            videoPlayer?.let { player ->
                val requestBuilder = PlayerRequestBuilder()
                requestBuilder.id = aid
                val sourceBuilder = PlayerSourceBuilder(requestBuilder)
                sourceBuilder.urls = videoPaths
                sourceBuilder.startPosition = 0
                val source = sourceBuilder.create().build()
                val options = source.options
                options.isEnableCache = true
                options.fileExtension = "mp4"
                val builder = source.requestBuilder
                builder.source = source
                player.play(PlayerCommandBuilder(builder).build())
            }
        }
        Logger.info("onHolderSelected itemId=${cardModel.itemId} play=${videoPaths != null}")
    }

    companion object {
        @JvmStatic
        fun reportRemoval(aweme: Aweme?, groupId: String?) {
            if (aweme == null) return
            EventBus4.post(AdDislikeEvent("homepage_hot", groupId, "on_this_day_delete", aweme))
        }
    }
}
