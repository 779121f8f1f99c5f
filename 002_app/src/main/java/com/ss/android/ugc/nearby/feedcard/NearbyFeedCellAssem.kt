package com.ss.android.ugc.nearby.feedcard

import app.ui.AbilityLocator
import app.ui.AbilityOwners
import app.ui.ActionMenuItem
import app.ui.ActionMenuPopup
import app.ui.ActivityContentFinder
import app.ui.AppContextHolder
import app.ui.AssemBindable
import app.ui.AssemHostContexts
import app.ui.AssemScopeOwner
import app.ui.AssemStateObserver
import app.ui.AssemUtils
import app.ui.AssemViewModels
import app.ui.AttrResolver
import app.ui.AuthorNameFormatter
import app.ui.AvatarImageView
import app.ui.AvatarUrlModel
import app.ui.BlurPreviewSettings
import app.ui.CardClickListener
import app.ui.CardLayoutListener
import app.ui.CardLongClickListener
import app.ui.CellPositions
import app.ui.ContainerVMStateFactory
import app.ui.CornerRadius
import app.ui.CoverTimeBadgeLayout
import app.ui.DefaultArgsProvider
import app.ui.DefaultVMOwnerFactory
import app.ui.DefaultVMStoreFactory
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DisplayUtils
import app.ui.EventLogger
import app.ui.EventParamsBuilder
import app.ui.FeedItemModel
import app.ui.FragmentFinder
import app.ui.HoleMaskView
import app.ui.HomeAbilityFinder
import app.ui.IconDrawableBuilder
import app.ui.ImageCacheChecker
import app.ui.ImageCacheRequestBuilder
import app.ui.ImageFallback
import app.ui.ImageLoadPriority
import app.ui.ImagePlaceholderConfig
import app.ui.ImageRequestFactory
import app.ui.ImageResizeOptions
import app.ui.ImageStyle
import app.ui.ImageTrackInfo
import app.ui.ImageUrlConverter
import app.ui.IntHolder
import app.ui.LazyValue
import app.ui.LeaderboardImageFailedListener
import app.ui.LeaderboardStyles
import app.ui.LeaderboardTagView
import app.ui.LeaderboardTrackParams
import app.ui.ListLoadingState
import app.ui.LocationPermissionChecker
import app.ui.LocationTrackParams
import app.ui.LongPressMenuSetting
import app.ui.NearbyCardSettings
import app.ui.NearbyCardTrackInfo
import app.ui.NearbyCoverOverlaySettings
import app.ui.NearbyFeedItem
import app.ui.NearbyFeedSharedState
import app.ui.PhotoModeImageUtils
import app.ui.PoiTagLayout
import app.ui.PoiTrackInfo
import app.ui.PopupDialog
import app.ui.PopupDismissListener
import app.ui.PopupGravity
import app.ui.PreviewHashDecoder
import app.ui.PreviewHashInitializer
import app.ui.PublishAge
import app.ui.PublishAgeDays
import app.ui.PublishAgeHours
import app.ui.PublishAgeJustNow
import app.ui.PublishTimeText
import app.ui.RelationButtonBinder
import app.ui.RelationViewModelHolder
import app.ui.ReportMenuAction
import app.ui.ReusedScopeProvider
import app.ui.ReusedStoreOwnerProvider
import app.ui.ScopeLocator
import app.ui.ScreenWidthProvider
import app.ui.StringBuilderUtils
import app.ui.StringChecks
import app.ui.VerifyBadgeHelper
import app.ui.ViewDecorator
import app.ui.ViewExtensions
import app.ui.ViewLayoutObserver
import app.ui.ViewModelDelegate
import app.ui.ViewRoleConfig
import app.ui.ViewSizeUtils
import app.ui.ViewedItemRecorder

import lambdas.ContainerVMClassLambda

import clicks.AuthorAreaClickListener

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getSecAuthorUid
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.image.LsPreviewHashMetaDataSettings
import com.ss.android.ugc.aweme.poi.PoiLeaderboardInfo
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.utils.UserVerify
import com.ss.android.ugc.nearby.container.NearbyFragment
import com.ss.android.ugc.nearby.container.NearbyStaggeredGridLayoutManager
import com.ss.android.ugc.nearby.container.ability.IFeedContentAbility
import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedInnerSharedViewModel
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedSharedViewModel
import com.ss.android.ugc.nearby.settings.NearbyCoverOverlayConfigModel
import com.ss.android.ugc.tiktok.location_api.service.ILocationService
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS3S2201000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R

class NearbyFeedCellAssem : ReusedUISlotAssem<NearbyFeedCellAssem>(), AssemBindable {

