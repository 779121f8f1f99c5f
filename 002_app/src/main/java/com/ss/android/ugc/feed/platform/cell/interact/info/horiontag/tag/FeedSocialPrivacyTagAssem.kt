/*
 * A feed cell component that shows a video's first non-null hybrid label as a tag. For paywalled
 * content with a preview, it can add a preview hint or a countdown of the remaining preview time
 * to that tag. onViewCreated finds the tag view, applies purchase styling when the banner
 * hierarchy asks for it, and subscribes to the tag and playback view models. onBind stores
 * previewEndTime and buttonText, styles the tag, then calls updateButtonText(null), which reads
 * both fields, so a bind must come before any countdown. Services and the client scene come either
 * from lazy delegates or from nullable cache fields, chosen by initMode.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.tag

import app.ui.AbilityLocator
import app.ui.AdBinder
import app.ui.AnchorTypeResolver
import app.ui.AssemInitExperiment
import app.ui.AssemVMFactory
import app.ui.BannerContext
import app.ui.CellConfigUtils
import app.ui.CollectionUtils
import app.ui.DebugSwitch
import app.ui.DefaultInit
import app.ui.DependencyLazy
import app.ui.DependencyProvider
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.GenreTypeInit
import app.ui.Logger
import app.ui.PanelAbilityInit
import app.ui.PlaybackHelper
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.SubscriptionInit
import app.ui.TagAppearance
import app.ui.TagDimensProvider
import app.ui.TagLabelBinder
import app.ui.TagLocation
import app.ui.TagStyleUtils
import app.ui.VideoPlayEventHandler
import app.ui.VideoPlayEventProp
import app.ui.VideoPlayVMInit
import app.ui.VideoTagEventHandler
import app.ui.VideoTagEventProp
import app.ui.VideoTagVMInit
import app.ui.ViewAnimations
import app.ui.ViewModelKeyInit
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewModelScope
import app.ui.ViewUtils

import android.view.View

import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getGenreType
import com.ss.android.ugc.aweme.subscription.service.ISubscriptionCommonService
import com.ss.android.ugc.aweme.subscription.urllessaweme.service.PaidContentCommonServiceImpl
import com.ss.android.ugc.feed.platform.cell.trigger.DynamicComponent

import kotlin.math.ceil

import online.lihon.tiktok.R

class FeedSocialPrivacyTagAssem : DynamicComponent<FeedSocialPrivacyTagAssem>() {
    /**
     * These cache fields are filled on first use only when initMode is not negative; on the lazy
     * path they stay null.
     */
    var panelAbilityCache: IFeedPanelPlatformAbility? = null
    var clientSceneCache: String? = null
    var subscriptionServiceCache: ISubscriptionCommonService? = null
    /**
     * Assigned in onViewCreated; onBind and updateButtonText read it, so calling them before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var tagView: TuxTag
    /**
     * The base label text; every branch of updateButtonText writes either this alone or this
     * followed by a suffix.
     */
    var buttonText: String? = null
    /**
     * Preview start plus preview duration, with a missing duration counted as 0; for example start
     * 3000 and duration 10000 give 13000, and a missing start gives null.
     */
    var previewEndTime: Long? = null

    // Negative values resolve dependencies through the lazy delegates below instead of the cached fields.
    val initMode = AssemInitExperiment.VALUE
    val videoTagVM: FeedSocialTagViewModel by AssemVMFactory.create(
        this,
        ViewModelLazyFactory.keyOf(this, FeedSocialTagViewModel::class),
        ViewModelOwnerProvider.INSTANCE,
        ViewModelScope.DEFAULT,
        ViewModelKeyInit(FeedSocialTagViewModel::class),
        null,
        VideoTagVMInit.INSTANCE,
    )
    val videoPlayVM: VideoPlayViewModel by AssemVMFactory.createLazy(
        this, VideoPlayViewModel::class, VideoPlayVMInit.INSTANCE
    )
    /**
     * Each lazy is built only when initMode is negative, which is the same check the accessors
     * test before using !!, so the !! never sees a null here.
     */
    val defaultLazy = if (initMode < 0) lazy(DefaultInit()) else null
    val clientSceneLazy: Lazy<String>? = if (initMode < 0) lazy(GenreTypeInit(this)) else null
    val panelAbilityLazy: Lazy<IFeedPanelPlatformAbility?>? =
        if (initMode < 0) lazy(PanelAbilityInit(this)) else null
    val subscriptionLazy: Lazy<ISubscriptionCommonService>? =
        if (initMode < 0) lazy(SubscriptionInit()) else null

    /**
     * Resolves the scene from the cell's anchor type and the aweme's genre type once, then reuses
     * the cached value.
     */
    fun clientScene(): String {
        if (initMode < 0) {
            return clientSceneLazy!!.value
        }
        return clientSceneCache ?: PlaybackHelper.resolveScene(
            AnchorTypeResolver.resolve(cellContext),
            (apiComponent?.params as VideoItemParams?)?.aweme?.getGenreType()
        ).also { clientSceneCache = it }
    }

    override fun onBind(data: VideoItemParams) {
        // Computed before the label checks, so it is refreshed on every bind even when no tag ends
        // up shown.
        previewEndTime = data.aweme.contentModel
            ?.standardBusinessModel?.cmPreviewInfo?.generatedPreviewStartTime?.let {
                it + (data.aweme.contentModel?.standardBusinessModel?.cmPreviewInfo?.generatedPreviewDuration ?: 0L)
            }
        // With no aweme, no label list or no non-null label, binding stops here and leaves the
        // tag's visibility and text as they were.
        val aweme = data.aweme ?: return
        val hybridLabels = aweme.hybridLabels ?: return
        val hybridLabel = CollectionUtils.firstOrNull(CollectionUtils.filterNotNull(hybridLabels)) ?: return
        ViewUtils.setVisibility(View.VISIBLE, tagContainer)
        ViewUtils.setVisibility(View.VISIBLE, contentView)
        ViewUtils.setViewVisibility(tagView, View.VISIBLE)
        // Stops any running animation and restores full opacity, so a tag faded on an earlier item
        // shows fully.
        ViewAnimations.cancel(tagView)
        tagView.alpha = 1.0f
        TagLabelBinder.bind(
            tagView, aweme.videoLabels, hybridLabel,
        )
        buttonText = hybridLabel.text
        tagView.text = buttonText
        // With null seconds the countdown is skipped, so the text becomes buttonText, or the
        // preview hint when that hint was already marked as displayed.
        updateButtonText(null)
        val tagDimens = TagDimensProvider.tagDimens(TagLocation.TEXT)
        val style = tagDimens.style
        // -1 means no style was configured, so style 4 is used instead.
        TagAppearance.applyStyle(if (style == -1) 4 else style, tagView)
        // Each padding side is overridden only when its dp value is not -1, and it is rounded to
        // pixels; the other sides keep their current values.
        if (tagDimens.paddingStartDp != -1) {
            tagView.setPaddingRelative(
                DimenUtils.roundToInt(DpConverter.dpToPx(tagDimens.paddingStartDp)),
                tagView.paddingTop,
                tagView.paddingEnd,
                tagView.paddingBottom,
            )
        }
        if (tagDimens.paddingEndDp != -1) {
            tagView.setPaddingRelative(
                tagView.paddingStart,
                tagView.paddingTop,
                DimenUtils.roundToInt(DpConverter.dpToPx(tagDimens.paddingEndDp)),
                tagView.paddingBottom,
            )
        }
    }

    // Appends the preview hint or the remaining preview seconds to the tag text.
    fun updateButtonText(seconds: Long?) {
        val data = itemParams as VideoItemParams? ?: return
        val aweme = data.aweme ?: return
        val aid = aweme.aid ?: ""
        val panelAbility = if (initMode < 0) panelAbilityLazy!!.value else {
            panelAbilityCache ?: AbilityLocator.find(
                AbilityLocator.contextOf(this), IFeedPanelPlatformAbility::class.java, null
            ).also { panelAbilityCache = it }
        }
        // True only when the ability exists and reports zero visible entries; a missing ability
        // counts as false.
        val notSupportSendNotification = panelAbility?.visibleCount == 0
        val fixPreviewDuration =
            aweme.contentModel?.standardBusinessModel?.cmPreviewInfo?.generatedPreviewDuration
                ?: 0L
        val shouldShowPaywall =
            aweme.contentModel?.standardBusinessModel?.subOnlyVideo?.shouldShowPaywall == true
        val isSingleButtonExist = aweme.standardComponentInfo
            ?.getClientModel(clientScene(), "standardized_bottom_button")?.componentsConditionMap?.containsKey(
                "bottom_button_sov_preview_single_button"
            ) == true
        val isTipCardExist = aweme.standardComponentInfo
            ?.getClientModel(clientScene(), "standardized_bottom_button")?.componentsConditionMap?.containsKey(
                "bottom_button_sov_preview_tip_card"
            ) == true
        val packaged = CellConfigUtils.isPackaged(cellContext.cellConfig())
        hostContext?.let {
            val screenWidth = DpConverter.screenWidth(it)
            // When the cell is packaged, the width is written only if it changed; otherwise it is
            // always rewritten.
            if (tagView.maxWidth != screenWidth || !packaged) {
                tagView.maxWidth = screenWidth
            }
        }
        // Grouped as (no notification and tip card) or no paywall; either case shows the plain
        // label.
        if (notSupportSendNotification && isTipCardExist || !shouldShowPaywall) {
            if (tagView.text?.toString() != buttonText || !packaged) {
                tagView.text = buttonText
            }
            return
        }
        val previewText = hostContext?.resources?.getString(2131850915)
        val countDownTime: Int
        // The countdown window comes from the subscription service for the preview duration when
        // notifications are unavailable; otherwise it is 5.
        if (notSupportSendNotification) {
            // Once the hint is marked as displayed for this aid, the single-button case keeps
            // showing it without checking time.
            if (isSingleButtonExist && subscriptionService().isDisplayed(aid)) {
                tagView.text = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(buttonText).append(" \u00b7 ").append(previewText)
                )
                return
            }
            countDownTime = subscriptionService().getCountdownLimit(fixPreviewDuration)
        } else {
            countDownTime = 5
        }
        val endTime = previewEndTime
        if (endTime == null) {
            tagView.text = buttonText
            return
        }
        if (seconds == null || seconds <= 0L) {
            tagView.text = buttonText
            return
        }
        // Rounds the remaining time up to whole units of 1000; for example endTime 13000 and
        // seconds 9500 give 3.5, which becomes 4.
        val diff = ceil((endTime - seconds) / 1000.0).toInt()
        // A remaining value from 1 up to countDownTime shows the count; a larger value shows the
        // plain label.
        if (1 <= diff) {
            if (diff <= countDownTime) {
                val remainingTime = hostContext?.resources?.getString(2131830849, diff.toString())
                tagView.text = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(buttonText).append(" \u00b7 ")
                        .append(remainingTime ?: "")
                )
                return
            }
            tagView.text = buttonText
            return
        }
        // When the preview has run out, the hint is shown and recorded, so later calls take the
        // branch at the isDisplayed check.
        if (notSupportSendNotification && isSingleButtonExist) {
            tagView.text = StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(buttonText).append(" \u00b7 ").append(previewText)
            )
            subscriptionService().markShown(aid)
            return
        }
        tagView.text = buttonText
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        tagView = view.findViewById(R.id.tv_label)
        // Without an AdBinder, an empty BannerContext is used instead, and only debug builds log
        // the problem and name the cell.
        val data: AdBinder? = DependencyLazy(
            checkSupervisorPrepared(), DependencyProvider(this, AdBinder::class.java, null)
        ).value
        val bannerContext = data?.bannerContext ?: BannerContext().also {
            if (DebugSwitch.isEnabled()) {
                Logger.logError("can not find hierarchyData: cellContext")
                it.cellName = "cell_unknown"
            }
        }
        if (TagStyleUtils.isCpcPurchaseType(bannerContext.hierarchy?.tagType)) {
            tagView.setTagSize(2)
            TagStyleUtils.applyPurchaseStyle(tagView)
        }
        SubscribeHelper.subscribe(
            this, videoTagVM, VideoTagEventProp.INSTANCE, null, VideoTagEventHandler(), 6
        )
        // Playback events are delivered on the dispatcher from ensureDefaultNotRunOnMain, while
        // tag events pass null for the dispatcher.
        SubscribeHelper.subscribe(
            this,
            videoPlayVM,
            VideoPlayEventProp.INSTANCE,
            DispatcherProvider.ensureDefaultNotRunOnMain(),
            VideoPlayEventHandler(),
            4
        )
    }

    /**
     * Same choice as clientScene: the lazy delegate on the negative path, otherwise the shared
     * instance cached on first call.
     */
    fun subscriptionService(): ISubscriptionCommonService {
        if (initMode < 0) {
            return subscriptionLazy!!.value
        }
        return subscriptionServiceCache ?: PaidContentCommonServiceImpl.getInstance().also {
            subscriptionServiceCache = it
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bbk
    }
}
