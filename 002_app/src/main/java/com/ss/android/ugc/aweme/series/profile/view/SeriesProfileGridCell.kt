/*
 * Shows one series as a tile in a profile grid: a cover, a title, a heat score or play count, a
 * live or pinned badge, an episode count and a view count. The order of calls is fixed.
 * onCreateItemView inflates the layout, then onItemViewCreated caches the subviews once and wires
 * the click and view listeners to this cell. After that, onBindItemView fills the cached views for
 * each item, and unBind drops the stored item. The status badge gets a smaller font and a fixed
 * height when the series data in the view's scope asks for a two-column layout. That check runs
 * through a lazy value or a cached Boolean, depending on the experiment value.
 */
package com.ss.android.ugc.aweme.series.profile.view

import shared.AssemContextProvider
import shared.AssemViewModelFactory
import shared.CellLazyExperiment
import shared.DensityUtils
import shared.DimensionUtils
import shared.EmptyCallback
import shared.IconType
import shared.ImageLoader
import shared.NumberFormatter
import shared.RoundCornerLayout
import shared.SeriesData
import shared.SeriesProfileGridCellClickListener
import shared.SeriesProfileGridCellViewListener
import app.ui.SeriesProfileItem
import app.ui.SeriesProfileLayoutConfig
import shared.SourceFinder
import shared.ViewHooks
import shared.ViewListenerHelper
import shared.ViewModelDelegate
import shared.ViewScopes

import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.model.BadgeType
import com.ss.android.ugc.aweme.series.feed.profile.viewmodel.SeriesProfileTabViewModel

import online.lihon.tiktok.R

class SeriesProfileGridCell: PowerCell<SeriesProfileItem>() {
    val viewModelDelegate = ViewModelDelegate(SeriesProfileTabViewModel::class, { javaClass.name }, EmptyCallback(),
            AssemContextProvider.from(this), AssemViewModelFactory.of(this), { this }, null, null, null)
    /**
     * A negative value makes this cell use the lazy two-column lookups; any other value uses the
     * isTwoColumn cache instead.
     */
    val lazyMode = CellLazyExperiment.value
    var text: String? = null
    /**
     * Set on every bind and cleared in unBind, so it is null whenever the cell holds no item.
     */
    var currentItem: SeriesProfileItem? = null
    // Cached result of the two-column layout lookup
    var isTwoColumn: Boolean? = null
    /**
     * Built only when lazyMode is negative, and null otherwise. It runs the same lookup as
     * deferredState.
     */
    val twoColumnLazy = if (lazyMode < 0) lazy {
        (SourceFinder.find(ViewScopes.of(itemView, null), "source_default_key", SeriesData::class.java, null)?.source as SeriesData?)
                ?.layoutConfig == SeriesProfileLayoutConfig.TWO_COLUMN
    } else null
    var coverView: RoundCornerLayout? = null
    var titleView: TuxTextView? = null
    var countView: TuxTextView? = null
    var extraView: TuxTextView? = null
    var viewCountView: TuxTextView? = null
    var statusView: TuxTextView? = null
    var iconView: TuxIconView? = null
    var scoreView: TuxTextView? = null
    var flagView: View? = null
    /**
     * Finds SeriesData under "source_default_key" through the item view's scope. A missing source
     * compares as null to TWO_COLUMN and gives false. This value is non-null only when lazyMode is
     * negative, which is the same condition the non-null assertion in onItemViewCreated checks.
     */
    val deferredState = if (lazyMode < 0) lazy {
        (SourceFinder.find(ViewScopes.of(itemView, null), "source_default_key", SeriesData::class.java, null)?.source as SeriesData?)
                ?.layoutConfig == SeriesProfileLayoutConfig.TWO_COLUMN
    } else null