    @JvmField
    var coverView: View? = null
    @JvmField
    var nicknameView: TuxTextView? = null
    @JvmField
    var coverImage: SmartImageView? = null
    @JvmField
    var coverTypeIcon: TuxIconView? = null
    @JvmField
    var avatarView: AvatarImageView? = null
    @JvmField
    var titleLayout: ConstraintLayout? = null
    @JvmField
    var nickView: TuxTextView? = null
    @JvmField
    var verifyIcon: TuxIconView? = null
    @JvmField
    var leaderboardHolder: CoverTimeBadgeLayout? = null
    @JvmField
    var leaderboardTagHolder: PoiTagLayout? = null
    @JvmField
    var poiNameView: TuxTextView? = null
    @JvmField
    var poiStatusView: TuxTextView? = null
    @JvmField
    var poiDistanceView: TuxTextView? = null
    @JvmField
    var moreView: View? = null
    @JvmField
    var cardState: NearbyCardTrackInfo? = null
    @JvmField
    var shouldShowPoi: Boolean = false
    @JvmField
    var showPoiName: Boolean = false
    @JvmField
    var showPoiDistance: Boolean = false
    @JvmField
    var poiPopupParams: PoiTrackInfo? = null
    @JvmField
    var guideDismissed: Boolean = false
    @JvmField
    var popupShowing: Boolean = false
    @JvmField
    var isActive: Boolean = false
    @JvmField
    var isExposed: Boolean = false
    @JvmField
    var lastEventTime: Long = 0L
    @JvmField
    var lastEventPosition: Int = 0
    @JvmField
    var descText: String = ""

    val containerVM: NearbyContainerViewModel by AssemViewModels.assemViewModel(
        this,
        AssemViewModels.defaultKey(this, NearbyContainerViewModel::class),
        DefaultVMOwnerFactory.INSTANCE,
        DefaultVMStoreFactory.INSTANCE,
        ContainerVMClassLambda(NearbyContainerViewModel::class, 615),
        ContainerVMStateFactory.INSTANCE,
        null,
        true,
    )

    @JvmField
    val feedViewModel = ViewModelDelegate(
        NearbyFeedSharedViewModel::class,
        AFwS147S0000000_25_I1.`get$arr$`(556),
        DefaultArgsProvider(),
        AssemViewModels.hostProvider(this),
        AssemHostContexts.of(this),
        AFwS194S0000000_25_I1.`get$arr$`(645),
        AwS528S0100000_25_I1(this as AssemScopeOwner, 1818),
        ReusedScopeProvider(this, true, true),
        ReusedStoreOwnerProvider(this),
    )

    @JvmField
    val innerViewModel = ViewModelDelegate(
        NearbyFeedInnerSharedViewModel::class,
        AFwS147S0000000_25_I1.`get$arr$`(555),
        DefaultArgsProvider(),
        AssemViewModels.hostProvider(this),
        AssemHostContexts.of(this),
        AFwS194S0000000_25_I1.`get$arr$`(646),
        AwS528S0100000_25_I1(this as AssemScopeOwner, 1819),
        ReusedScopeProvider(this, true, true),
        ReusedStoreOwnerProvider(this),
    )

    @JvmField
    var firstBind: Boolean = true

    fun updatePoiInfo(
        showPoiName: Boolean,
        showPoiDistance: Boolean,
        showPublishTime: Boolean,
        poiName: String?,
        distanceInMeters: Long?,
        publishTimeText: String?,
    ) {
        shouldShowPoi = showPoiName || showPoiDistance
        this.showPoiName = showPoiName
        this.showPoiDistance = showPoiDistance
        poiPopupParams = PoiTrackInfo(
            showPoiName,
            showPoiDistance,
            showPublishTime,
            if (poiName == null || !showPoiName) null else poiName,
            if (distanceInMeters != null && showPoiDistance) distanceInMeters else null,
            if (publishTimeText == null || !showPublishTime) null else publishTimeText,
        )
    }

    fun openAuthorProfile(enterMethod: String?) {
        val route = SmartRouter.buildRoute(getContext_2(), "//user/profile")
        route.withParam("uid", (LLJJJIL?.item as NearbyFeedItem).aweme.getAuthorUid())
        route.withParam("sec_uid", (LLJJJIL?.item as NearbyFeedItem).aweme.getSecAuthorUid())
        route.withParam("enter_from", "homepage_nearby")
        route.withParam("enter_method", enterMethod)
        route.withParam("previous_page", "homepage_nearby")
        route.withParam("extra_from_pre_page", "homepage_nearby")
        route.withParam("extra_from_event_enter_from", "homepage_nearby")
        val author = (LLJJJIL?.item as NearbyFeedItem).aweme.author
        route.withParam("profile_enterprise_type", author?.commerceUserLevel)
        val author1 = (LLJJJIL?.item as NearbyFeedItem).aweme.author
        route.withParam("search_request_id", author1?.requestId)
        route.withParam("video_id", (LLJJJIL?.item as NearbyFeedItem).aweme.aid)
        route.open()
    }

