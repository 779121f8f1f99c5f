/*
 * Binds a horizontal limited-post card cell for a POI page. It loads the post cover, shows a play
 * or photo-mode icon, an optional title, the author avatar, a distance tag, a verify badge and
 * follow colors. Taps on the card or action area open the post page and log the click. The page
 * share view model is fetched either lazily or through a cached lookup, depending on mode. It
 * decides whether the title is hidden and supplies the logging fields. Icon drawables live in the
 * companion, so every instance of this cell shares them.
 */
package com.ss.android.ugc.aweme.poi.detail.postcard.cell

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemUtils
import app.ui.AttrResolver
import app.ui.AvatarView3
import app.ui.BtmTokenBuilder
import app.ui.CellViews
import app.ui.CircleOptions
import app.ui.ComponentLocator
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.FloatUtils
import app.ui.FragmentUtils2
import app.ui.FragmentUtils4
import app.ui.IconDrawableBuilder
import app.ui.ImageConfig4
import app.ui.ImageDisplayOptions
import app.ui.ImageFallback
import app.ui.ImagePriority
import app.ui.ImageRequestBuilder2
import app.ui.ImageRoundingConfig
import app.ui.ImageSizeBinder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.OverlayMode
import app.ui.ParamsResolver
import app.ui.PhotoModeImageUtils
import app.ui.PoiCellHelper
import app.ui.PoiClickTracker
import app.ui.PoiCoverCache
import app.ui.PoiPageLocator
import app.ui.PoiPositionCache
import app.ui.PoiPostLogger
import app.ui.PoiPostPageState
import app.ui.PoiVideoListItemData
import app.ui.StringUtils4
import app.ui.TagTextUtils
import app.ui.UrlModelConverter
import app.ui.VerifyBadgeBinder
import app.ui.ViewBindingDelegate
import app.ui.ViewHolder2
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM
import com.ss.android.ugc.aweme.poi.detail.postcard.IPoiLimitedPostAbility
import com.ss.android.ugc.aweme.utils.UserVerify
import java.util.LinkedHashMap
import kotlin.Pair
import online.lihon.tiktok.R

open class PoiLimitedPostHorizontalBaseReuseAssem : ReusedUISlotAssem<PoiLimitedPostHorizontalBaseReuseAssem>(), AssemBindable {
    /**
     * Holds the lookup result for the non-negative mode only. A null result is stored as null, so
     * the lookup is tried again on the next read of pageVm.
     */
    var cachedPageVm: PoiPostPageShareVM? = null

    /**
     * Negative values resolve the share view model lazily instead of through the limited post ability.
     */
    val mode: Int = FeatureFlags52.cellMode

    val viewBinding: CellViews by ViewBindingDelegate { CellViews.bind(getContentView()) }

    final override fun Qh() {
    }

    /**
     * Built only when mode is negative and null otherwise. pageVm relies on this pairing when it
     * uses the non-null assertion.
     */
    val editModel: LazyValue<PoiPostPageShareVM?>? = if (mode < 0) LazyFactory.create {
        FragmentUtils4.findFragment(this)?.let { fragment ->
            AbilityLocator.find(FragmentUtils2.scopeOf(fragment, null), IPoiLimitedPostAbility::class.java, null)
                ?.getPageShareVM()
        }
    } else null

    /**
     * With a negative mode, the value comes from the lazy editModel. Otherwise the fragment scope
     * is searched for the limited post ability and the result is cached in cachedPageVm. If no
     * fragment or ability is found, the getter returns null and searches again on the next call.
     */
    val pageVm: PoiPostPageShareVM?
        get() {
            if (mode < 0) {
                return editModel!!.value
            }
            var vm = cachedPageVm
            if (vm == null) {
                val fragment = FragmentUtils4.findFragment(this)
                if (fragment != null) {
                    val ability = AbilityLocator.find(FragmentUtils2.scopeOf(fragment, null), IPoiLimitedPostAbility::class.java, null)
                    if (ability != null) {
                        vm = ability.getPageShareVM()
                    }
                }
                cachedPageVm = vm
            }
            return vm
        }

