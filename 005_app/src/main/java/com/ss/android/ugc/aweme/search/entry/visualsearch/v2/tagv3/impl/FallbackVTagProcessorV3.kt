/*
 * Builds, shows, clears and clicks one fallback visual-search tag over a media container. showTag
 * calls buildTagStruct to work out the tag's title, relative coordinates and ids. It then creates
 * or inflates the tag view, styles its icon and arrow, adds it with a fade-in and records the
 * result in tagState. buildTagStruct returns null when context, group or a usable coordinate space
 * is missing, when serialization fails, or, with the conflict check on, when the landscape
 * entrance overlaps; that last case also resets tagState. The processor registers itself in the
 * tag container scope through bindToScope and unbindFromScope.
 */
package com.ss.android.ugc.aweme.search.entry.visualsearch.v2.tagv3.impl

import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import X.AbilityHost
import X.AbilityHost3
import X.AbilityLocator
import X.AlgoType
import X.AssemExtras
import X.AssemVMFactory
import X.CircleSearchIconFeature
import X.ClickStatus
import X.DefaultVMScope
import X.DimenUtils
import X.DpConverter
import X.DrawableFactory2
import X.GestureViewTags
import X.JsonParser2
import X.KeyboardUtils2
import X.LazyIntFlag
import X.RTLOptimization
import X.RtlUtils
import X.ScopeChecker
import X.ShowTagRunnable
import X.StringUtils4
import X.TagActionCallback
import X.TagClickListener
import X.TagContext
import X.TagForCircleSearchGroupOption
import X.TagHost2
import X.TagInsetCalculator
import X.TagIntention
import X.TagIntentionChecker
import X.TagOffsetCalc
import X.TagStateContainer
import X.TagStateHolder
import X.TagStatus
import X.TagTextMeasure
import X.TagTypeFsFbGroupOption
import X.TagViewFactory
import X.ThemeHolder2
import X.TuxIconParams
import X.UsingY2MeasureOpt
import X.ViewUtils
import X.ViewVisibility2
import X.VMClassProvider
import X.VMInitializer
import X.VTagLayoutUtils

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.landscape.LandscapeEntrancesControlAbility
import com.ss.android.ugc.aweme.feed.model.search.TagBoundBoxStruct
import com.ss.android.ugc.aweme.feed.model.search.VTagCoordStruct
import com.ss.android.ugc.aweme.feed.model.search.VTagStruct
import com.ss.android.ugc.aweme.feed.model.search.VisualSearchFallbackInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.entry.visualsearch.communication.VisualSearchTagContainerScope
import com.ss.android.ugc.aweme.search.entry.visualsearch.evaluate.VisualSearchTagShowingUploadVM
import com.ss.android.ugc.aweme.search.entry.visualsearch.v2.tagv3.ability.IFallbackVTagProcessorV3
import com.ss.android.ugc.feed.platform.cell.IComponentStatus

import java.util.ArrayList

import kotlin.jvm.functions.Function0

class FallbackVTagProcessorV3 : AbsVTagProcessorV3<FallbackVTagProcessorV3>(), IFallbackVTagProcessorV3, AbilityHost3 {

    // A negative mode keeps the tag height in a Lazy, otherwise it is cached by hand.
    private val lazyMode = LazyIntFlag.value
    /**
     * The instance that bindToScope and unbindFromScope register in the container scope.
     */
    private val processor = this
    private val vTagShowingInfoUploadVM by AssemVMFactory.assemViewModel(
        this,
        AssemVMFactory.defaultKey(this, VisualSearchTagShowingUploadVM::class),
        DefaultVMScope,
        AssemExtras.DEFAULT,
        VMClassProvider(VisualSearchTagShowingUploadVM::class),
        VMInitializer,
        null,
        true
    )
    /**
     * The same holder is returned by getTagState and getCurrentTagState; it keeps the current
     * tag's struct and shown flag, plus the shownTags collection that clearTag empties.
     */
    private val tagState = TagStateContainer(null)

    /**
     * The view most recently added by showTag; clearTag detaches it and sets this back to null.
     */
    private var tagView: View? = null

    private var fallbackShown = false

    private val tagHeightLazy: Lazy<Int>? = if (lazyMode < 0) lazy { VTagLayoutUtils.defaultHeight() } else null
    private var cachedHeight: Int? = null

