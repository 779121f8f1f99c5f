/*
 * Binds one post card in a two-column POI video grid. onItemViewCreated looks up the child views
 * once, and onBindItemView fills the cover, the photo-mode badge, either a POI anchor chip or a
 * relative post time, the description, the author and the like count for each item. Card clicks go
 * through sharePoiVideo to the shared view model, carrying tracker data from getCardContext and
 * getPoiParams. While attached, the cell is registered on EventBus, so each VideoEvent refreshes
 * the like row through updateDiggView. noRegionDiscovery is set on the first bind and then read by
 * the attach and detach hooks.
 */
package com.ss.android.ugc.aweme.poi.detail.videolist.ui

import app.AbilityLocator
import app.AbilityScopes
import app.ui.AuthorUtils
import app.AvatarUrlMapper
import app.BackgroundBuilder
import app.ComponentType
import app.CoverOutlineProvider
import app.DensityUtils
import app.DimensionUtils
import app.DrawableUtils
import app.FeatureFlags
import app.FragmentTabResolver
import app.FragmentUtils
import app.IconDrawableBuilder
import app.ui.ImageFallback
import app.ImageLoadConfig
import app.ImageLoader
import app.ImageRequestBuilder
import app.ui.ImageRequestOptions
import app.ui.ImageRoundingConfig
import app.ImageSizeUtils
import app.LifecycleTag
import app.PageNameResolver
import app.PoiAnchorMobData
import app.ui.PoiClickTracker
import app.PoiDetailParams
import app.ui.PoiVideoListItemData
import app.RelativeTimeFormatter
import app.ScoreFormatter
import app.ServiceLocator
import app.Subscribe
import app.ui.VerifyBadgeBinder
import app.ui.VideoEvent
import app.ViewExposureUtil
import app.ui.ViewTextHelper
import app.applyRadius
import app.assemVM
import app.bindClick
import app.bindWithTag
import app.hasText

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.videolist.IPoiVideoListAbility
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel
import com.ss.android.ugc.aweme.poi.experiment.PoiPostOptExp
import com.ss.android.ugc.aweme.utils.UserVerify

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

open class PoiVideoListItemCellFor2columns : PowerCell<PoiVideoListItemData>() {
    /**
     * Tri-state flag. It is null until the first bind. It becomes true when the page has no region
     * discovery or cannot be resolved, because the elvis default false is negated. When true, the
     * cover gets its extra attach and detach calls.
     */
    private var noRegionDiscovery: Boolean? = null

    private var coverImage: SmartImageView? = null
    private var timeLabel: TuxTextView? = null
    private var timeMask: View? = null
    private var authorVerifiedBadge: ImageView? = null
    /**
     * Assigned in onItemViewCreated and read without a check in onBindItemView, so view creation
     * must come first.
     */
    private lateinit var nicknameView: TuxTextView
    private var avatarView: LifecycleTag? = null
    private lateinit var descView: TextView
    private var descContainer: RadiusLayout? = null

    //赞
    private var diggContainer: ViewGroup? = null
    private var diggIcon: TuxIconView? = null
    private var diggCountView: TuxTextView? = null

    private var photoModeIcon: TuxIconView? = null
    private var anchorClickView: ViewGroup? = null
    private var anchorContainer: ViewGroup? = null
    private var anchorNameView: TuxTextView? = null
    private var anchorDivider: View? = null
    private var anchorSuffixView: TuxTextView? = null
    private var anchorDecor: View? = null

    // Below zero, the tracker data is resolved lazily instead of being cached on first use
    private val lookupMode = FeatureFlags.value
    /**
     * Both lazies exist only when lookupMode is negative and are null otherwise. The !! in the
     * getters below is reached only on that negative branch.
     */
    private val poiParamsLazy: Lazy<PoiDetailParams?>? =
        if (lookupMode < 0) lazy { ServiceLocator.getOrNull(this, PoiClickTracker::class)?.poiDetailParams } else null
    private val cardContextLazy: Lazy<PoiAnchorMobData?>? =
        if (lookupMode < 0) lazy { ServiceLocator.getOrNull(this, PoiClickTracker::class)?.poiAnchor } else null

