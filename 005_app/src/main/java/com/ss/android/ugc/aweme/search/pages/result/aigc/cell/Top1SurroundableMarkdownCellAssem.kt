/*
 * Renders a markdown text cell whose text can flow around a thumbnail, plus a thumbnail container
 * that shows one image with either a video icon or an image-count badge. onBind first sets up the
 * markdown view from the item: truncation, style, surround box, click handling and rendering. It
 * then rebuilds the image container and the badges, each only when its key differs from the key
 * stored at the last rebuild. Abilities come from the assem context, either through the `*Lazy`
 * delegates when lazyMode is negative or by look-up-and-cache into the nullable fields otherwise.
 * onCreate attaches a container ability that onBeforeDestroy detaches, and the markdown view
 * registered for text selection at bind is unregistered in unBind and onBeforeDestroy.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.cell

import common.AbilityInjection
import common.AssemAbilities
import common.CellBinder
import common.CollectionAction
import common.ColorResolver
import common.ConstraintParams
import common.CornerRounding
import app.ui.CountKey
import common.DecodeOptions
import common.Dimens
import common.ExposureObserver
import common.GalleryAction
import common.IconSpec
import common.ImageAction
import common.ImageExposureCallback
import common.ImageLoadTracker
import common.ImageLoader
import common.LayoutKey
import app.ui.LineLimit
import common.MarkdownClickListener
import common.MarkdownConfigs
import common.MarkdownData
import common.MarkdownExposureCallback
import common.MarkdownLinkCallback
import common.MarkdownTextStyler
import common.MarkdownTextView
import common.PageType
import common.PipelineProvider
import common.RequestBuilder
import common.ResultPageClickListener
import common.Ripples
import common.Rtl
import app.ui.ScaleTypes
import common.SearchImageServices
import common.ShapeBuilder
import common.StringChecks
import common.SurroundClickListener
import common.SurroundConfig
import common.SurroundDefaults
import common.SurroundFeature
import common.SurroundLayoutFeature
import common.SurroundMarkdownItem
import common.SurroundSide
import common.SurroundTextTask
import common.TruncateLinesSetting
import common.VideoAction
import common.ViewCalls
import common.ViewTasks
import common.WrapContentFeature

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleContainerAbility
import com.ss.android.ugc.aweme.search.NimbleMobAbility
import com.ss.android.ugc.aweme.search.df.api.top1.ITop1UgcCommentAbility
import com.ss.android.ugc.aweme.search.pages.result.aigc.bridge.Top1AIGCContainerAbility
import com.ss.android.ugc.aweme.search.pages.result.aigc.tako.ITop1TakoTextSelectionRegistry
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovMarkdownAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.ITop1CommonAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.IPovLandingPageFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.mob.ITop1MobAbility

import kotlin.math.roundToInt

/**
 * 支持环绕图片的 Markdown 单元 Assem
 */