    /**
     * Both modes compute defaultHeight once per instance and then reuse it, so the layout height
     * in showTag and the overlap test in buildTagStruct see the same value.
     */
    val tagHeight: Int
        get() {
            if (lazyMode < 0) {
                return tagHeightLazy!!.value
            }
            return cachedHeight ?: VTagLayoutUtils.defaultHeight().also { cachedHeight = it }
        }

    override fun setCoordinator(coordinator: TagHost2) {
        this.coordinator = coordinator
    }


    override fun unbindFromScope(host: AbilityHost) {
        ScopeChecker.scopeOf(host, VisualSearchTagContainerScope::class.java).unbindAbility(processor, IFallbackVTagProcessorV3::class.java)
    }

    override fun bindToScope(host: AbilityHost) {
        ScopeChecker.scopeOf(host, VisualSearchTagContainerScope::class.java).bindAbility(processor, IFallbackVTagProcessorV3::class.java)
    }

    /**
     * attachTag runs only when the option equals 2. The flag is set only after it runs, so a null
     * context leaves it false and a later call tries again.
     */
    override fun showFallbackIfNeeded() {
        if (TagTypeFsFbGroupOption.lazyValue.value == 2 && !fallbackShown) {
            val context = context ?: return
            attachTag(AlgoType.FALLBACK, context, TagActionCallback())
            fallbackShown = true
        }
    }


    override fun showTag(tagContext: TagContext) {
        // A missing group, tag struct or context returns before any view is created, and the
        // previous tagState is left as it was.
        val container = tagContext.data.group ?: return
        val tagStruct = buildTagStruct(tagContext, true) ?: return
        val context = context ?: return
        val isRtl = RtlUtils.isRtl(context)
        val offset = TagOffsetCalc.calculate(tagContext)
        // An option of 1 or more builds the view through the factory; otherwise the layout is
        // inflated against the container's parameters without being attached.
        val tagView = if (TagTypeFsFbGroupOption.lazyValue.value >= 1) {
            createTagView(AlgoType.FALLBACK, context, TagViewFactory())
        } else {
            val layoutInflater = ViewUtils.layoutInflater(context)
            ViewUtils.inflate(layoutInflater, 2114125907, container, false)
        }
        // RTL direction is applied only when the locale is RTL and the optimization is on; in
        // every other case the layout stays LTR.
        tagView.layoutDirection = if (isRtl && RTLOptimization.isEnabled()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        tagView.findViewById<TextView>(R.id.txt_tag).text = tagStruct.tagName
        val tagContainer = tagView.findViewById<View>(R.id.cl_width)
        val viewStyle = ThemeHolder2.viewStyleLazy.value
        GestureViewTags.setGestureTag(tagContainer, viewStyle)
        KeyboardUtils2.applyTagHeight(tagHeight, tagContainer)
        val drawable = context.getDrawable(R.drawable.vtag_transparent_btn)
        tagView.findViewById<View>(R.id.vw_cover).background = drawable
        ViewVisibility2.hide(tagView.findViewById<View>(R.id.icon_tag))
        val fallbackInfo = tagContext.data.aweme?.visualSearchInfo?.fallbackVtagInfo
        val iconView = tagView.findViewById<TuxIconView>(R.id.icon_tag_tux)
        // The visual-search drawable is used only for the normal intention with the circle feature
        // on. Otherwise the icon is a tinted 16 dp white drawable, or the zoom icon if that
        // drawable is null.
        if (getTagType(fallbackInfo) == TagIntention.INTENTION_NORMAL.value && CircleSearchIconFeature.isEnabled()) {
            val drawableCircle = context.getDrawable(R.drawable.ic_visual_search)
            iconView.setImageDrawable(drawableCircle)
        } else {
            val dotDrawable = DrawableFactory2.tint(DimenUtils.toPx(DpConverter.dp(16)), Color.WHITE)
            if (dotDrawable != null) {
                iconView.setImageDrawable(dotDrawable)
            } else {
                iconView.setIconRes(R.raw.icon_zoom)
            }
            // Runs after the dot or zoom icon is set, so for the client circle intention with
            // option 1 the recommend icon replaces it.
            if (TagIntentionChecker.matches(TagIntention.CLIENT_FS_CIRCLE) && TagForCircleSearchGroupOption.lazyValue.value == 1) {
                val temp = TuxIconParams()
                temp.iconRes = R.raw.icon_recommend_24
                temp.colorRes = R.color.fg_icon
                temp.width = DimenUtils.toPx(DpConverter.dp(16))
                temp.height = DimenUtils.toPx(DpConverter.dp(16))
                iconView.setTuxIcon(temp)
            }
        }
        val arrowView = tagView.findViewById<TuxIconView>(R.id.icon_arrow)
        // With RTL but no optimization, the layout stayed LTR, so the arrow is turned 180 degrees
        // to mirror it.
        ViewUtils.setRotation(arrowView, if (!RTLOptimization.isEnabled() && isRtl) 180f else 0f)
        ViewUtils.setVisibility(arrowView, View.VISIBLE)
        // The top margin is the same TagOffsetCalc value that buildTagStruct divides by the height
        // to get arrowRelY.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            tagHeight
        ).also {
            it.topMargin = offset
            it.gravity = Gravity.CENTER_HORIZONTAL
        }
        // The view starts transparent and only fades to full opacity over 100 ms once it is in the
        // container.
        ViewUtils.setAlpha(tagView, 0f)
        container.addView(tagView, layoutParams)
        tagView.animate().alpha(1f).setDuration(100).start()
        // The runnable is posted through the view, so it runs later on its queue and not inside
        // showTag.
        HandlerHook.viewPost(tagView, ShowTagRunnable(tagView, this, tagStruct, tagContext))
        val offsetStart = VTagLayoutUtils.basePadding.value
        val offsetEnd = VTagLayoutUtils.extraPadding.value
        // The four inset arguments alternate between the extra padding and the base padding.
        setTagOffset(tagView, TagInsetCalculator.calculate(offsetEnd, offsetStart, offsetEnd, offsetStart, tagView, container))
        pluggableSpi(IComponentStatus::class.java)?.setComponentClickStatusExperimental(tagView, ClickStatus.POSITIVE)
        ViewUtils.setOnClickListener(
            TagClickListener(this, tagStruct, tagContext),
            tagView
        )
        bindTagEvents(tagView, tagStruct, tagContext)
        // State is recorded only after every step above has succeeded.
        this.tagView = tagView
        val info = tagState.currentTag
        info.tagStruct = tagStruct
        info.tagShown = true
    }