    val poiDetailHeaderVm: PoiDetailInfoViewModel by assemVM()

    /**
     * Caches used when lookupMode is zero or more. A null lookup is not stored, so the locator is
     * asked again on every call until it returns a value.
     */
    private var poiAnchor: PoiAnchorMobData? = null
    private var poiParams: PoiDetailParams? = null

    /**
     * On the lazy path, the first result is kept even if it is null. On the cached path, the
     * lookup is retried while the field is still null.
     */
    fun getCardContext(): PoiAnchorMobData? {
        if (lookupMode < 0) {
            return cardContextLazy!!.value
        }

        if (poiAnchor == null) {
            poiAnchor = ServiceLocator.getOrNull(this, PoiClickTracker::class)?.poiAnchor
        }
        return poiAnchor
    }

    /**
     * Same two paths as getCardContext, but reading the detail params from the tracker.
     */
    fun getPoiParams(): PoiDetailParams? {
        if (lookupMode < 0) {
            return poiParamsLazy!!.value
        }

        if (poiParams == null) {
            poiParams = ServiceLocator.getOrNull(this, PoiClickTracker::class)?.poiDetailParams
        }
        return poiParams
    }

    /**
     * The cell, fromUserId and videoId parameters are not read. The call forwards the item, this
     * cell, the clicked view, the header response's collect info, the from-group id from
     * getPoiParams, the given anchor data and a page finder built from the host fragment. Both
     * click routes set in onBindItemView call this open method.
     */
    open fun sharePoiVideo(
        item: PoiVideoListItemData,
        cell: PoiVideoListItemCellFor2columns,
        anchorView: View,
        fromUserId: String?,
        videoId: String?,
        poiAnchor: PoiAnchorMobData?
    ) {
        PoiVideoListSharedViewModel.onVideoItemClick(
            item,
            this,
            anchorView,
            poiDetailHeaderVm.poiDetailResponse?.collectInfo,
            getPoiParams()?.fromGroupId,
            poiAnchor,
            PageFinder.via(FragmentUtils.fragmentOf(this)),
            item.pageInfo,
            null
        )
    }

    open fun getPageType(): String{
        return "post_card"
    }

    companion object {
        /**
         * 12 dp converted to pixels once for the class, then applied as the anchor decor's radius
         * in onItemViewCreated.
         */
        private val coverRadius = DensityUtils.toPx(DimensionUtils.dp(12))
    }

    /**
     * With no context, the like row is hidden. Otherwise it shows a 14 by 14 dp heart, filled only
     * when userDigg equals 1. Any other value, or a missing aweme, gives the outline heart. It
     * runs at the end of each bind and after each VideoEvent.
     */
    fun updateDiggView() {
        if (context == null) {
            diggContainer?.visibility = View.GONE
            return
        }
        diggContainer?.visibility = View.VISIBLE

        val item = item
        val isLike = item?.aweme?.userDigg == 1

        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = if (isLike) {
            R.raw.icon_3pt_heart_filled
        } else {
            R.raw.icon_3pt_heart
        }
        iconBuilder.tintAttr = if (isLike) {
            R.attr.a0r
        } else {
            R.attr.a2d
        }
        iconBuilder.heightPx = DensityUtils.toPx(DimensionUtils.dp(14))
        iconBuilder.widthPx = DensityUtils.toPx(DimensionUtils.dp(14))
        diggIcon?.setTuxIcon(iconBuilder)
        //获取点赞数量
        var likeCount: Long = 0
        item?.aweme?.statistics?.let {
            likeCount = it.diggCount
        }
        //设置文本
        diggCountView?.text = ScoreFormatter.format(likeCount)
    }

