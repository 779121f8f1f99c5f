/*
 * Holds one suggestion row: at construction it inflates the optional clear and history icon stubs,
 * works out the width left for text, and builds four icon drawables once. The adapter fills
 * keyword, sugEntity and sugPosition on each bind and picks which icons to show. A tap on the
 * right-hand icon calls clickCallback with the current sugPosition. When the row is attached to
 * the window, buildTemplateSug turns the bound entity into a SugItem3 and hands it to
 * sugCallback.onItemShow.
 */
package app.ui

import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import online.lihon.tiktok.R

class SearchSugItemViewHolder(
    view: View,
    clickBridge: SugClickBridge?
) : RecyclerView.ViewHolder(view), WindowAttachCallback {
    /**
     * This is the bridge the adapter passed in. It is null when the adapter had no listener, and
     * then nothing is reported on attach.
     */
    val sugCallback: SearchSugCallback? = clickBridge
    var keyword: String = ""
    var sugEntity: SearchSugEntity? = null
    var sugPosition: Int = 0
    /**
     * Set by the adapter on the first bind and never reset.
     */
    var impressionSent = false

    /**
     * Resolved on the first read of iconContext. init reads it, so resolution happens during
     * construction.
     */
    val contextLazy = lazy {
        ThemeResolver.resolve(view.context, true)
    }

    var holderState: SugHolderState? = null
    var clickCallback: ((Int) -> Unit)? = null
    /**
     * Text width in pixels. At 1080px screen width and density 3: 1080 - 96 = 984, minus 138 when
     * the clear button exists = 846, minus 132 for the history icon = 714.
     */
    var itemWidth: Float = 0f
    var lastBindTime = 0L

    /**
     * clearIconView stays null in layout style 4, so every use of it is null-safe.
     */
    val historyIconView: TuxIconView?
    var clearIconView: TuxIconView? = null

    val sugTextView: TextLayoutView

    val clearIcon: TuxIconDrawable
    val arrowIcon: TuxIconDrawable
    val historyIcon: TuxIconDrawable
    val searchIcon: TuxIconDrawable

    init {
        val historyStub = view.findViewById<ViewStub>(2131402381)
        val clearStub = view.findViewById<ViewStub>(2131402344)

        // The starting width subtracts 32dp of padding, converted with the themed context.
        itemWidth = DensityUtils2.getScreenWidth(iconContext) - DensityUtils2.dpToPx(32f, iconContext)
        val iconSize = DensityUtils.toPx(DimensionUtils.dp(16))
        view.findViewById<View>(2131402338)
        sugTextView = view.findViewById(R.id.tvl_unified_sug)
        view.findViewById<View>(R.id.tvl_unified_sug_subtitle)

        TouchUtil.setup(view, 0f)
        if (SugLayoutFlag.layoutStyle.value != 4) { // 样式不为 4 时才有右侧按钮
            // Only this branch takes the 46dp for the right-hand button; in style 4 the text keeps
            // that width.
            clearIconView = ViewUtils.inflateStub(clearStub).findViewById(R.id.hif)
            itemWidth -= DensityUtils2.dpToPx(46f, view.context)
            clearIconView?.let {
                // The touch listener returns false, so touches are not consumed and the click
                // listener still fires.
                it.setOnTouchListener { _, _ -> false }
                ViewUtils.setOnClickListener(it, View.OnClickListener {
                    // sugPosition is read at click time, so a tap follows whatever the adapter
                    // bound last.
                    clickCallback?.invoke(sugPosition)
                })
            }
        }
        historyIconView = ViewUtils.inflateStub(historyStub).findViewById(R.id.x3h)
        historyIconView?.run {
            updateMargins(end = DensityUtils.toPx(DimensionUtils.dp(8)))
            setBackgroundDrawable(iconContext.getDrawable(R.drawable.d7k))
        }
        // The 44dp for the history icon is always taken off.
        itemWidth -= DensityUtils2.dpToPx(44f, view.context)

        // All four icons share the 16dp size and the tint attribute and differ only in glyph. They
        // are built once per holder and swapped by the adapter on bind.
        clearIcon = IconDrawableBuilder().apply {
            width = iconSize
            height = iconSize
            tintColorAttr = R.attr.a2c
            iconRes = R.raw.icon_x_mark
        }.build(iconContext)

        historyIcon = IconDrawableBuilder().apply {
            width = iconSize
            height = iconSize
            tintColorAttr = R.attr.a2c
            iconRes = R.raw.icon_clock
        }.build(iconContext)

        searchIcon = IconDrawableBuilder().apply {
            width = iconSize
            height = iconSize
            tintColorAttr = R.attr.a2c
            iconRes = R.raw.icon_magnifying_glass_offset
        }.build(iconContext)
        arrowIcon = IconDrawableBuilder().apply {
            width = iconSize
            height = iconSize
            tintColorAttr = R.attr.a2c
            iconRes = R.raw.icon_arrow_up_left_ltr
        }.build(iconContext)
    }

    override fun onSelectedChanged(selected: Boolean) {
    }

    /**
     * Returns null when no entity is bound. A cacheStatus of -1 gives "template_sug", and any
     * other value gives "template_sug_cache".
     */
    fun buildTemplateSug(): SugItem3? {
        val sug = sugEntity ?: return null
        val source = if (sug.cacheStatus == -1) "template_sug"
        else "template_sug_cache"
        return SugItem3(
            enterFromTemplate = true,
            sugSource = source,
            keyword = sug.content,
            search_position = sugPosition,
            search_result_id = sug.word?.id,
            search_word = keyword,
            expected_behavior_infos = SugTextFormatter.behaviorInfo(sugEntity),
            logPb = sug.logPb
        )
    }

    val iconContext get() = contextLazy.value

    override fun onViewAttachedToWindow() {
        // Fires on every attach, so a row scrolled out and back in reports again.
        buildTemplateSug()?.also { sugCallback?.onItemShow(it) }
    }

    override fun onViewDetachedFromWindow() {
    }

    companion object {
        const val FLAG_BITS: Int = 0
    }
}