    final override fun dr(): Int {
        return R.layout.e6m
    }

    final override fun Yc(data: Any?) {
    }

    override fun onViewCreated(view: View) {
        AssemUtils.subscribe(this, null) { }
        ViewListenerUtils.addListener(view) { }
        // Fixes the title height to two text lines plus vertical padding, so cards keep one height
        // whether the title is empty or short. For example, a lineHeight of 40 and paddings of 8
        // and 8 give 96 px.
        viewBinding.titleView.layoutParams.height = viewBinding.titleView.lineHeight * 2 + viewBinding.titleView.paddingBottom + viewBinding.titleView.paddingTop
    }

    final override fun unBind() {
    }

    /**
     * Adapter entry point. It assumes every item bound to this cell is a PoiVideoListItemData; any
     * other type fails the cast.
     */
    final override fun onBind(data: Any?) {
        onBind(data as PoiVideoListItemData)
    }

    fun onBind(data: PoiVideoListItemData) {
        val aweme = data.aweme
        // The play icon and title are reset first, so a recycled view shows neither until the
        // branches below turn them back on.
        ViewUtils.setVisibility(viewBinding.playIconView, 8)
        ViewUtils.setTextVisibility(viewBinding.titleView, 8)
        val imageOptions = ImageDisplayOptions().apply {
            cornerRadiusPx = DimenUtils.roundToPx(DpConverter.dpToPx(12))
            overlayMode = OverlayMode.BITMAP_ONLY
            val context = getContext_2()
            // When no context is available or the attribute does not resolve, the border color
            // falls back to 0.
            borderColor = if (context != null) AttrResolver.resolveColor(R.attr.a0p, context) ?: 0 else 0
            borderWidthPx = DimenUtils.roundToPx(DpConverter.dpToPx(0.5))
        }
        val config = ImageConfig4(
            getContext_2(),
            ImageFallback.FALLBACK_32_PX,
            ImageRoundingConfig(DpConverter.dpToPx(12)),
            Pair(
                FloatUtils.orZero(viewBinding.coverImage.layoutParams?.width),
                FloatUtils.orZero(viewBinding.coverImage.layoutParams?.height)
            )
        )
        val builder = ImageRequestBuilder2("poi_detail", "poi_limited_post_cover", config)
        val source = builder.load(UrlModelConverter.convert(aweme.video?.cover))
        source.request.setContext(getContext_2())
        ImageSizeBinder.bind(
            source,
            getContentView().context,
            FloatUtils.orZero(viewBinding.coverImage.layoutParams?.width),
            FloatUtils.orZero(viewBinding.coverImage.layoutParams?.height),
            DimenUtils.roundToPx(DpConverter.dpToPx(36)),
            DimenUtils.roundToPx(DpConverter.dpToPx(36))
        )
        // If the cover has no layout params, the request is resized to 0 by 0.
        source.resize(viewBinding.coverImage.layoutParams?.width ?: 0, viewBinding.coverImage.layoutParams?.height ?: 0)
        val options = CircleOptions(imageOptions)
        val request = source.request
        request.postprocessor = options
        request.priority = ImagePriority.HIGH
        source.into(viewBinding.coverImage)
        source.submit()
        val themeSource = getContext_2()
        // This wraps the context in the y5 theme only when dark mode is on. That is the opposite
        // condition to themedContext, which wraps unless the context reports light mode.
        val context1 = if (themeSource != null && DarkModeChecker.isDarkMode(themeSource)) {
            ContextThemeWrapper(LJJIZ().context, R.style.y5)
        } else {
            LJJIZ().context
        }
        val shadeColorRes = AttrResolver.resolveColor(R.attr.zr, context1)
        if (shadeColorRes != null) {
            viewBinding.coverShade.setShadeColorRes(shadeColorRes)
        }
        // Photo-mode posts get the horizontal-bars icon when they hold several images and the
        // square-border icon otherwise. Other posts get the play icon. Each drawable is built
        // once, from the first non-null context that reaches it, and then reused by every cell.
        if (aweme.isPhotoMode()) {
            val context = getContext_2()
            val drawable = if (context == null) {
                null
            } else {
                if (PhotoModeImageUtils.isMultiImage((LLJJJIL?.item as PoiVideoListItemData).aweme)) {
                    if (horizontalBarsIcon == null) {
                        horizontalBarsIcon = IconDrawableBuilder().apply {
                            iconRes = R.raw.icon_horizontal_bars
                            tintColorAttr = R.attr.a00
                            tintFromAttr = true
                        }.build(context)
                    }
                    horizontalBarsIcon
                } else {
                    if (squareBorderIcon == null) {
                        squareBorderIcon = IconDrawableBuilder().apply {
                            iconRes = R.raw.icon_square_corner_border_fill
                            tintColorAttr = R.attr.a00
                            tintFromAttr = true
                        }.build(context)
                    }
                    squareBorderIcon
                }
            }
            viewBinding.playIconView.setImageDrawable(drawable)
            ViewUtils.setVisibility(viewBinding.playIconView, 0)
        } else {
            val guard = getContext_2()
            // When no context is available, the drawable is cleared to null but the icon view is
            // still made visible.
            viewBinding.playIconView.setImageDrawable(if (guard == null) null else {
                if (playIcon == null) {
                    playIcon = IconDrawableBuilder().apply {
                        iconRes = R.raw.icon_play_fill
                        tintColorAttr = R.attr.a00
                        tintFromAttr = true
                    }.build(guard)
                }
                playIcon
            })
            ViewUtils.setVisibility(viewBinding.playIconView, 0)
        }
        // The title is shown unless the merged list's POI post module says to hide descriptions. A
        // missing state or module leaves the title on.
        if ((pageVm?.getState_2() as PoiPostPageState?)?.mergedList?.poiInitPostModule?.getHidePoiPostCardDesc() != true) {
            // A photo-mode post uses its image-info title when that title is non-empty. Otherwise
            // the description is used, or an empty string. For example, an empty photo title with
            // the description "Lunch spot" shows "Lunch spot". If both are empty, the title stays
            // hidden.
            var title = if (aweme.isPhotoMode()) {
                val imageInfo = aweme.getPhotoModeImageInfo()
                imageInfo?.getTitle()?.let { if (StringUtils4.isNotEmpty(it)) it else null }
            } else null
            if (title == null) {
                title = aweme.desc ?: ""
            }
            if (StringUtils4.isNotEmpty(title)) {
                ViewUtils.setTextVisibility(viewBinding.titleView, 0)
                viewBinding.titleView.text = title
            }
        }
        // Loads the author's avatar thumbnail. The remaining arguments are passed as fixed values.
        AvatarView3.loadAvatar(
            viewBinding.avatarView,
            UrlModelConverter.convert(aweme.author?.avatarThumb),
            false,
            null,
            null,
            false,
            false,
            null,
            null,
            false,
            null,
            1022
        )
        viewBinding.distanceText.setText(TagTextUtils.format("Nearby", null, aweme))
        val textContext = themedContext()
        if (textContext != null) {
            val textColor = AttrResolver.resolveColor(R.attr.a1b, textContext)
            if (textColor != null) {
                viewBinding.distanceText.setTextColor(textColor)
            }
        }
        // The badge is shown only when VerifyBadgeBinder accepts a UserVerify built from the
        // author's custom verify text and enterprise verify reason.
        val verify = UserVerify(null, aweme.author?.customVerify, aweme.author?.enterpriseVerifyReason, -1)
        ViewUtils.applyVisibility(if (VerifyBadgeBinder.shouldShowBadge(verify)) 0 else 8, viewBinding.verifyIcon)
        // Colors the follow icon and text with the same attribute as the distance text, resolved
        // in the themed context.
        val ctx = themedContext()
        if (ctx != null) {
            val iconColor = AttrResolver.resolveColor(R.attr.a1b, ctx)
            if (iconColor != null) {
                viewBinding.followButton.setInactiveIconTintColor(iconColor)
                viewBinding.followText.setTextColor(iconColor)
            }
        }
        // Both the card and the action area run the same entrance handler, capturing the data
        // bound in this pass.
        ViewUtils.bindClickListener({ reportEntrance(data) }, viewBinding.cardLayout)
        ViewUtils.bindClickListener({ reportEntrance(data) }, viewBinding.actionLayout)
    }