    override fun onBindItemView(item: PoiVideoListItemData) {
        // Resolved once per cell instance from the host fragment's page. Later binds reuse it.
        if (noRegionDiscovery == null) {
            noRegionDiscovery = !(PageNameResolver.resolve(FragmentUtils.fragmentOf(this))?.haveRegionDiscovery ?: false)
        }

        val aweme = item.aweme
        // The video comes from the cell's current item, not the parameter. A missing video, cover
        // view or context ends the bind here, before any listener or text is set, so those views
        // keep what the previous bind gave them.
        val video = this.item?.aweme?.video ?: return
        val cover = coverImage ?: return
        val ctx = context ?: return

        // The same click route is installed twice: on the item view here and as the accessibility
        // action below. Both pass null user and video ids.
        itemView.setOnClickListener(View.OnClickListener { v ->
            sharePoiVideo(item, this, v, null, null, getCardContext())
        })

        // A null description becomes an empty string for the content description.
        val desc = item.aweme.desc ?: ""

        ViewTextHelper.bindContentDescription(
            itemView, 3, desc,
            View.OnClickListener { v -> sharePoiVideo(item, this, v, null, null, getCardContext()) }
        )

        // Photo-mode posts and aweme type 160 get a 12 dp image icon layered over a 20 dp
        // background whose corner radius is Float.MAX_VALUE.
        if (aweme.isPhotoMode() || aweme.awemeType == 160) {
            val imageBuilder = IconDrawableBuilder()
            imageBuilder.widthPx = DensityUtils.toPx(DimensionUtils.dp(12))
            imageBuilder.heightPx = DensityUtils.toPx(DimensionUtils.dp(12))
            imageBuilder.iconRes = R.raw.icon_image_alt_1_fill
            imageBuilder.tintAttr = R.attr.a1c

            val iconDrawable = imageBuilder.build(ctx)

            val backgroundBuilder = BackgroundBuilder()
            backgroundBuilder.height = DensityUtils.toPx(DimensionUtils.dp(20))
            backgroundBuilder.width = DensityUtils.toPx(DimensionUtils.dp(20))
            backgroundBuilder.colorAttr = R.attr.zu
            backgroundBuilder.cornerRadius = Float.MAX_VALUE

            val bgDrawable = backgroundBuilder.build(ctx)

            photoModeIcon?.setImageDrawable(
                DrawableUtils.combine(
                    iconDrawable,
                    bgDrawable
                )
            )

            photoModeIcon?.visibility = View.VISIBLE
        } else {
            // Cells are reused, so the badge must be hidden again for other posts.
            photoModeIcon?.visibility = View.GONE
        }

        // When bindWithTag reports true, the cover is marked attached and, if noRegionDiscovery is
        // true, LJI is called, as in the attach hook. Otherwise a request is built with 8 dp
        // rounding and a 32 px fallback and tagged with the poi id. That path uses getOrThrow, so
        // a missing tracker throws here.
        if (cover.bindWithTag(video, "PoiVideoListItem", noRegionDiscovery == true)) {
            cover.setAttached(true)
            if (noRegionDiscovery == true) cover.LJI()
        } else {
            val poiId =
                ServiceLocator.getOrThrow(this, PoiClickTracker::class).poiDetailParams?.poiId
            with(
                ImageRequestBuilder(
                    fromWhere = "poi_detail",
                    fromModule = "video_two_col",
                    config = ImageLoadConfig(
                        itemView.context,
                        ImageFallback.FALLBACK_32_PX,
                        ImageRoundingConfig(DimensionUtils.dp(8)),
                        null
                    )
                )
            ) {
                options = ImageRequestOptions(fromId = poiId)
                load(AvatarUrlMapper.map(video.cover))
            }.apply {
                into(cover)
                submit()
            }
        }

        // Looks up the poi_head_info component of the host fragment's tab and yields null when
        // there is no fragment or tab. Its typeLevel selects the multi-tab config, and the anchor
        // is shown only when that config exists with isShowAnchor equal to 1.
        val pageInfo: PoiListApi.PoiDetailResponse? = run {
            val fragment = FragmentUtils.fragmentOf(this@PoiVideoListItemCellFor2columns)
            FragmentTabResolver.resolve(fragment ?: return@run null)
                ?.getAsync(ComponentType("poi_head_info"))
        }
        val state = (pageInfo as? PoiListApi.PoiDetailResponse)?.typeLevel
        val postAnchorExp = PoiPostOptExp.getMultiTabsConfig(state)
        var isShowAnchor = false
        if (postAnchorExp != null) {
            if (postAnchorExp.isShowAnchor == 1) {
                isShowAnchor = true
            }
        }


        // Records whether the anchor chip was actually filled. When true, the time label and mask
        // stay hidden. Otherwise the post time is shown.
        var isDataVaild = false
        val poiAnchorInfo = item.aweme?.poiDataStruct?.poiPostPageAnchor
        if (isShowAnchor) {
            val anchorName = item.aweme.poiDataStruct?.poiName?.takeIf { it.hasText() }
            // Needs both the page anchor struct and a poi name that hasText. For example, name
            // "Cafe" with an empty suffix shows the chip with only "Cafe", hides the divider and
            // suffix, and hides the time.
            if (poiAnchorInfo != null && anchorName != null) {
                isDataVaild = true

                context?.let {
                    anchorContainer?.background = BackgroundBuilder().apply {
                        cornerRadius = DensityUtils.toPx(DimensionUtils.dp(4)).toFloat()
                        colorAttr = R.attr.zy
                    }.build(it)
                }

                anchorContainer?.visibility = View.VISIBLE

                anchorNameView?.text = anchorName

                val suffix = poiAnchorInfo.suffix
                if (suffix != null && suffix.hasText()) {
                    anchorSuffixView?.text = suffix
                    anchorSuffixView?.visibility = View.VISIBLE
                    anchorDivider?.visibility = View.VISIBLE
                } else {
                    anchorSuffixView?.visibility = View.GONE
                    anchorDivider?.visibility = View.GONE
                }

                anchorClickView.bindClick { }
                timeMask?.visibility = View.GONE
                timeLabel?.visibility = View.GONE
            } else {
                anchorContainer?.visibility = View.GONE
            }
        }
        if (!isDataVaild) {
            timeLabel?.run {
                // createTime is multiplied by 1000 before formatting, so 60 becomes 60000. Ads
                // hide the label, and the mask copies the label's visibility.
                text = RelativeTimeFormatter.format(aweme.createTime * 1000L, ctx)
                visibility = if (aweme.isAd) View.GONE else View.VISIBLE
                timeMask?.visibility = visibility
            }
        }

        //处理混合mode
        val ability: IPoiVideoListAbility? =
            FragmentUtils.fragmentOf(this@PoiVideoListItemCellFor2columns)
                ?.let { AbilityLocator.find(AbilityScopes.of(it, null), IPoiVideoListAbility::class.java, null) }
        // In mixed mode, the description container is set to full width with wrapped height. A
        // container without layout params is left unchanged.
        if (ability?.isMixedMode() == true) {
            descContainer?.let {
                val params = it.layoutParams ?: return@let
                descContainer?.let { layout ->
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layout.layoutParams = params
                }
            }
        }
        //填充数据
        this.item?.aweme?.let {
            // A null or empty description clears the text and hides the view, so no blank space
            // remains.
            if (it.desc.isNullOrEmpty()) {
                descView.text = ""
                descView.visibility = View.GONE
            } else {
                descView.visibility = View.VISIBLE
                descView.text = it.desc
            }
        }
        // The nickname view shows uniqueId when AuthorUtils asks for it and nickname otherwise.
        // Verification is judged only from customVerify and enterpriseVerifyReason. The avatar
        // request is resized to sizeOf(100) and tied to avatarView's lifecycle.
        item.aweme.author?.let { author ->
            //设置昵称
            nicknameView.text =
                if (AuthorUtils.shouldShowUniqueId(author)) author.uniqueId else author.nickname
            //设置认证标识
            if (VerifyBadgeBinder.isVerified(
                    UserVerify(
                        null,
                        author.customVerify,
                        author.enterpriseVerifyReason,
                        -1
                    )
                )
            ) {
                authorVerifiedBadge?.visibility = View.VISIBLE
            } else {
                authorVerifiedBadge?.visibility = View.GONE
            }
            //加载头像
            ImageLoader.request(AvatarUrlMapper.map(author.avatarThumb)).apply {
                resize(ImageSizeUtils.sizeOf(100))

                lifecycleOwner(avatarView)

                load()
            }
        }
        updateDiggView()

    }