    /**
     * A view found in tagRegistry is restored; any other view is removed and reattached to a
     * non-null container. Whether or not a view existed, shownTags is cleared and the current tag
     * is reset.
     */
    override fun clearTag(container: ViewGroup?) {
        tagView?.let {
            if (tagRegistry.views.containsKey(it)) {
                restoreTagView(it, container)
            } else {
                removeTagView(it)
                if (container != null) {
                    ViewUtils.attachTo(it, container)
                }
            }
            tagView = null
        }
        tagState.shownTags.clear()
        val info = tagState.currentTag
        info.tagStruct = null
        info.tagShown = false
    }

    /**
     * The conflict check is off here, so a click is handled even where an overlap would hide the
     * tag. A null struct skips the callback, the click handling and the tracking; otherwise the
     * callback runs first.
     */
    override fun performClick(tagContext: TagContext, clickCallback: Function0<Unit>) {
        val tagStruct = buildTagStruct(tagContext, false) ?: return
        clickCallback.invoke()
        onTagClicked(tagStruct, tagContext)
        trackTagClick(tagStruct, tagContext, false)
    }

    /**
     * Returns null without a context or group, when the size is 1 or smaller, when checkConflict
     * finds an overlap, or when JSON conversion throws.
     */
    fun buildTagStruct(tagContext: TagContext, checkConflict: Boolean): VTagStruct? {
        val context = context ?: return null
        val aweme = tagContext.data.aweme
        val tagIndex = tagContext.data.index
        if (tagContext.data.group == null) return null
        val coordinateSpace = tagContext.data.size
        val fallbackVtagInfo: VisualSearchFallbackInfo? =
            aweme?.visualSearchInfo?.fallbackVtagInfo
        var title = fallbackVtagInfo?.fallbackVtagName
        // A null or empty fallback name is replaced by a localized string, or by the literal
        // English text if resources is null.
        if (!StringUtils4.isNotEmpty(title)) {
            title = if (TagIntentionChecker.matches(TagIntention.CLIENT_FS_CIRCLE)) {
                context.resources?.getString(R.string.vs_find_with_circle) ?: "Circle to search"
            } else {
                context.resources?.getString(R.string.vs_search_my) ?: "Find similar"
            }
        }
        // The measured width plus padding is used only to place the tag horizontally.
        val textWidth = TagTextMeasure.measure(context, title)
        val fullWidth = textWidth + VTagLayoutUtils.tagPadding.value
        val tagTopOffset = TagOffsetCalc.calculate(tagContext)
        // Rejecting sizes of 1 or less also keeps the divisions by width and height below away
        // from zero.
        if (coordinateSpace.width <= 1f || coordinateSpace.height <= 1f) {
            return null
        }
        if (checkConflict) {
            val coordinator = coordinator
            // The landscape ability is looked up once and cached on the coordinator; a null lookup
            // is cached as null and retried on the next call.
            val landscapeButton: View? = if (coordinator != null) {
                if (coordinator.landscapeAbility == null) {
                    val host = coordinator.abilityHost
                    coordinator.landscapeAbility = if (host != null) {
                        AbilityLocator.find(host, LandscapeEntrancesControlAbility::class.java, null)
                    } else {
                        null
                    }
                }
                coordinator.landscapeAbility?.getEntranceView()
            } else {
                null
            }
            val landscapeRect = Rect()
            // Skip the tag when it would overlap the visible landscape entrance.
            if (landscapeButton != null) {
                // Example: if tagTopOffset is 300, tagHeight is 100 and 8 dp is 24 px, the
                // entrance conflicts when its bottom is above 276 and its top is below 424.
                if (landscapeButton.visibility == View.VISIBLE &&
                    landscapeButton.getGlobalVisibleRect(landscapeRect) &&
                    !landscapeRect.isEmpty &&
                    landscapeRect.bottom > tagTopOffset - DimenUtils.toPx(DpConverter.dp(8)) &&
                    landscapeButton.top - tagTopOffset < tagHeight + DimenUtils.toPx(DpConverter.dp(8))
                ) {
                    val info = tagState.currentTag
                    info.tagShown = false
                    info.tagStruct = null
                    // Marks the component status so the caller can tell a conflict apart from
                    // other null results.
                    statusHolder.apiComponent = TagStatus.FULL_SCREEN_VIEW_CONFLICT
                    return null
                }
            }
        }
        // This is the left edge of a horizontally centered tag, as a fraction of the width.
        // Example: with a width of 1080 and a fullWidth of 280, the result is 400 / 1080 ≈ 0.37.
        val arrowRelX =
            ((coordinateSpace.width - fullWidth) * 0.5f) / coordinateSpace.width
        // Example: an offset of 300 in a height of 1920 gives 0.156.
        val arrowRelY = tagTopOffset / coordinateSpace.height
        val coordStruct = VTagCoordStruct(arrowRelX, arrowRelY)
        // The content box is fixed at 10% to 90% on both axes.
        val contentBox = TagBoundBoxStruct(0.1f, 0.1f, 0.9f, 0.9f)
        // The chosen digit becomes the last segment of both ids. The fallback intention depends on
        // the measure option; any unlisted type, including the CLIENT_FS default, maps to "3".
        val extraIdChoice = when (getTagType(fallbackVtagInfo)) {
            TagIntention.INTENTION_NORMAL.value -> "5"
            TagIntention.INTENTION_FALLBACK.value -> if (UsingY2MeasureOpt.lazyValue.value == 1) "4" else "5"
            TagIntention.CLIENT_FS_CIRCLE.value -> "4"
            else -> "3"
        }
        // Example: aid "123", index 0, title "Find similar" and choice "5" give "123/0/0/0/Find
        // similar//5". A null aweme leaves the first segment empty.
        val vTagInfoId =
            "${aweme?.aid ?: ""}/$tagIndex/$tagIndex/0/${title}//${extraIdChoice}"
        val vTagId =
            "${aweme?.aid ?: ""}/$tagIndex/$tagIndex/0/${title}//${extraIdChoice}"
        val tagStruct = VTagStruct(
            vTagInfoId,
            vTagId,
            title,
            null,
            null,
            getTagType(fallbackVtagInfo),
            null,
            0f,
            null,
            coordStruct,
            contentBox,
            tagIndex,
            tagIndex,
            null,
            ArrayList(),
            null,
            null,
            null
        )
        // A tag that can't be serialized is dropped.
        if (runCatching { JsonParser2.toJson(tagStruct) }.exceptionOrNull() != null) return null
        return tagStruct
    }

    override fun getTagState(): TagStateHolder = tagState

    override fun getCurrentTagState(): TagStateHolder = tagState

    companion object {
        @JvmStatic
        fun getTagType(fallbackVtagInfo: VisualSearchFallbackInfo?): String {
            return fallbackVtagInfo?.tagType?.takeIf { it.isNotEmpty() } ?: TagIntention.CLIENT_FS.value
        }
    }
}