    /**
     * A full rebind happens only when payloads are null or empty. Partial updates that carry
     * payloads leave the view unchanged.
     */
    final override fun dh(vh: ViewHolder2, payloads: MutableList<Any?>?) {
        val data = vh as PoiVideoListItemData
        if (payloads.isNullOrEmpty()) {
            onBind(data)
        }
    }

    /**
     * Accepts every item, whatever its value.
     */
    final override fun bb(data: Any?): Boolean {
        return true
    }

    /**
     * The cell's context, wrapped in the y5 theme unless a context is present and the dark-mode check fails.
     */
    fun themedContext(): Context? {
        val ctx = getContext_2()
        if (ctx != null && !DarkModeChecker.isDarkMode(ctx)) {
            return LJJIZ().context
        }
        return ContextThemeWrapper(LJJIZ().context, R.style.y5)
    }

    /**
     * Opens the limited post page for the clicked item and logs the click.
     */
    fun reportEntrance(data: PoiVideoListItemData) {
        // Records this cell's adapter position under the item key before the page opens. Items
        // without a key skip this step.
        data.key?.let { PoiPositionCache.positions.put(it, ParamsResolver.positionOf(this)) }

        val opts = ViewAnimationOptionsHolder.create(this)

        PoiCoverCache.put(data.aweme.aid, data.key)

        val clickTracker = ComponentLocator.find(this, PoiClickTracker::class, null)

        val positionIndex = ParamsResolver.positionOf(this)
        // The tracking id appends the cell position. For example, position 3 gives
        // "c7535.d8692_i3".
        val id = "c7535.d8692_i$positionIndex"

        val index = data.position
        val pageContext = PoiPageLocator.find(this)

        // The bundle from opts, the post and a tracking token built from rootLayout are passed to
        // the click tracker, along with the page source when a page context is found.
        clickTracker.openPostPage(
            opts.toBundle(), data.aweme,
            BtmTokenBuilder.build(id, PageFinder.via(viewBinding.rootLayout), null),
            52,
            "POI_LIMITED_POST_PAGE_ENTRANCE",
            "limited",
            null,
            index,
            LinkedHashMap(),
            pageContext?.getPageSource()
        )

        val video = data.aweme
        // A missing item key is logged as an empty string.
        val key = data.key ?: ""
        val targetIndex = ParamsResolver.positionOf(this)
        // These fields come from the page share view model. Each one is null when pageVm, its page
        // data or its state is missing.
        val collectInfo = pageVm?.pageData?.poiDetailResponse?.getCollectInfo()
        val fromGroupId = pageVm?.pageData?.poiDetailParams?.getFromGroupId()
        val poiAnchorMobData = pageVm?.pageData?.poiAnchorMobData
        // Logs the currently selected tag code, if the page state has one.
        val postTag = (pageVm?.getState_2() as PoiPostPageState?)?.selectedTag?.tagCode
        val pageId = PageFinder.via(FragmentUtils4.findFragment(this))
        val fragment = FragmentUtils4.findFragment(this)

        PoiPostLogger.logPostClick(
            video, key, targetIndex, collectInfo, fromGroupId, poiAnchorMobData, "post_card",
            null,
            postTag,
            null,
            pageId,
            if (fragment != null) FragmentUtils2.scopeOf(fragment, null) else null,
            32
        )
    }

    companion object {
        /**
         * These are shared by all instances and are never cleared here. They keep the context from
         * their first build.
         */
        var squareBorderIcon: TuxIconDrawable? = null
        var horizontalBarsIcon: TuxIconDrawable? = null
        var playIcon: TuxIconDrawable? = null
        val cellHelper = PoiCellHelper()
    }
}
