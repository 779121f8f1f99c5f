/*
 * Builds the AI live-photo anchor card for a feed item: it decides whether the card appears, draws
 * its icon view, and sends a tap to a sheet, a post album or a story album. Every action goes
 * through the service from getAiLiveService. Depending on a feature flag read at construction,
 * that service is either resolved lazily or looked up once and kept. onShow prepares guide
 * resources, quota and the translated text before any tap, and onClick asks for the translation
 * again when it builds the album parameters. createConfiguration supplies tracking parameters and
 * merges in template keys from other cards of the same feed item.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.model.AIAliveInfo
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IAILiveService
import com.ss.android.ugc.aweme.services.external.OpenPostAlbumParams
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.story.IStoryService
import kotlinx.coroutines.launch

class AiLivePhotoAnchor : AnchorBase2() {
    /**
     * Holds the service that getAiLiveService finds through the SPI lookup when serviceMode is
     * zero or above. In lazy mode it stays null.
     */
    @JvmField
    var aiLiveService: IAILiveService? = null
    /**
     * Created only when the flag is negative at construction. getAiLiveService uses !! on it in
     * exactly that case, because serviceMode is initialised from the same flag.
     */
    val lazyAiLiveService = if (FeatureFlags.aiLiveServiceFlag < 0)
        lazy(AiLiveServiceGetter()) else null

    override fun createConfiguration(): AnchorMobConfig {
        val mobParams = mutableMapOf(
            "origin_ai_alive_prompt" to aweme.aiAliveInfo?.modelPrompt,
            "is_story" to MobParamUtils.toParamValue(aweme.isStory())
        )
        // logPbParams is taken from mobParams before the advance-card loop runs, and only
        // mobParams receives the template keys below.
        val logPbParams = mobParams.copyOf()

        (anchorContext as? AnchorFeedItem)?.advanceCards()?.let { cards ->
            cards.filterIsInstance<MobConfigAnchor>().forEach { anchor ->
                anchor.anchorMobConfiguration?.let {
                    // Only the three template keys pass the filter. For example, params
                    // {tt_template_id=7, author_id=1} add just tt_template_id. eventParams is
                    // merged second, so its value replaces the same key coming from mobParams.
                    it.mobParams.invoke()?.let { params ->
                        mobParams.putAll(params.filterKeys { key ->
                            key in listOf("tt_template_type", "tt_template_id", "template_dispatch_type")
                        })
                    }
                    it.eventParams.invoke()?.let { params ->
                        mobParams.putAll(params.filterKeys { key ->
                            key in listOf("tt_template_type", "tt_template_id", "template_dispatch_type")
                        })
                    }
                }
            }
        }
        // Both suppliers return the maps as they stand when the lambdas are invoked.
        return AnchorMobConfig({ mobParams }, { logPbParams })
    }

    override fun cloneCard() = AiLivePhotoAnchor()

    override fun type() = AnchorType.AI_LIVE_PHOTO_ANCHOR_TYPE.TYPE

    override fun loadImage(imageView: SmartImageView) {
        loadImageWith(imageView, AiLivePhotoImageCallback(this, imageView))
    }

    /**
     * The gates are checked in order, and the first one that fails hides the card: the service is
     * missing or disabled, the anchor is forbidden, or the camera plugin is not installed. The
     * base class resolves dataList only when all of them pass.
     */
    override fun resolveStatus(dataList: MutableList<AnchorCommonStruct>): AnchorCardList {
        val aiLiveService = pluggableSpi(IExternalService::class.java)?.aiLiveService
        if (aiLiveService == null || !aiLiveService.isAILiveEnable()) {
            return AnchorCardList.NOT_FOUND
        }
        if (aiLiveService.forbidAnchor()) {
            return AnchorCardList.NOT_FOUND
        }
        if (!aiLiveService.isCameraBizPluginInstalled()) {
            return AnchorCardList.NOT_FOUND
        }
        val isSourceFeedEnabled =
            ExperimentManager.instance.feedGate().isFeedEnabled(anchorContext?.host())
        val isSourceStoryEnabled =
            ServiceManager.get().getService(IStoryService::class.java).storyRecordHelper().shouldShow(aweme)
        // Either source on its own still lets the card through; the card is hidden only when both
        // are enabled.
        if (isSourceFeedEnabled && isSourceStoryEnabled) {
            return AnchorCardList.NOT_FOUND
        }
        return super.resolveStatus(dataList)
    }

    /**
     * Returns null when there is no Fragment host and no activity can be resolved. In that case
     * the sheet branch of onClick returns without doing anything.
     */
    fun getFragmentManager(context: Context): FragmentManager? {
        // 优先使用 Fragment 的 ChildFragmentManager
        val childFragmentManager = (anchorContext?.host() as? Fragment)?.childFragmentManager
        if (childFragmentManager != null) return childFragmentManager

        // fallback: 从 anchorContext 的 context 或传入的 context 解析 Activity
        val hostContext = anchorContext?.hostContext() as? Context ?: context

        val activity = when {
            hostContext is HostActivity -> hostContext
            // If reading the setting throws, runCatching falls back to true, so unwrapping still
            // happens. If the setting is false and the context is not a HostActivity, no
            // FragmentManager is returned.
            runCatching { SettingsManager.getInstance().getBoolean(31744, "enable_anchor_saf_context_unwrap", true, true) }.getOrDefault(true) ->
                hostContext.resolveActivity() ?: context.resolveActivity()
            else -> null
        }
        return activity?.supportFragmentManager
    }

    override fun onClick(view: View, paramBuilder: ParamBuilder) {
        val aiLiveService = getAiLiveService()
        // The translated text replaces the original only when it is non-empty. Otherwise
        // aiAliveInfo stays the item's original info, which may be null.
        val translateText =
            aiLiveService.getTranslateResult(aweme.aiAliveInfo?.text)
        val originAiAliveInfo = aweme.aiAliveInfo
        val aiAliveInfo = if (StringUtils.isNotEmpty(translateText) && translateText != null) {
            originAiAliveInfo?.copy(text = translateText)
        } else {
            null
        } ?: aweme.aiAliveInfo
        // The home-feed check comes first, so a story item shown from homepage_hot still gets the
        // fyp method.
        val enterMethod = if (enterFrom() == "homepage_hot") {
            "ai_livephoto_anchor_fyp"
        } else if (aweme.isStory()) {
            "ai_livephoto_anchor_friends"
        } else {
            "ai_livephoto_other"
        }

        // When the item has no AI alive info, a default one is built from the dynamic anchor
        // string, with the style image taken from the first thumbnail URL. A copy of the
        // untranslated original is passed separately.
        val openPostAlbumParams = OpenPostAlbumParams(
            enterMethod,
            aiAliveInfo ?: AIAliveInfo(
                text = aiLiveService.getDynamicString(R.string.Android_Livephoto_anchorpop_typenew),
                promptType = "default",
                modelPrompt = aiLiveService.getDynamicString(R.string.Android_Livephoto_anchorpop_typenew),
                modelKey = "",
                styleImageUrl = beforeEdit?.thumbnail?.urlList?.firstUrl()
                    ?: ""
            ),
            "ai_livephoto_anchor",
            enterFrom(),
            false,
            aweme.aiAliveInfo?.copy(),
            null
        )

        // The sheet is used when both posting and the sheet are enabled. The post album comes
        // next, and the story album is used only when posting is disabled.
        if (aiLiveService.isPostAILiveEnable() && aiLiveService.shouldShowSheetWhenClickAnchor()) {
            val fragManager = getFragmentManager(view.context)
            if (fragManager == null) return
            aiLiveService.apply {
                // The quota is refreshed with the click-anchor scene before the sheet is built.
                refreshQuotaCache(refreshQuotaScene = RefreshQuotaScene.CLICK_ANCHOR)
                provideAILiveSheetContentView(activity(), openPostAlbumParams).show(
                    fragManager,
                    "ai_live"
                )
            }
        } else if (aiLiveService.isPostAILiveEnable()) {
            // The lifecycle owner comes from the host Fragment's holder, or else from the holder
            // found for the clicked view.
            aiLiveService.goPostAlbum(
                activity(),
                openPostAlbumParams,
                lifecycleOwner = (anchorContext?.host() as? Fragment)?.let { FragmentUtil.getHolder(it)?.lifecycleOwner() }
                    ?: FragmentUtil.getHolder(view)?.lifecycleOwner(),
                fragManager = getFragmentManager(view.context)
            )
        } else {
            val defaultAlbumParam = aiLiveService.defaultAlbumParam()
            // Any other param type means the tap has no effect.
            if (defaultAlbumParam is EnterStoryParam) {
                // The first three slots get anchor-specific source values and one slot gets 18.
                // Every other field is passed through from the default param.
                val storyParam = defaultAlbumParam.copy(
                    "ai_livephoto_anchor",
                    "ai_livephoto_anchor_story",
                    "ai_live_photo_anchor",
                    defaultAlbumParam.creationId,
                    defaultAlbumParam.fromGroupId,
                    defaultAlbumParam.shootEnterFrom,
                    defaultAlbumParam.shootEnterMethod,
                    defaultAlbumParam.storyShootEnterPosition,
                    defaultAlbumParam.shootExtraData,
                    defaultAlbumParam.isUploadDirectEnter,
                    defaultAlbumParam.isStoryEnhancedEntrance,
                    defaultAlbumParam.enableSwipeUpExit,
                    defaultAlbumParam.sharedElementTransitionMode,
                    defaultAlbumParam.sharedElementRoundedMaskInitialY,
                    18,
                    defaultAlbumParam.interceptorWhenFailEnterStoryAlbum,
                    defaultAlbumParam.socAlbumConfig,
                    defaultAlbumParam.creationSearchModel,
                    defaultAlbumParam.requestId,
                    defaultAlbumParam.baseSecretReplyData,
                    defaultAlbumParam.entranceType,
                    defaultAlbumParam.isFromSocialCameraEntrance,
                    defaultAlbumParam.storyArchiveTabName,
                    defaultAlbumParam.isSubOnlyStory,
                    defaultAlbumParam.afterPublishLandingMode,
                    defaultAlbumParam.preselectedMusic,
                )
                // When the story live-photo entrance flag is off, the guide-check variant runs
                // with a lifecycle owner and a FragmentManager. When the flag is on, the album
                // opens directly.
                if (!aiLiveService.enableStoryAILivePhotoAlbumEntrance()) {
                    aiLiveService.goStoryAlbumWithGuideCheck(
                        activity(),
                        context = view.context,
                        lifecycleOwner = (anchorContext?.host() as? Fragment)?.let {
                            FragmentUtil.getHolder(
                                it
                            )
                        }?.lifecycleOwner()
                            ?: FragmentUtil.getHolder(view)?.lifecycleOwner(),
                        fragManager = getFragmentManager(view.context),
                        params = storyParam
                    )
                } else {
                    aiLiveService.goStoryAlbum(
                        activity(), storyParam
                    )
                }

            }
        }
    }

    override fun onShow(feedItem: AnchorFeedItem, desc: String?, isRealAdd: Boolean) {
        // Guide resources are requested on every show, even when posting is disabled.
        getAiLiveService().downloadGuideResourceIfNeed()
        if (!getAiLiveService().isPostAILiveEnable()) return

        getAiLiveService().refreshQuotaCacheIfNeed(refreshQuotaScene = RefreshQuotaScene.FIRST_SHOW_ANCHOR)
        val originAiAliveInfo = aweme.aiAliveInfo
        // Null or empty text skips the translation. Otherwise the translation is requested on the
        // IO dispatcher in the HostActivity's lifecycleScope, so the work is cancelled along with
        // the activity and is skipped when the activity is not a HostActivity. The result is
        // discarded here.
        if (!StringUtils.isNotEmpty(originAiAliveInfo?.text)) return
        (activity() as? HostActivity)?.lifecycleScope?.launch(ioDispatcher) {
            getAiLiveService().getTranslateResult(originAiAliveInfo?.text)
        }
    }

    override fun createView(
        container: ViewGroup,
        dialog: Dialog,
        paramBuilder: ParamBuilder,
        index: Int
    ): View? {
        // A view is built only when beforeEdit is present; otherwise nothing is added and the
        // method returns null. The icon comes from the resolved style image, then the thumbnail,
        // then the icon, and none is set when all three are null.
        beforeEdit?.let { commonStruct ->
            val view = IconViewFactory.create(container.context)
            (ImageLoadHelper.resolveModel(aweme.aiAliveInfo?.styleImageUrl)
                ?: commonStruct.thumbnail
                ?: commonStruct.icon)?.let { view.setIconModel(it) }
            view.setSubTitle(commonStruct.description)
            view.setTitle(commonStruct.keyword ?: "")
            view.setOnClickListener(TitleClickListener(this, paramBuilder))
            view.buttonIcon = ButtonIcons.getButtonIcon(commonStruct)
            view.setButtonVisible(true)
            view.setButtonOnClickListener(ButtonClickListener2(this, view, paramBuilder))
            container.addView(view)
            return view
        }
        return null
    }

    val serviceMode: Int = FeatureFlags.aiLiveServiceFlag
    /**
     * In lazy mode the first call runs AiLiveServiceGetter. Otherwise the field is filled on the
     * first successful lookup and reused after that. If the lookup yields null, requireNotNull
     * throws IllegalArgumentException and the field stays null, so the next call looks up again.
     */
    fun getAiLiveService(): IAILiveService {
        return if (serviceMode < 0) {
            lazyAiLiveService!!.value
        } else {
            requireNotNull(aiLiveService ?: pluggableSpi(IExternalService::class.java)?.aiLiveService?.also {
                aiLiveService = it
            })
        }
    }
}