    /**
     * Views are looked up once here, so each later bind only writes into the cached references;
     * any of them may be null if the layout lacks the id.
     */
    override fun onItemViewCreated() {
        coverView = itemView.findViewById(R.id.ef0)
        titleView = itemView.findViewById(R.id.ef_)
        countView = itemView.findViewById(R.id.fmw)
        extraView = itemView.findViewById(R.id.t8j)
        viewCountView = itemView.findViewById(R.id.znj)
        statusView = itemView.findViewById(R.id.msu)
        iconView = itemView.findViewById(R.id.k48)
        scoreView = itemView.findViewById(R.id.g_j)
        flagView = itemView.findViewById(R.id.mpd)
        val v = statusView
        if (v != null) {
            // The shadow is set once per view, because binding changes only the badge's text,
            // background and visibility.
            v.setShadowLayer(2f, 0f, 0f, ColorProtector.parseColor("#33000000"))
            // When lazyMode is negative, the lazy value decides. Otherwise the lookup runs only
            // while isTwoColumn is null, and apply stores its result, so a recycled cell with a
            // cached true skips the search.
            val two = if (lazyMode < 0) deferredState!!.value else isTwoColumn ?: run {
                val source = SourceFinder.find(ViewScopes.of(itemView, null), "source_default_key", SeriesData::class.java, null)?.source as SeriesData?
                source?.layoutConfig == SeriesProfileLayoutConfig.TWO_COLUMN
            }.apply { isTwoColumn = this }
            // In two-column mode, the badge switches to Tux font 73 and its height is fixed at
            // 18dp, rounded to whole pixels.
            if (two) {
                v.setTuxFont(73)
                val lp = v.layoutParams
                lp.height = DensityUtils.roundToInt(DimensionUtils.dp(18))
                ViewHooks.setLayoutParams(v, lp)
            }
        }
        itemView.findViewById<TuxIconView>(R.id.mpe)?.setIconRes(IconType.ICON_PLAY_FILL.id())
        // Both listeners receive this cell rather than an item, so they can read currentItem at
        // event time.
        ViewHooks.setOnClickListener(SeriesProfileGridCellClickListener(this), itemView)
        ViewListenerHelper.attach(itemView, SeriesProfileGridCellViewListener(this))
    }

    override fun unBind() {
        currentItem = null
        super.unBind()
    }

    override fun onBindItemView(item: SeriesProfileItem) {
        currentItem = item
        titleView?.text = item.title
        // Heat-score badges show a fire icon and the heat score; every other badge type shows a
        // play icon and the play count.
        if (item.badgeType == BadgeType.HEAT_SCORE) {
            iconView?.setIconRes(IconType.ICON_FIRE_3_FILL.id())
            scoreView?.text = NumberFormatter.format(item.heatScore)
        } else {
            iconView?.setIconRes(IconType.ICON_PLAY_FILL.id())
            scoreView?.text = NumberFormatter.format(item.playCount)
        }
        // Uses the first cover URL, or an empty string when the cover or its list is missing; -1
        // is passed for both size arguments.
        ImageLoader.load(coverView, item.cover?.urlList?.firstOrNull().orEmpty(), -1, -1)
        statusView?.run {
            ViewHooks.setTextVisibility(this, View.VISIBLE)
            // Live takes priority over pinned, so an item that is both shows the live background
            // and text.
            this.text = when {
                item.isLive -> {
                    this.background = this.context.getDrawable(R.drawable.atd)
                    this.context.getString(R.string.lbo)
                }
                item.isPinned -> {
                    this.background = this.context.getDrawable(R.drawable.atb)
                    this.context.getString(R.string.lbp)
                }
                else -> {
                    // Neither flag is set, so the badge is hidden and its text is cleared, leaving
                    // no stale label on a recycled cell.
                    ViewHooks.setTextVisibility(this, View.GONE)
                    ""
                }
            }
        }
        // The count and extra views share one visibility. For example, episodeCount 0 hides both
        // and empties the count, while 5 shows both with "5".
        val showCount = item.episodeCount > 0
        // A null flag is treated as false and hides the view.
        flagView?.let { ViewHooks.setViewVisibility(if (item.flag == true) View.VISIBLE else View.GONE, it) }
        countView?.let { ViewHooks.setViewVisibility(if (showCount) View.VISIBLE else View.GONE, it) }
        extraView?.let { ViewHooks.setViewVisibility(if (showCount) View.VISIBLE else View.GONE, it) }
        if (showCount) {
            countView?.text = item.episodeCount.toString()
        } else {
            countView?.text = ""
        }
        viewCountView?.text = itemView.context.getString(R.string.lbr, item.viewCount)
    }

    override fun onCreateItemView(group: ViewGroup): View {
        return ViewHooks.inflate(ViewHooks.layoutInflater(group.context), R.layout.bjj, group, false)
    }

    /**
     * Payloads are ignored, so a partial update does a full rebind.
     */
    override fun onBindItemView(item: SeriesProfileItem, payloads: List<Any>) {
        onBindItemView(item)
    }
}