    /**
     * Inflated without attaching, since the list adds the view itself.
     */
    override fun onCreateItemView(container: ViewGroup): View {
        return LayoutInflater.from(container.context).inflate(
            R.layout.e73,
            container,
            false
        )
    }

    /**
     * Runs once per created view. Every field the bind reads is looked up here.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()

        coverImage = itemView.findViewById(R.id.cover)
        descContainer = itemView.findViewById(R.id.fyz)
        descView = itemView.findViewById(R.id.desc)
        timeLabel = itemView.findViewById(R.id.video_holder_time_label)
        timeMask = itemView.findViewById(R.id.video_holder_tux_mask)
        authorVerifiedBadge = itemView.findViewById(R.id.video_holder_author_verified_badge)
        nicknameView = itemView.findViewById(R.id.bfz)
        // Lays out the nickname by locale direction rather than by its text.
        nicknameView.setTextDirection(View.TEXT_DIRECTION_LOCALE)
        diggContainer = itemView.findViewById(R.id.nbl)
        diggIcon = itemView.findViewById(R.id.ncf)
        diggCountView = itemView.findViewById(R.id.rg9)
        // The cast throws if the found view is not a LifecycleTag. A missing view gives null.
        avatarView = itemView.findViewById<View>(R.id.bfr) as LifecycleTag?
        photoModeIcon = itemView.findViewById(R.id.video_photo_mode_iv)
        anchorClickView = itemView.findViewById(R.id.s2w)
        anchorContainer = itemView.findViewById(R.id.s2q)
        anchorNameView = itemView.findViewById(R.id.s2v)
        anchorDivider = itemView.findViewById(R.id.s2s)
        anchorSuffixView = itemView.findViewById(R.id.s2x)
        anchorDecor = itemView.findViewById(R.id.s2t)

        // The anchor decor takes the 12 dp radius, and the cover is clipped to the shape given by
        // its outline provider.
        anchorDecor.applyRadius(coverRadius)

        coverImage?.apply {
            outlineProvider = CoverOutlineProvider()
            clipToOutline = true
        }

        ViewExposureUtil.bindExposure(itemView) { }
    }

    @Subscribe
    fun onVideoEvent(e: VideoEvent) {
        // Posting to the item view defers the refresh to the view's message queue. Nothing happens
        // when itemView is null.
        itemView?.post {
            updateDiggView()
        }
    }

    /**
     * Registration lasts only while attached and is undone in onViewDetachedFromWindow, so
     * detached cells get no VideoEvent.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()

        coverImage?.setAttached(true)
        if (noRegionDiscovery == true) coverImage?.LJI()
        EventBus.getDefault().register(this)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()

        coverImage?.setAttached(false)
        // Mirrors the attach hook: LJII is called only when noRegionDiscovery is true.
        if (noRegionDiscovery == true) coverImage?.LJII()
        EventBus.getDefault().unregister(this)
    }

}