    override fun Qh() {}

    fun getAdjustedCardIndex(): Int {
        val position = CellPositions.getPosition(this)
        val fragment = AssemUtils.findHostFragment(this)
        val headerCount = if (fragment != null) {
            val ability: IFeedContentAbility? =
                AbilityLocator.find(AbilityOwners.of(fragment, null), IFeedContentAbility::class.java, null)
            ability?.getHeaderCount() ?: 0
        } else {
            0
        }
        return position - headerCount
    }

    fun onBind(item: NearbyFeedItem) {
        coverTypeIcon?.let { ViewExtensions.setIconVisibility(it, 8) }
        nicknameView?.let { ViewExtensions.setTextVisibility(it, 8) }
        item.isBound = true
        coverImage?.layoutParams?.let { it.width = ScreenWidthProvider.getCardWidth(getContext_2()) }
        val aweme = item.aweme
        if (aweme.isPhotoMode()) {
            coverTypeIcon?.let { ViewExtensions.setIconVisibility(it, 0) }
        }

        // Cover height follows the video (or cover) aspect ratio, clamped between 3:4 and 4:3
        val coverHeight: Int? = coverImage?.layoutParams?.let { layoutParams ->
            val width = layoutParams.width.toFloat()
            val ratio: Float? = if (aweme.video?.width == 0 || aweme.video?.height == 0) {
                aweme.video?.cover?.let { it.height * 1.0f / it.width }
            } else {
                aweme.video?.let { it.height * 1.0f / it.width }
            }
            (width * minOf(maxOf(ratio ?: 1.3333334f, 0.75f), 1.3333334f)).toInt()
        }
        coverImage?.let { ViewSizeUtils.setHeight(coverHeight ?: 0, it) }

        val sceneInfo = item.sceneInfo
        val blurPreview = aweme.video?.blurPreview
        val blurEnabled = BlurPreviewSettings.enabled.getValue() as Boolean

        // Skip the blur preview when the cover is already cached at the target size
        var coverCached = false
        if (blurEnabled) {
            val coverUrl = aweme.video?.cover?.urlList?.firstOrNull()
            if (!coverUrl.isNullOrEmpty()) {
                val width = coverImage?.layoutParams?.width ?: 0
                val height = coverImage?.layoutParams?.height ?: 0
                if (width > 0 && height > 0) {
                    val builder = ImageCacheRequestBuilder.newBuilder(UriProtector.parse(coverUrl))
                    builder.resizeOptions = ImageResizeOptions(width, height)
                    val request = builder.build()
                    if (ImageCacheChecker.get().isInCache(request)) {
                        coverCached = true
                    }
                }
            }
        }
        val blurFlag: Boolean? = if (!coverCached && blurEnabled) !blurPreview.isNullOrEmpty() else null

        val imageStyle = ImageStyle(
            coverImage?.context,
            ImageFallback.FALLBACK_32_PX,
            CornerRadius(DimensionUtils.dp(8)),
            null,
        )
        val requestFactory = ImageRequestFactory("nearby", "nearby_cover_image", imageStyle)
        val sceneStr = sceneInfo?.getSceneStr()
        val sourceStr = item.eventSource.getSourceStr()
        val fullEventName = item.fullEventName
        val playCount = aweme.statistics?.let { it.playCount.toString() }
        val groupId = aweme.aid
        val cardIndex = getAdjustedCardIndex().toString()
        requestFactory.trackInfo = ImageTrackInfo(
            null, sceneStr, null, null, sourceStr, fullEventName, playCount, groupId, cardIndex, blurFlag, 13,
        )
        val imageRequest = requestFactory.create(ImageUrlConverter.convert(aweme.video?.cover))
        imageRequest.autoPlayAnimations = true
        imageRequest.builder.setContext(coverImage?.context)
        if (!ImagePlaceholderConfig.isDisabled()) {
            val cachedDrawable = coverImage?.context?.let { ctx ->
                if (fallbackBackgroundDrawable == null) {
                    fallbackBackgroundDrawable = AttrResolver.getDrawable(R.attr.bv, ctx)
                }
                fallbackBackgroundDrawable
            }
            val drawable = cachedDrawable ?: coverImage?.context?.let { ctx ->
                AttrResolver.getDrawable(R.attr.bv, ctx)
            }
            imageRequest.placeholder(drawable)
        }
        if (blurEnabled && !blurPreview.isNullOrEmpty() && !coverCached) {
            if (!PreviewHashInitializer.initialized) {
                synchronized(PreviewHashInitializer.INSTANCE) {
                    if (!PreviewHashInitializer.initialized) {
                        val metadata = LsPreviewHashMetaDataSettings.getMetadata()
                        if (metadata != null && metadata.length > 0) {
                            PreviewHashDecoder.metadata = metadata
                        }
                        PreviewHashInitializer.initialized = true
                    }
                }
            }
            imageRequest.builder.setBlurPreview(blurPreview)
        }
        imageRequest.resize(
            coverImage?.layoutParams?.width ?: 0,
            coverImage?.layoutParams?.height ?: 0,
        )
        imageRequest.builder.priority = ImageLoadPriority.HIGH
        imageRequest.into(coverImage)
        imageRequest.display()

        val hasLocation = (ServiceManager.get().getService(ILocationService::class.java) as LocationPermissionChecker)
            .hasPermission(0, AppContextHolder.get())
        val poiDataStruct = aweme.poiDataStruct
        val poiName = poiDataStruct?.poiName
        val distanceText = poiDataStruct?.nearbyTag?.distanceShortDisplayText
        val overlayConfig = NearbyCoverOverlaySettings.config
        val poiNameVisible = (overlayConfig.getValue() as NearbyCoverOverlayConfigModel).showPoiName == true &&
            !poiName.isNullOrEmpty()
        val poiDistanceVisible = (overlayConfig.getValue() as NearbyCoverOverlayConfigModel).showPoiDistance == true &&
            !distanceText.isNullOrEmpty() && hasLocation
        val showBothPoiAndLocation = poiNameVisible && poiDistanceVisible
        val showAnyPoi = poiNameVisible || poiDistanceVisible

        val ctx = coverImage?.context
        val publishTimeEnabled = (overlayConfig.getValue() as NearbyCoverOverlayConfigModel).showPublishTime == true
        var publishTime: PublishTimeText? = null
        if (publishTimeEnabled && ctx != null) {
            val createTime = aweme.createTime
            if (createTime > 0L) {
                val elapsed = System.currentTimeMillis() - createTime * 1000L
                val age: PublishAge? = if (elapsed < 0L) {
                    PublishAgeJustNow.INSTANCE
                } else {
                    val maxDaysConfig = (overlayConfig.getValue() as NearbyCoverOverlayConfigModel).maxPublishTimeDays
                    val maxDays = if (maxDaysConfig != null && maxDaysConfig > 0) maxDaysConfig else 7
                    if (elapsed >= 3600000L) {
                        if (elapsed < 86400000L) {
                            val hours = (elapsed / 3600000L).toInt()
                            PublishAgeHours(if (hours < 1) 1 else hours)
                        } else {
                            var days = (elapsed / 86400000L).toInt()
                            if (days < 1) {
                                days = 1
                            }
                            if (days <= maxDays) PublishAgeDays(days) else null
                        }
                    } else {
                        PublishAgeJustNow.INSTANCE
                    }
                }
                if (age != null) {
                    val displayText: String
                    val trackText: String
                    if (age is PublishAgeJustNow) {
                        displayText = ctx.getString(2131859350)
                        trackText = "Just now"
                    } else {
                        displayText = when (age) {
                            is PublishAgeHours -> ctx.getString(2131859351, age.hours)
                            is PublishAgeDays -> ctx.getString(2131859352, age.days)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        trackText = when (age) {
                            is PublishAgeHours -> StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append(age.hours).append("h ago")
                            )
                            is PublishAgeDays -> StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append(age.days).append("d ago")
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    publishTime = PublishTimeText(displayText, trackText)
                }
            }
        }
        val showTimeBadge = publishTime != null

        leaderboardHolder?.let { holder ->
            val timeShowText = publishTime?.displayText
            val timeShow = !timeShowText.isNullOrEmpty()
            holder.timeText.text = if (timeShow) timeShowText else ""
            ViewExtensions.setVisibility(if (timeShow) 0 else 8, holder.timeText)
            holder.refresh()
        }

        leaderboardTagHolder?.let { holder ->
            val padding = if (poiNameVisible) {
                if (poiDistanceVisible) Pair(2, 4) else Pair(2, 6)
            } else if (poiDistanceVisible) {
                Pair(4, 4)
            } else {
                Pair(2, 6)
            }
            holder.poiContainer.setPaddingRelative(
                DensityUtils.roundToPx(DimensionUtils.dp(padding.first)),
                0,
                DensityUtils.roundToPx(DimensionUtils.dp(padding.second)),
                0,
            )
        }

        poiNameView?.text = if (poiNameVisible) poiName else ""
        poiDistanceView?.let { ViewExtensions.setVisibility(if (poiDistanceVisible) 0 else 8, it) }
        poiDistanceView?.text = if (!poiDistanceVisible) "" else distanceText
        poiStatusView?.let { ViewExtensions.setVisibility(if (showBothPoiAndLocation) 0 else 8, it) }

        val leaderboardInfo: PoiLeaderboardInfo?
        val collectInfo: String?
        val leaderboardInfoList = poiDataStruct?.leaderboardInfoList
        if (leaderboardInfoList != null) {
            leaderboardInfo = leaderboardInfoList.firstOrNull()
            collectInfo = leaderboardInfo?.collectInfo
        } else {
            leaderboardInfo = null
            collectInfo = null
        }
        leaderboardTagHolder?.getLeaderboardTag()?.let { tag ->
            val style = LeaderboardStyles.nearbyStyle
            val parsedInfo = LinkedHashMap<String, String>()
            AssemUtils.parseCollectInfo(collectInfo, parsedInfo)
            val filteredInfo = LinkedHashMap<String, String>()
            for ((key, value) in parsedInfo) {
                if (value.length > 0) {
                    filteredInfo[key] = value
                }
            }
            val trackParams = LeaderboardTrackParams("nearby_tab_page", "nearby_feed_card", filteredInfo)
            var tagGroupId = aweme.aid
            if (tagGroupId == null || kotlin.text.b0.LJJJJIZL(tagGroupId)) {
                tagGroupId = null
            }
            val imageFailedListener = LeaderboardImageFailedListener(
                this,
                showAnyPoi,
                poiNameVisible,
                poiDistanceVisible,
                showTimeBadge,
                poiName,
                poiDataStruct,
                publishTime,
            )
            val hiddenViews = emptyList<View?>()
            val extraParams = emptyMap<String, Any?>()
            if (leaderboardInfo != null) {
                for (hiddenView in hiddenViews) {
                    if (hiddenView != null) {
                        ViewExtensions.setVisibility(8, hiddenView)
                    }
                }
                ViewExtensions.setTagVisibility(0, tag)
                LeaderboardTagView.bind(tag, leaderboardInfo, style, false, trackParams, tagGroupId, false, 0, extraParams, 96)
                tag.setOnLeaderboardClickListener(null)
                tag.setOnImageFailedListener(imageFailedListener)
                if (tag.visibility == View.VISIBLE) {
                }
            } else {
                ViewExtensions.setTagVisibility(8, tag)
                tag.setOnLeaderboardClickListener(null)
                tag.setOnImageFailedListener(null)
            }
        }

        val leaderboardVisible = leaderboardTagHolder?.getLeaderboardTag()?.visibility == View.VISIBLE
        leaderboardTagHolder?.let { holder ->
            ViewExtensions.setVisibility(if (showAnyPoi) 0 else 8, holder.poiContainer)
            ViewExtensions.setVisibility(if (!showAnyPoi && !leaderboardVisible) 8 else 0, holder)
        }

        val distanceInMeters = poiDataStruct?.nearbyTag?.distanceInMeters
        updatePoiInfo(
            poiNameVisible,
            poiDistanceVisible,
            showTimeBadge,
            poiName,
            distanceInMeters,
            publishTime?.trackText,
        )

        var desc = ""
        if (aweme.isPhotoMode()) {
            val title = aweme.photoModeImageInfo?.title
            if (title != null && title.length > 0) {
                desc = title
            } else {
                aweme.desc?.let { desc = it }
            }
        } else {
            aweme.desc?.let { desc = it }
        }
        descText = desc
        if (desc.length > 0) {
            nicknameView?.let { ViewExtensions.setTextVisibility(it, 0) }
            nicknameView?.text = descText
        }
        avatarView?.let { avatar ->
            AvatarImageView.bindAvatar(
                avatar,
                AvatarUrlModel(aweme.author?.avatarThumb?.urlList),
                false, null, null, false, false, null, null, false, null, 1022,
            )
        }
        nickView?.text = AuthorNameFormatter.format("Nearby", null, aweme)

        val verify = UserVerify(
            null,
            aweme.author?.customVerify,
            aweme.author?.enterpriseVerifyReason,
            -1,
        )
        verifyIcon?.let { ViewExtensions.setVisibility(if (VerifyBadgeHelper.shouldShowBadge(verify)) 0 else 8, it) }

        ViewExtensions.setOnClick(CardClickListener(aweme, item, this), LJJIZ())
        RelationButtonBinder.bind(LJJIZ(), RelationViewModelHolder.cardConfig.getValue() as ViewRoleConfig)
        LJJIZ().setOnLongClickListener(CardLongClickListener(this, 21))
        titleLayout?.setOnLongClickListener(CardLongClickListener(this, 22))
        moreView?.setOnLongClickListener(CardLongClickListener(this, 20))
        avatarView?.let { ViewExtensions.setOnClick(AuthorAreaClickListener(aweme, item, this, 2), it) }
        RelationButtonBinder.bind(avatarView, RelationViewModelHolder.avatarConfig.getValue() as ViewRoleConfig)
        titleLayout?.let { ViewExtensions.setOnClick(AuthorAreaClickListener(aweme, item, this, 3), it) }
        RelationButtonBinder.bind(titleLayout, RelationViewModelHolder.titleConfig.getValue() as ViewRoleConfig)

        val groupIdForState = item.aweme?.aid ?: ""
        val authorIdForState = item.aweme?.getAuthorUid() ?: ""
        val trackIdForState = item.trackId ?: ""
        val awemeTypeString = item.aweme.awemeType.toString()
        val poiIdForState = item.aweme.poiDataStruct?.poiId
        val collectInfoForState = item.aweme.poiDataStruct?.collectInfo ?: ""
        val locationRelation = item.aweme.nearbyInfo?.devicePoiLocationRelationshipFromEventTrack ?: ""
        val diggCount = item.aweme.statistics?.diggCount ?: 0L
        cardState = NearbyCardTrackInfo(
            groupIdForState,
            authorIdForState,
            trackIdForState,
            awemeTypeString,
            descText,
            poiIdForState,
            collectInfoForState,
            shouldShowPoi,
            showPoiName,
            showPoiDistance,
            locationRelation,
            diggCount,
            getAdjustedCardIndex(),
            item.position,
            0,
            item.aweme.nearbyInfo?.geoExpansionType,
            item.fetchTime,
            item.eventSource,
            item.fullEventName,
            poiPopupParams,
            item.pageIndex,
            item.logExtra,
        )

        leaderboardHolder?.let { holder ->
            AwS528S0100000_25_I1(this, 2008)
            ViewExtensions.setVisibility(8, holder.extraLabel)
            ViewExtensions.setTextClickAction(holder.extraLabel, null)
            holder.refresh()
        }
        ViewedItemRecorder.record(item.aweme?.aid, item.aweme?.groupId)
    }

    fun showLongPressPanel() {
        if (!(LongPressMenuSetting.enabled.getValue() as Boolean)) return

        val state = ((feedViewModel as LazyValue<*>).getValue() as AssemViewModel<*>).getState_2() as NearbyFeedSharedState
        if (state.listState.loadState is ListLoadingState) return

        val userService = ServiceManager.get().getService(IUserService::class.java)
        val currentUid = userService?.currentUser?.uid ?: ""
        val aweme = (LLJJJIL?.item as NearbyFeedItem).aweme
        val authorUid = aweme?.author?.uid
        // The author cannot act on their own card
        if (StringChecks.hasValue(currentUid) && currentUid == authorUid) return

        val aid = (LLJJJIL?.item as NearbyFeedItem).aweme?.aid
        val position = getAdjustedCardIndex()

        // Ignore the long press when at least half of the cover is outside the list area
        val fragment = FragmentFinder.findFragment(this) as? NearbyFragment
        if (fragment != null) {
            val cover: View? = coverImage
            if (cover != null) {
                val listView = fragment.containerView?.findViewById<View>(R.id.sn9)
                if (listView != null) {
                    val coverLocation = IntArray(2)
                    cover.getLocationOnScreen(coverLocation)
                    val listLocation = IntArray(2)
                    listView.getLocationOnScreen(listLocation)
                    val coverTop = coverLocation[1]
                    val listTop = listLocation[1]
                    val mostlyHidden = if (coverTop < listTop) {
                        !((listTop - coverTop).toFloat() / cover.height < 0.5f)
                    } else {
                        coverTop + cover.height > listLocation[1] + listView.height &&
                            !((coverLocation[1] + cover.height - (listLocation[1] + listView.height)).toFloat() /
                                cover.height < 0.5f)
                    }
                    if (mostlyHidden) return
                }
            }
        }

        val groupId = aid ?: ""
        val currentAuthorUid = authorUid ?: ""
        val typeAweme = (LLJJJIL?.item as NearbyFeedItem).aweme
        val awemeType = typeAweme?.let { it.awemeType.toString() } ?: ""
        val poiAweme = (LLJJJIL?.item as NearbyFeedItem).aweme
        val poiId = poiAweme?.poiDataStruct?.poiId ?: ""
        val listIndex = position.toString()

        val eventParams = EventParamsBuilder()
        eventParams.put("enter_from", "homepage_nearby")
        eventParams.put("group_id", groupId)
        eventParams.put("author_id", currentAuthorUid)
        eventParams.put("aweme_type", awemeType)
        eventParams.put("enable_location", LocationTrackParams.enableLocation())
        AssemUtils.putIfNotEmpty(eventParams, "poi_id", poiId)
        eventParams.put("nearby_tab_city_id", LocationTrackParams.cityId())
        eventParams.put("nearby_rank", listIndex)
        EventLogger.log("nearby_card_long_press", eventParams.params)

        val reportText = getContext_2()?.getString(2131839057) ?: ""
        val reportAction = ReportMenuAction(this, aid, authorUid, position)
        val reportItem = ActionMenuItem(reportText, reportAction, R.raw.icon_flag, null, 0, null, 0, false, false, null, 1016)

        val bottomOffset = IntHolder()
        bottomOffset.element = DisplayUtils.dp2px(-6.0)
        val activity = FragmentFinder.findActivity(this)
        if (activity != null) {
            val decorHeight = activity.window.decorView.height
            val contentView = ActivityContentFinder.findContentView(activity)
            val pageView = contentView ?: activity.findViewById<View>(R.id.om4)
            val pageLocation = IntArray(2)
            pageView.getLocationInWindow(pageLocation)
            bottomOffset.element += decorHeight - pageLocation[1]
        }

        val dislikeText = getContext_2()?.getString(2131839056) ?: ""
        val dislikeAction = AwS3S2201000_25_I1(this, aid, authorUid, position, bottomOffset, 1)
        val dislikeItem = ActionMenuItem(dislikeText, dislikeAction, R.raw.icon_heart_broken, null, 0, null, 0, false, false, null, 1016)

        var blockText = ""
        getContext_2()?.getString(2131839055)?.let { blockText = it }
        val blockAction = AwS3S2201000_25_I1(this, aid, authorUid, position, bottomOffset, 0)
        val menuGroups = listOf(
            listOf(
                dislikeItem,
                ActionMenuItem(blockText, blockAction, R.raw.icon_person_x_mark, null, 0, null, 0, false, false, null, 1016),
                reportItem,
            )
        )

        val anchor = coverView
        val popupContext = if (anchor != null) getContext_2() else null
        val popup: PopupDialog? = if (anchor != null && popupContext != null) {
            val menu = ActionMenuPopup(popupContext)
            menu.setMenuGroups(menuGroups)
            menu.animate = true
            val horizontalOffset = DisplayUtils.dp2px(0.0)
            val params = menu.params
            params.horizontalOffset = horizontalOffset
            params.anchor = anchor
            val verticalOffset = DisplayUtils.dp2px(5.0)
            val params1 = menu.params
            params1.verticalOffset = verticalOffset
            params1.dismissOnOutsideTouch = false
            params1.autoDismissDelay = -1001L
            params1.gravity = PopupGravity.BOTTOM
            val dialog = menu.build()
            dialog.setOnDismissListener(PopupDismissListener(this))
            dialog
        } else {
            null
        }

        if (popupShowing) return
        popupShowing = true
        guideDismissed = false
        popup?.show()

        val cardView = coverView
        if (cardView != null) {
            val hostFragment = FragmentFinder.findFragment(this)
            if (hostFragment is NearbyFragment) {
                val listView = hostFragment.containerView?.findViewById<RecyclerView>(R.id.sn9)
                if (listView != null) {
                    val layoutManager = listView.layoutManager
                    if (layoutManager is NearbyStaggeredGridLayoutManager) {
                        layoutManager.scrollEnabled = false
                    }
                }
                val scope = ScopeLocator.findScope(AbilityOwners.of(hostFragment, null), MainActivityScope::class.java)
                val ability = scope?.getAbility(HomeViewPagerAbility::class.java)
                val viewPagerAbility = ability as? HomeViewPagerAbility
                if (viewPagerAbility != null) {
                    viewPagerAbility.setScrollEnabled(false)
                } else {
                    HomeAbilityFinder.find(hostFragment)?.setScrollEnabled(false)
                }
                // Dim the page with a mask that keeps the pressed card visible
                val hostActivity = hostFragment.activity
                if (hostActivity != null) {
                    val maskParent = hostActivity.findViewById<ViewGroup>(R.id.v1m)
                    if (maskParent != null) {
                        val listArea = hostFragment.containerView?.findViewById<View>(R.id.pub)
                        if (listArea != null) {
                            val maskContext = hostFragment.context
                            hostFragment.holeMaskView = if (maskContext != null) HoleMaskView(maskContext) else null
                            val maskView = hostFragment.holeMaskView
                            if (maskView != null) {
                                val maskLayoutParams = ViewGroup.LayoutParams(-1, -1)
                                ViewDecorator.decorate(maskView)
                                maskView.layoutParams = maskLayoutParams
                                maskView.setBackgroundColor(0)
                                val holeRect = hostFragment.getRectInParent(cardView, maskParent)
                                val listRect = hostFragment.getRectInParent(listArea, maskParent)
                                holeRect.top = maxOf(holeRect.top, listRect.top)
                                holeRect.bottom = minOf(holeRect.bottom, listRect.bottom)
                                maskView.holeRect = holeRect
                                maskParent.addView(maskView)
                                ViewDecorator.decorate(maskView)
                                maskView.alpha = 0.0f
                                maskView.animate().alpha(0.9f).setDuration(150L).start()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun Yc(payload: Any?) {}

    override fun bb(payload: Any?): Boolean = true

    override fun dh(itemModel: FeedItemModel, payloads: List<*>?) {
        val feedItem = itemModel as NearbyFeedItem
        if (payloads != null && !payloads.isEmpty()) {
            // Partial update: only refresh the like count in the tracking info
            cardState = cardState?.let {
                NearbyCardTrackInfo.copyWith(
                    it,
                    false,
                    false,
                    false,
                    feedItem.aweme.statistics?.diggCount ?: 0L,
                    null,
                    4192255,
                )
            }
            return
        }
        onBind(feedItem)
    }

    override fun dr(): Int = R.layout.dxw

    override fun onBind(item: Any) {
        onBind(item as NearbyFeedItem)
    }

    override fun onViewCreated(view: View) {
        coverView = view
        coverImage = view.findViewById(R.id.l4a)
        nicknameView = view.findViewById(R.id.tvw_desc)
        val typeIcon = view.findViewById<TuxIconView>(R.id.l52)
        if (typeIcon != null) {
            val context = typeIcon.context
            val drawable: TuxIconDrawable?
            if (PhotoModeImageUtils.isSlideshow((LLJJJIL?.item as NearbyFeedItem).aweme)) {
                if (horizontalBarsIconDrawable == null) {
                    val builder = IconDrawableBuilder()
                    builder.iconRes = R.raw.icon_horizontal_bars
                    builder.tintColorAttr = R.attr.er
                    builder.autoMirrored = true
                    horizontalBarsIconDrawable = builder.build(context)
                }
                drawable = horizontalBarsIconDrawable
            } else {
                if (imageTypeIconDrawable == null) {
                    val builder = IconDrawableBuilder()
                    builder.iconRes = R.raw.icon_image_alt_1_fill
                    builder.tintColorAttr = R.attr.er
                    builder.autoMirrored = true
                    imageTypeIconDrawable = builder.build(context)
                }
                drawable = imageTypeIconDrawable
            }
            typeIcon.setImageDrawable(drawable)
        }
        coverTypeIcon = typeIcon
        avatarView = view.findViewById(R.id.l3u)
        titleLayout = view.findViewById(R.id.bo7)
        nickView = view.findViewById(R.id.tvw_nick)
        verifyIcon = view.findViewById(R.id.c_9)
        view.findViewById<View>(R.id.user_profile_layout)
        leaderboardHolder = view.findViewById(R.id.ptz)
        val tagHolder = view.findViewById<PoiTagLayout>(R.id.ptw)
        leaderboardTagHolder = tagHolder
        poiNameView = tagHolder?.findViewById(R.id.s19)
        poiStatusView = leaderboardTagHolder?.findViewById(R.id.rx8)
        poiDistanceView = leaderboardTagHolder?.findViewById(R.id.rx9)
        moreView = view.findViewById(R.id.pu1)
        AssemStateObserver.observe(this, null, AwS559S0100000_25_I1(this, 623))
        ViewLayoutObserver.observe(getContentView(), CardLayoutListener(this))
    }

    override fun unBind() {}

    companion object {
        @JvmField
        var fallbackBackgroundDrawable: Drawable? = null
        @JvmField
        var imageTypeIconDrawable: TuxIconDrawable? = null
        @JvmField
        var horizontalBarsIconDrawable: TuxIconDrawable? = null
        @JvmField
        val lastCardIndex: Int

        init {
            val cardIndex = NearbyCardSettings.get().cardIndex
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("index = ").append(cardIndex))
            lastCardIndex = (cardIndex ?: 8) - 1
        }
    }
}