internal class Top1SurroundableMarkdownCellAssem :
    ReusedUISlotAssem<Top1SurroundableMarkdownCellAssem>(),
    CellBinder<SurroundMarkdownItem> {

    /**
     * The ability fields below are used only when lazyMode is zero or positive. Each is filled by
     * the first lookup that returns non-null. A null result is not remembered, so the lookup runs
     * again on the next call.
     */
    @JvmField
    var commonAbility: ITop1CommonAbility? = null

    @JvmField
    var ugcCommentAbility: ITop1UgcCommentAbility? = null

    @JvmField
    var nimbleMobAbility: NimbleMobAbility? = null

    @JvmField
    var povMarkdownAbility: ISearchPovMarkdownAbility? = null

    @JvmField
    var surroundImageAbility: ITop1AIGCSurroundImageAbility? = null

    @JvmField
    var povCardAbility: ISearchPovCardAbility? = null

    @JvmField
    var mobAbility: ITop1MobAbility? = null

    @JvmField
    var textSelectionRegistry: ITop1TakoTextSelectionRegistry? = null

    @JvmField
    var landingPageAbility: IPovLandingPageFragmentAbility? = null

    /**
     * Created during an image-container rebuild in onBind when lazyMode is not negative, and bound
     * to the image container at creation. It is created again only while it is still null.
     */
    @JvmField
    var imageController: ImageLoadTracker? = null

    // 小于 0 时能力通过 lazy 获取，否则首次使用时查找并缓存到字段
    @JvmField
    val lazyMode: Int = AbilityInjection.mode
    /**
     * View lookups wait until first access, after the slot's view exists, and each resolves once
     * per assem instance.
     */
    @JvmField
    val markdownViewLazy = lazy { findAssemView<MarkdownTextView>(R.id.uy) }
    @JvmField
    val imageViewLazy = lazy { findAssemView<SmartImageView>(R.id.uv) }
    @JvmField
    val containerLayoutLazy = lazy { findAssemView<FrameLayout>(R.id.us) }
    @JvmField
    val iconViewLazy = lazy { findAssemView<TuxIconView>(R.id.uw) }
    @JvmField
    val countViewLazy = lazy { findAssemView<AppCompatTextView>(R.id.ux) }
    /**
     * These delegates are non-null only when lazyMode is negative, so callers read them with
     * ?.value and otherwise use the field path. A Kotlin lazy stores its first result even if it
     * is null, so a missing ability is looked up once here, whereas the field path retries.
     */
    @JvmField
    val povMarkdownAbilityLazy =
        if (lazyMode < 0) lazy {
            AssemAbilities.getAbility(AssemAbilities.getAssemContext(this), ISearchPovMarkdownAbility::class.java, null)
        } else null
    @JvmField
    val ugcCommentAbilityLazy =
        if (lazyMode < 0) lazy {
            AssemAbilities.getAbility(AssemAbilities.getAssemContext(this), ITop1UgcCommentAbility::class.java, null)
        } else null
    @JvmField
    val povCardAbilityLazy =
        if (lazyMode < 0) lazy {
            AssemAbilities.getAbility(AssemAbilities.getAssemContext(this), ISearchPovCardAbility::class.java, null)
        } else null
    @JvmField
    val landingPageAbilityLazy =
        if (lazyMode < 0) lazy {
            AssemAbilities.getAbility(AssemAbilities.getAssemContext(this), IPovLandingPageFragmentAbility::class.java, null)
        } else null
    @JvmField
    val commonAbilityLazy =
        if (lazyMode < 0) lazy {
            AssemAbilities.getAbility(AssemAbilities.getAssemContext(this), ITop1CommonAbility::class.java, null)
        } else null
    @JvmField
    val mobAbilityLazy =
        if (lazyMode < 0) lazy {
            AssemAbilities.getAbility(AssemAbilities.getAssemContext(this), ITop1MobAbility::class.java, null)
        } else null
    @JvmField
    val nimbleMobAbilityLazy =
        if (lazyMode < 0) lazy {
            AssemAbilities.getAbility(AssemAbilities.getAssemContext(this), NimbleMobAbility::class.java, null)
        } else null
    @JvmField
    val textSelectionRegistryLazy =
        if (lazyMode < 0) lazy {
            AssemAbilities.getAbility(AssemAbilities.getAssemContext(this), ITop1TakoTextSelectionRegistry::class.java, null)
        } else null
    @JvmField
    val surroundImageAbilityLazy =
        if (lazyMode < 0) lazy {
            AssemAbilities.getAbility(AssemAbilities.getAssemContext(this), ITop1AIGCSurroundImageAbility::class.java, null)
        } else null
    /**
     * Reading this delegate also forces containerLayoutLazy, because the new controller is bound
     * to the image container right away.
     */
    @JvmField
    val imageControllerLazy =
        if (lazyMode < 0) lazy {
            SearchImageServices.delegate.createSearchResult(AssemAbilities.getAssemContext(this))?.apply { bindContainer(getContainerLayout()) }
        } else null

    override fun layoutResId(): Int = 2131563768

    /**
     * The slot accepts any model, so this method does no type filtering.
     */
    override fun accepts(model: Any?): Boolean = true

    fun getMarkdownView(): MarkdownTextView = markdownViewLazy.value

    fun getContainerLayout(): FrameLayout = containerLayoutLazy.value

    /**
     * Same getter pattern for each ability. Negative lazyMode returns the delegate's value.
     * Otherwise the cached field is returned, and a lookup runs first if the field is null.
     */
    fun getSurroundImageAbility(): ITop1AIGCSurroundImageAbility? {
        if (lazyMode < 0) return surroundImageAbilityLazy?.value
        if (surroundImageAbility == null) surroundImageAbility = AssemAbilities.getAbility(
            AssemAbilities.getAssemContext(this), ITop1AIGCSurroundImageAbility::class.java, null
        )
        return surroundImageAbility
    }

    fun getPovCardAbility(): ISearchPovCardAbility? {
        if (lazyMode < 0) return povCardAbilityLazy?.value
        if (povCardAbility == null) povCardAbility = AssemAbilities.getAbility(
            AssemAbilities.getAssemContext(this), ISearchPovCardAbility::class.java, null
        )
        return povCardAbility
    }

    fun getCommonAbility(): ITop1CommonAbility? {
        if (lazyMode < 0) return commonAbilityLazy?.value
        if (commonAbility == null) commonAbility = AssemAbilities.getAbility(
            AssemAbilities.getAssemContext(this), ITop1CommonAbility::class.java, null
        )
        return commonAbility
    }

    fun getPovMarkdownAbility(): ISearchPovMarkdownAbility? {
        if (lazyMode < 0) return povMarkdownAbilityLazy?.value
        if (povMarkdownAbility == null) povMarkdownAbility = AssemAbilities.getAbility(
            AssemAbilities.getAssemContext(this), ISearchPovMarkdownAbility::class.java, null
        )
        return povMarkdownAbility
    }

    fun getTextSelectionRegistry(): ITop1TakoTextSelectionRegistry? {
        if (lazyMode < 0) return textSelectionRegistryLazy?.value
        if (textSelectionRegistry == null) textSelectionRegistry = AssemAbilities.getAbility(
            AssemAbilities.getAssemContext(this), ITop1TakoTextSelectionRegistry::class.java, null
        )
        return textSelectionRegistry
    }

    /**
     * Layout key of the last image-container rebuild. It starts null, so the first onBind always
     * rebuilds, because a fresh LayoutKey never equals null. unBind and onSlotReset do not clear
     * it.
     */
    @JvmField
    var lastLayoutKey: LayoutKey? = null

    /**
     * Count key of the last badge rebuild. It starts null for the same reason, which forces the
     * first badge setup.
     */
    @JvmField
    var lastCountKey: CountKey? = null

    // 绑定次数，传给曝光回调
    @JvmField
    var bindCount: Int = 0

    /**
     * The markdown view registered with the text-selection registry in the latest onBind. It is
     * kept so that unBind and onBeforeDestroy unregister the same view.
     */
    @JvmField
    var lastMarkdownView: MarkdownTextView? = null


    /**
     * Model changes are not handled here; all binding goes through onBind.
     */
    override fun onModelChanged(model: Any?) {
    }

    override fun onSlotReset() {
    }

    /**
     * Payloads are ignored, and every partial update becomes a full rebind.
     */
    override fun onBindWithPayloads(data: SurroundMarkdownItem, payloads: MutableList<Any>) {
        onBind(data)
    }

    /**
     * Runs three stages in order. It configures the markdown view, then does key-gated image and
     * badge rebuilds, then sets up click handling and exposure tracking, which run on every bind.
     */
    override fun onBind(data: SurroundMarkdownItem) {
        // 每次绑定自增一次绑定计数
        bindCount += 1
        val markdownTextView = getMarkdownView()
        // Same lazy-or-cached lookup as the getters, written inline for the UGC comment ability.
        val ugcCommentAbility = if (lazyMode < 0) {
            ugcCommentAbilityLazy?.value
        } else {
            if (this.ugcCommentAbility == null) {
                this.ugcCommentAbility = AssemAbilities.getAbility(
                    AssemAbilities.getAssemContext(this), ITop1UgcCommentAbility::class.java, null
                )
            }
            this.ugcCommentAbility
        }
        markdownTextView.setUgcCommentAbility(ugcCommentAbility)
        val markdown = data.markdown
        val isPage = data.isPage
        val keyword = data.keyword
        val povMarkdownAbility = getPovMarkdownAbility()
        val titleConfig = data.titleConfig
        val position = data.position
        // The item's theme color wins; without one, a color resource resolved against the view's
        // context is used.
        val markdownData = MarkdownData.withColor(
            markdown,
            markdown.themeColor ?: ColorResolver.resolve(2131100590, markdownTextView.context)
        )
        val content = markdownData.content
        // Empty or null content skips all markdown configuration and just clears the surround,
        // drops the min height to 0 and sets the text to the content or "". Text selection,
        // container clicks and the image work below still run.
        if (!StringChecks.isNotNullOrEmpty(content)) {
            markdownTextView.clearSurround()
            markdownTextView.minHeight = 0
            markdownTextView.text = content ?: ""
        } else {
            // The render config is built now but used only by renderMarkdown further down.
            val renderConfig = MarkdownConfigs.build(
                markdownTextView,
                markdownData,
                isPage,
                povMarkdownAbility?.getPageType()
            )
            val truncateType = markdownData.truncateType
            // With a truncate type, max lines come from the data only when TruncateLinesSetting's
            // value is 0. Otherwise setShowMaxLines is not called and the view keeps whatever it
            // had. Without a truncate type, lines are unlimited.
            if (truncateType != null) {
                if (TruncateLinesSetting.lazyValue.value == 0) {
                    markdownTextView.setShowMaxLines(markdownData.maxLines)
                }
                markdownTextView.setTruncateType(truncateType)
                markdownTextView.setCustomShowTruncateIcon(true)
            } else {
                markdownTextView.setShowMaxLines(LineLimit.NO_LIMIT.lines)
            }
            markdownTextView.setEnableToggleAction(false)
            markdownTextView.setEnableHeightTruncation(markdownData.heightTruncation)
            // A null font style falls back to 41. The click ability reaches the styler only when
            // the data does not disable clicks.
            MarkdownTextStyler.applyStyle(
                markdownTextView,
                markdownTextView.context,
                markdownData.fontStyle ?: 41,
                clickAbility = if (!markdownData.clickDisabled) povMarkdownAbility else null
            )
            // Min height is the fourth surround-box entry (index 3), passed through Dimens.dp and
            // rounded. A missing box or a box with fewer than four entries gives 0.
            val minHeightDp = markdownData.surroundBox?.getOrNull(3) ?: 0
            markdownTextView.minHeight = Dimens.dp(minHeightDp).roundToInt()
            // The surround is applied only when the outer feature is on. The layout feature then
            // picks the surround layout, or else a plain text direction from the layout's RTL
            // state. A null surround box clears any surround left by an earlier bind.
            if (SurroundFeature.isEnabled()) {
                if (SurroundLayoutFeature.isEnabled()) {
                    markdownTextView.setUseSurroundLayout(true)
                } else {
                    markdownTextView.setUseSurroundLayout(false)
                    markdownTextView.textDirection =
                        if (Rtl.isLayoutRtl()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
                }
                val surroundBox = markdownData.surroundBox
                if (surroundBox != null) {
                    // A null surround flag is passed as false.
                    markdownTextView.setSurround(markdownData.surroundTarget, surroundBox, markdownData.surroundFlag ?: false)
                } else {
                    markdownTextView.clearSurround()
                }
            } else {
                markdownTextView.clearSurround()
            }
            // When this feature is on, the width is forced to WRAP_CONTENT on every bind.
            if (WrapContentFeature.isEnabled()) {
                val layoutParams = markdownTextView.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewCalls.applyLayoutParams(markdownTextView, layoutParams)
            }
            val textColor = markdownData.textColor
            if (textColor != null) {
                markdownTextView.setTextColor(textColor)
            }
            // Both branches set click state explicitly, so a reused view never keeps the previous
            // item's listener or enabled state. With an ability, the view is also registered with
            // it.
            if (povMarkdownAbility != null) {
                markdownTextView.setCustomDisableClick(false)
                ViewCalls.setClickListener(MarkdownClickListener(povMarkdownAbility), markdownTextView)
                povMarkdownAbility.registerTextView(markdownTextView)
            } else {
                markdownTextView.setCustomDisableClick(true)
                ViewCalls.clearClickListener(markdownTextView)
            }
            // The title config is passed only outside a page. The two booleans are complementary:
            // a null renderFlag counts as false, which gives false then true.
            markdownTextView.renderMarkdown(
                content ?: "",
                renderConfig,
                if (povMarkdownAbility != null) MarkdownLinkCallback(povMarkdownAbility) else null,
                null,
                null,
                if (isPage) null else titleConfig,
                markdownData.renderFlag == true,
                markdownData.renderFlag != true,
                null,
                false
            )
            // A null position is reported as 0.
            if (povMarkdownAbility != null) {
                povMarkdownAbility.bindMarkdownView(markdownTextView, position ?: 0)
            }
            val text = content ?: ""
            // Keyword highlighting is queued through ViewTasks.runWhenReady instead of run now. It
            // needs a non-empty keyword and a markdown ability.
            if (povMarkdownAbility != null && keyword.isNotEmpty()) {
                ViewTasks.runWhenReady(markdownTextView, SurroundTextTask(markdownTextView, keyword, text, povMarkdownAbility))
            }
            // The ripple goes on the text only on the result page and when the data does not
            // disable it. Every other case clears the foreground, so a recycled view loses an
            // earlier ripple.
            if (!markdownData.disableRipple && povMarkdownAbility != null &&
                povMarkdownAbility.getPageType() == PageType.PAGE_RESULT
            ) {
                Ripples.setRippleForeground(markdownTextView, 0f)
            } else {
                markdownTextView.foreground = null
            }
        }
        // Registration happens for empty content too, and the view is remembered for unregistering
        // later.
        val textSelectionRegistry = getTextSelectionRegistry()
        textSelectionRegistry?.register(getMarkdownView())
        lastMarkdownView = getMarkdownView()
        // Container-level click handling uses getContainerView(), not the image container. On the
        // result page it gets a ripple, unless disabled, and ResultPageClickListener. Elsewhere it
        // is made non-clickable, with its listener and foreground cleared.
        if (getPovMarkdownAbility()?.getPageType() == PageType.PAGE_RESULT) {
            if (data.markdown.disableRipple) {
                getContainerView().foreground = null
            } else {
                Ripples.setRippleForeground(getContainerView(), 0f)
            }
            ViewCalls.setClickListener(ResultPageClickListener(this), getContainerView())
        } else {
            getContainerView().isClickable = false
            ViewCalls.setClickListener(null, getContainerView())
            getContainerView().foreground = null
        }
        // Prefers the card's flattened list size and falls back to awemeCount; the result may be
        // null, which the video badge treats as 0.
        val aigcSize = data.cardData.getFlattenAwemeListSize() ?: data.awemeCount
        //决定绘制环绕视图所需要的参数
        val imageHolderType = data.surroundConfig ?: SurroundDefaults.NONE
        //封面图片地址
        val imageUrl = data.coverUrl ?: data.images.firstOrNull()?.url
        val currentLayoutKey = LayoutKey(imageHolderType, imageUrl)
        // Badges depend on the config, the item count and the image count. A change in any of
        // these, and only in these, redraws them.
        val currentCountKey = CountKey(
            imageHolderType,
            aigcSize,
            data.images.size
        )
        // The container is rebuilt only when the config or URL changed. Rebinding with an equal
        // key keeps the current image and skips reloading it.
        if (currentLayoutKey != lastLayoutKey) {
            //容器
            val contRainerLayout = getContainerLayout()
            //图片视图
            val imageView = imageViewLazy.value
            //角标图标
            val iconView = iconViewLazy.value
            //数量角标
            val countView = countViewLazy.value
            //容器内部的缩略图
            val imageList = data.images
            //打点
            val mobData = if (imageHolderType == SurroundDefaults.NONE) {
                null
            } else {
                val top1MobAbility = if (lazyMode < 0) {
                    mobAbilityLazy?.value
                } else {
                    if (mobAbility == null) {
                        mobAbility = AssemAbilities.getAbility(
                            AssemAbilities.getAssemContext(this), ITop1MobAbility::class.java, null
                        )
                    }
                    mobAbility
                }
                top1MobAbility?.getMobParams().orEmpty() + mapOf(
                    "layout_name" to data.cardData.getLayoutName().orEmpty(),
                    "biz" to "top1",
                    "is_page" to if (data.isPage) "1" else "0"
                )
            }
            //图片管理器
            val imageController = if (lazyMode < 0) {
                imageControllerLazy?.value
            } else {
                var controller = this.imageController
                if (controller == null) {
                    controller = SearchImageServices.delegate.createSearchResult(AssemAbilities.getAssemContext(this))
                    controller?.bindContainer(getContainerLayout())
                    this.imageController = controller
                }
                controller
            }
            //Nimble 打点能力
            val nimbleMobAbility = if (lazyMode < 0) {
                nimbleMobAbilityLazy?.value
            } else {
                if (this.nimbleMobAbility == null) {
                    this.nimbleMobAbility = AssemAbilities.getAbility(
                        AssemAbilities.getAssemContext(this), NimbleMobAbility::class.java, null
                    )
                }
                this.nimbleMobAbility
            }
            // A HIDDEN config or an empty image list hides the container and both badges and skips
            // loading. The key is still stored below, so the next bind with the same key does
            // nothing here.
            if (imageHolderType == SurroundConfig.HIDDEN || imageList.isEmpty()) {
                // gone
                ViewCalls.setVisibility(View.GONE, contRainerLayout)
                ViewCalls.setVisibility(View.GONE, iconView)
                ViewCalls.setVisibility(View.GONE, countView)
            } else {
                // show
                val finalImageUrl = imageList.firstOrNull()?.url
                ViewCalls.setVisibility(View.VISIBLE, contRainerLayout)
                ViewCalls.setVisibility(View.VISIBLE, imageView)

                // Container and image size both come from the config's width and height via
                // Dimens.dp, rounded to whole pixels.
                val imageWidthPx = Dimens.dp(imageHolderType.width).roundToInt()
                val imageHeightPx = Dimens.dp(imageHolderType.height).roundToInt()

                // Under constraint params, both horizontal constraints are reset to -1 and margins
                // to 0, and then only the config's side is pinned to the parent (0). Moving from
                // LEFT to RIGHT therefore leaves no stale start constraint. Plain margin params
                // get size and zero margins; any other type gets only the size.
                val layoutParams =
                    when (val lp = contRainerLayout.layoutParams) {
                        is ConstraintParams -> lp.apply {
                            width = imageWidthPx
                            height = imageHeightPx
                            // -1 表示不约束，0 表示约束到父布局
                            startToStart = -1
                            endToEnd = -1
                            marginStart = 0
                            marginEnd = 0
                            when (imageHolderType.side) {
                                SurroundSide.LEFT -> startToStart = 0
                                SurroundSide.RIGHT -> endToEnd = 0
                            }
                        }

                        is ViewGroup.MarginLayoutParams -> lp.apply {
                            width = imageWidthPx
                            height = imageHeightPx
                            marginStart = 0
                            marginEnd = 0
                        }

                        else -> lp.apply {
                            lp?.width = imageWidthPx
                            lp?.height = imageHeightPx
                        }
                    }
                ViewCalls.updateLayoutParams(contRainerLayout, layoutParams)
                // The image fills the container size and is anchored top-start. The cast requires
                // the image view's parent to use FrameLayout params.
                ViewCalls.applyLayoutParams(
                    imageView,
                    (imageView.layoutParams as FrameLayout.LayoutParams).apply {
                        width = imageWidthPx
                        height = imageHeightPx
                        gravity = Gravity.START or Gravity.TOP
                    }
                )

                // The icon sits in the top corner on the image's side, 8 in from the top and from
                // that side. The opposite margin is set to 0, so switching sides leaves no old
                // offset.
                val iconLayoutParams =
                    iconView.layoutParams as FrameLayout.LayoutParams
                iconLayoutParams.gravity =
                    when (imageHolderType.side) {
                        SurroundSide.LEFT -> Gravity.TOP or Gravity.START
                        SurroundSide.RIGHT -> Gravity.TOP or Gravity.END
                    }
                iconLayoutParams.topMargin = Dimens.dp(8).roundToInt()
                iconLayoutParams.marginStart =
                    if (imageHolderType.side == SurroundSide.LEFT) {
                        Dimens.dp(8).roundToInt()
                    } else {
                        0
                    }
                iconLayoutParams.marginEnd =
                    if (imageHolderType.side == SurroundSide.RIGHT) {
                        Dimens.dp(8).roundToInt()
                    } else {
                        0
                    }
                ViewCalls.applyLayoutParams(
                    iconView,
                    iconLayoutParams
                )

                // Crop scaling and a corner radius of 8. Existing rounding params have only their
                // radius changed, so other rounding settings on them are kept; without params, new
                // ones are made from the radius.
                val hierarchy = imageView.hierarchy
                if (hierarchy != null) {
                    hierarchy.setScaleType(ScaleTypes.CROP)
                    val radius = Dimens.dp(8f)
                    val roundingParams = hierarchy.roundingParams
                    if (roundingParams != null) {
                        roundingParams.setRadius(radius)
                        hierarchy.setRoundingParams(roundingParams)
                    } else {
                        hierarchy.setRoundingParams(CornerRounding.fromRadius(radius))
                    }
                }
                val context = contRainerLayout.context
                // One rounded drawable serves as placeholder, error image, and the image itself
                // when the URL is null or empty.
                val placeholderBuilder = ShapeBuilder()
                placeholderBuilder.uiRoundRect = Dimens.dp(8f)
                placeholderBuilder.backgroundColorRes = 2131099674
                val errorImageDrawable = placeholderBuilder.asDrawable(context)
                if (finalImageUrl.isNullOrEmpty()) {
                    imageView.setImageDrawable(errorImageDrawable)
                } else {
                    // A request is built with decode options from the loader config only to test
                    // the memory cache. The bitmap config is copied when set, and LIZIZ is applied
                    // when the decode limit is zero or more.
                    val loaderConfig = ImageLoader.getConfig()
                    val decodeBuilder = ImageDecodeOptionsBuilder()
                    val bitmapConfig = loaderConfig.getBitmapConfig()
                    if (bitmapConfig != null) {
                        decodeBuilder.setBitmapConfig(bitmapConfig)
                    }
                    if (loaderConfig.getDecodeLimit() >= 0) {
                        decodeBuilder.LIZIZ(loaderConfig.getDecodeLimit())
                    }
                    val decodeOptions = DecodeOptions(decodeBuilder)
                    val requestBuilder = RequestBuilder.fromUri(UriProtector.parse(finalImageUrl))
                    requestBuilder.decodeOptions = decodeOptions
                    val request = requestBuilder.build()
                    // The placeholder is shown up front only on a cache miss. A cached bitmap is
                    // loaded through ViewCalls.loadCached below.
                    val isCached = PipelineProvider.get().isInMemoryCache(request)
                    if (!isCached) {
                        imageView.setImageDrawable(errorImageDrawable)
                    }

                    // The controller is prepared and given the tracking data and URL for this
                    // container before the load starts.
                    imageController?.apply {
                        prepare(contRainerLayout)
                        track(contRainerLayout, mobData, finalImageUrl)
                    }

                    // The load builder reuses the same drawable for placeholder and error. Image
                    // tracking is attached only if at least one of mobData, the controller or the
                    // Nimble ability exists. The last step picks loadCached or display() from the
                    // earlier cache check.
                    ImageLoader.load(finalImageUrl).apply {
                        placeholder(errorImageDrawable)
                        error(errorImageDrawable)
                        animationMode = 0
                        callerTag("Top1AIGCSurround")
                        into(imageView)
                    }.apply {
                        if (mobData != null || imageController != null || nimbleMobAbility != null) {
                            SearchImageServices.delegate.attachImageMob(
                                this,
                                mobData,
                                finalImageUrl,
                                contRainerLayout,
                                imageController,
                                nimbleMobAbility
                            )
                        }
                    }.apply {
                        if (isCached) ViewCalls.loadCached(this) else display()
                    }
                }
            }
            // Stored after both the hidden and shown paths, so an unchanged key skips this whole
            // block next time.
            lastLayoutKey = currentLayoutKey
        }
        // Badges are redrawn only when the count key changes, independently of the layout key.
        if (currentCountKey != lastCountKey) {
            //角标图标
            val iconView = iconViewLazy.value
            //数量角标
            val countView = countViewLazy.value
            //容器内部的缩略图数量
            val currentAigcImageSize = data.images.size
            if (imageHolderType == SurroundConfig.HIDDEN) {
                // gone
                ViewCalls.setVisibility(View.GONE, iconView)
                ViewCalls.setVisibility(View.GONE, countView)
            } else {
                // Video actions show only the icon, and gallery, collection and image actions show
                // only the count. An action matching none of these leaves both badges as they
                // were.
                when (imageHolderType.action) {
                    is VideoAction -> {
                        ViewCalls.setVisibility(View.GONE, countView)
                        // A null count becomes 0 and hides the icon. A count of 1 picks one icon
                        // resource, and anything above 1 picks the other; for example, 3 gives the
                        // first resource.
                        val icon = aigcSize ?: 0
                        if (imageHolderType.action is VideoAction && icon > 0) {
                            ViewCalls.setVisibility(View.VISIBLE, iconView)
                            val iconSpec = IconSpec()
                            iconSpec.iconRes = if (icon > 1) 2130774557 else 2130774541
                            iconSpec.width = Dimens.dp(16).roundToInt()
                            iconSpec.height = Dimens.dp(16).roundToInt()
                            iconSpec.tintColorRes = 2131100567
                            iconSpec.autoMirrored = true
                            iconView.setTuxIcon(iconSpec)
                        } else {
                            ViewCalls.setVisibility(View.GONE, iconView)
                        }
                    }

                    is GalleryAction, is CollectionAction, is ImageAction -> {
                        ViewCalls.setVisibility(View.GONE, iconView)
                        // The count shows images beyond the first: 4 images display "3", while 1
                        // or 0 images hide the badge.
                        val size = currentAigcImageSize - 1
                        if (size <= 0) {
                            ViewCalls.setVisibility(View.GONE, countView)
                        } else {
                            countView.text = size.toString()
                            val iconSpec = IconSpec()
                            iconSpec.iconRes = 2130774560
                            iconSpec.width = Dimens.dp(10).roundToInt()
                            iconSpec.height = Dimens.dp(10).roundToInt()
                            iconSpec.tintColorRes = 2131100567
                            val drawable = iconSpec.build(countView.context)
                            // The left/right slots are absolute, so the drawable goes left in LTR
                            // and right in RTL, keeping it on the start side.
                            countView.setCompoundDrawablesWithIntrinsicBounds(
                                if (!Rtl.isRtl(countView.context)) drawable else null,
                                null,
                                if (!Rtl.isRtl(countView.context)) null else drawable,
                                null
                            )
                            val backgroundBuilder = ShapeBuilder()
                            backgroundBuilder.backgroundColorRes = 2131100564
                            backgroundBuilder.uiRoundRect = Dimens.dp(200)
                            countView.background = backgroundBuilder.asDrawable(countView.context)
                            countView.compoundDrawablePadding = Dimens.dp(2).roundToInt()
                            ViewCalls.setVisibility(View.VISIBLE, countView)
                        }
                    }
                }
            }
            lastCountKey = currentCountKey
        }

        //决定绘制环绕视图所需要的参数
        val holderType = data.surroundConfig ?: SurroundDefaults.NONE
        val holderAction = holderType.action
        val currentAigcImageData = data.getImageData()
        if (holderType != SurroundDefaults.NONE && !data.images.isEmpty() &&
            (holderAction !is ImageAction || currentAigcImageData != null)
        ) {
            Ripples.setRippleForeground(getContainerLayout(), 0f)
            val containerLayout = getContainerLayout()
            ViewCalls.setClickListener(
                SurroundClickListener(holderAction, this, currentAigcImageData, data),
                containerLayout
            )
        } else {
            getContainerLayout().isClickable = false
            ViewCalls.bindClickListener(getContainerLayout(), null)
        }
        // 非落地页时处理图片/视频的曝光
        if (!data.isPage) {
            when ((data.surroundConfig ?: SurroundDefaults.NONE).action) {
                is ImageAction -> {
                    val aweme = data.getImageData()
                    if (aweme != null) {
                        val exposureType = data.getExposureKey()
                        if (exposureType != null) {
                            ExposureObserver.observe(
                                getContainerLayout(),
                                AssemAbilities.getAssemContext(this),
                                ImageExposureCallback(bindCount, this, aweme, exposureType)
                            )
                        }
                    }
                }

                is VideoAction -> {
                    val list = data.images
                    if (list.isEmpty()) {
                        // do nothing
                    } else {
                        val aweme = data.aweme ?: data.cardData.getSurroundedVideo()
                        if (aweme != null) {
                            val aid = aweme.aid
                            if (aid != null) {
                                getCommonAbility()?.bindVideo(getContainerLayout(), aid)
                            }
                        }
                    }
                }

                is GalleryAction, is CollectionAction -> {
                }
            }
        }
        // 非落地页时处理 markdown 的曝光
        if (!data.isPage) {
            // Markdown exposure is observed whenever content is non-empty, and the callback gets
            // the current bind count.
            val markdownContent = data.markdown.content
            if (StringChecks.isNotNullOrEmpty(markdownContent)) {
                ExposureObserver.observe(
                    getMarkdownView(),
                    AssemAbilities.getAssemContext(this),
                    MarkdownExposureCallback(bindCount, this, markdownContent)
                )
            }
        }
    }

    /**
     * Unregisters the view stored at bind rather than calling getMarkdownView again, then clears
     * it so a second call does nothing.
     */
    override fun unBind() {
        // 解绑当前 markdown 视图的文本选择
        lastMarkdownView?.let { oldMarkdown ->
            getTextSelectionRegistry()?.unregister(oldMarkdown)
        }
        lastMarkdownView = null
    }

    /**
     * Same unregistering as unBind, followed by detaching the container ability attached in
     * onCreate.
     */
    override fun onBeforeDestroy() {
        // 解绑文本选择并移除容器能力
        lastMarkdownView?.let { oldMarkdown ->
            getTextSelectionRegistry()?.unregister(oldMarkdown)
        }
        lastMarkdownView = null
        AssemAbilities.detachAbility(AssemAbilities.getAssemContext(this), INimbleContainerAbility::class.java, null)
    }

    override fun onViewCreated(view: View) {
    }

    /**
     * The container ability wraps this assem and is attached under INimbleContainerAbility in this
     * assem's context. onBeforeDestroy removes it with the same interface class.
     */
    override fun onCreate() {
        super.onCreate()
        AssemAbilities.attachAbility(
            AssemAbilities.getAssemContext(this),
            Top1AIGCContainerAbility(this),
            INimbleContainerAbility::class.java,
            null,
            null
        )
    }
}
