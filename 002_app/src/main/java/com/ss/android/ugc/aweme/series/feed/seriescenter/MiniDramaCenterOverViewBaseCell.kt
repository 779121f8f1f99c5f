/*
 * Binds one drama overview item into a shared list cell layout: cover image, title, categories, a
 * hot or new label, a rank badge and a play or heat count. onItemViewCreated looks up the child
 * views once and wires a whole-cell click to onItemClick, which subclasses implement.
 * onBindItemView then fills those views for each item. Subclasses may set coverWidth and
 * coverHeight to get a sized cover load, and may override isRankShown.
 * SeriesVipSubscriptionTrendingDramaListCell instances always hide the label and, by default, the
 * rank.
 */
package com.ss.android.ugc.aweme.series.feed.seriescenter

import X._09JJ
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import app.ui.CollectionItem
import app.ui.CountFormatter
import app.ui.HierarchyBuilder
import app.ui.IconRes
import app.ui.ImageLoader4
import app.ui.ListUtils3
import app.ui.RoundCornerLayout
import app.ui.ScaleTypes
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.model.BadgeType
import com.ss.android.ugc.aweme.series.vip.cell.SeriesVipSubscriptionTrendingDramaListCell
import online.lihon.tiktok.R

abstract class MiniDramaCenterOverViewBaseCell<T: CollectionItem> : PowerCell<T>() {
    
    /**
     * Holds the last non-null item passed to onBindItemView and stays null until the first bind;
     * subclasses can read it in onItemClick.
     */
    var item: CollectionItem? = null
    /**
     * These view fields are set in onItemViewCreated; before that they are null, and the safe
     * calls in onBindItemView skip them.
     */
    var titleView: TuxTextView? = null
    var categoriesView: TuxTextView? = null
    var labelView: TuxTextView? = null
    var rankView: TuxTextView? = null
    var iconView: TuxIconView? = null
    var countView: TuxTextView? = null

    // 可配置的封面尺寸
    var coverWidth: Int = 0
    /**
     * When both sizes are nonzero the cover is loaded at that size; if either is zero, an unsized
     * load is posted to the cover view.
     */
    var coverHeight: Int = 0

    // 标签文本
    private val newLabelText by lazy {
        // Resolved once on first use; the empty fallback for a missing context is kept for later
        // uses just like a real string.
        context?.getString(R.string.ir_1) ?: ""
    }

    private val hotLabelText by lazy {
        context?.getString(R.string.ixh) ?: ""
    }

    // 是否显示排行
    open fun isRankShown(): Boolean {
        // True by default for every cell except SeriesVipSubscriptionTrendingDramaListCell
        // instances; subclasses may override it.
        return this !is SeriesVipSubscriptionTrendingDramaListCell
    }

    /**
     * Final, so all subclasses share R.layout.faw and the view ids looked up in onItemViewCreated.
     */
    final override fun onCreateItemView(parent: ViewGroup): View =
        ViewUtils.inflate(
            ViewUtils.getInflater(parent.context),
            R.layout.faw,
            parent,
            false,
        )

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        this.titleView = this.itemView.findViewById<TuxTextView>(R.id.ef_)
        this.categoriesView = this.itemView.findViewById<TuxTextView>(R.id.ef8)
        this.labelView = this.itemView.findViewById<TuxTextView>(R.id.msu)
        this.rankView = this.itemView.findViewById<TuxTextView>(R.id.zsw)
        this.countView = this.itemView.findViewById<TuxTextView>(R.id.g_j)
        this.iconView = this.itemView.findViewById<TuxIconView>(R.id.rgd)
        ViewUtils.bindClickListener(
            View.OnClickListener { this.onItemClick() }, itemView
        )
    }

    override fun onBindItemView(t: T?) {

        // A null item returns early, leaving the views and the item from the previous bind in
        // place.
        if (t == null) return
        this.item = t
        val overview = t.overview
        // 封面
        val coverView: RoundCornerLayout = itemView.findViewById<RoundCornerLayout>(R.id.ef0)

        // Falls back to 8 when the dimension resource is missing.
        var radius = 8.0f
        try {
            radius = coverView.getResources().getDimension(R.dimen.b5)
        } catch (e: Resources.NotFoundException) {
            // keep default
        }

        val res = coverView.getContext().getResources()
        // The hierarchy is rebuilt on every bind; one drawable serves as both the placeholder
        // (center crop) and the failure image (fit center).
        coverView.setHierarchy(HierarchyBuilder(res).apply {
            roundingParams = _09JJ.LIZLLL(radius)
            placeholderImage = res.getDrawable(R.drawable.at5)
            placeholderScaleType = ScaleTypes.centerCrop
            failureImage = res.getDrawable(R.drawable.at5)
            failureScaleType = ScaleTypes.fitCenter
        }.build())

        // Takes the first URL in the cover's list; with no cover or no URL, no load is started.
        val coverUrl = overview.cover
            ?.getUrlList()
            ?.let { ListUtils3.getOrNull(0, it) as String? }

        coverUrl?.let { url ->
            val w = coverWidth
            val h = coverHeight
            if (w != 0 && h != 0) {
                ImageLoader4.loadSized(coverView, url, w, h)
            } else {
                HandlerHook.viewPost(coverView, Runnable { ImageLoader4.load(coverView, url) })
            }
        }
        // 标题
        titleView?.setText(overview.title)
        // 分类
        categoriesView?.setText(overview.categories)
        if (this !is SeriesVipSubscriptionTrendingDramaListCell) {
            labelView?.let { ViewUtils.setViewVisibility(it, 0) }
            // The when picks the first true branch, so an item with both labelHot and labelNew
            // shows the hot label; with neither, the label gets empty text and is hidden (8 is
            // GONE, 0 is VISIBLE).
            labelView?.text = when (true) {
                (overview.labelHot == true) -> {
                    labelView?.background = context?.getDrawable(R.drawable.atc)
                    this.hotLabelText
                }
                (overview.labelNew == true) -> {
                    labelView?.background = context?.getDrawable(R.drawable.ata)
                    this.newLabelText
                }
                else -> {
                    labelView?.let { ViewUtils.setViewVisibility(it, 8) }
                    ""
                }
            }
        } else {
            labelView?.let { ViewUtils.setViewVisibility(it, 8) }
        }

        // 排行
        if (isRankShown()) {
            rankView?.let {
                ViewUtils.applyVisibility(
                    if (overview.showRankBadge == true) {
                        0
                    } else {
                        8
                    },
                    it,
                )
            }
            // Rank is the one-based list position: positions 0, 1 and 2 give ranks 1 to 3, each
            // with its own drawable, and position 3 or above shares one drawable; NO_POSITION (-1)
            // gives rank 0, leaves the background unchanged and sets the text 0.
            val rank = this.absoluteAdapterPosition + 1
            if (overview.showRankBadge == true) {
                context?.apply {
                    val rankDrawable = when {
                        rank == 1 -> {
                            getDrawable(R.drawable.at7)
                        }
                        rank == 2 -> {
                            getDrawable(R.drawable.at_)
                        }
                        rank == 3 -> {
                            getDrawable(R.drawable.at9)
                        }
                        rank > 3 -> {
                            getDrawable(R.drawable.at8)
                        }
                        else -> { null }
                    }
                    if (rankDrawable != null) {
                        rankView?.setBackground(rankDrawable)
                    }
                }
                rankView?.setText(rank.toString())
            }
        } else {
            rankView?.let { ViewUtils.setViewVisibility(it, 8) }
        }
        // 播放次数/热度
        if (overview.badgeType == BadgeType.HEAT_SCORE) {
            iconView?.setIconRes(IconRes.ICON_FIRE_3_FILL.id())
            countView?.setText(CountFormatter.format(overview.heatScore?.let { it.toLong() } ?: 0L))
        } else {
            iconView?.setIconRes(IconRes.ICON_PLAY_FILL.id())
            countView?.setText(CountFormatter.format(overview.numWatched?.let { it.toLong() } ?: 0L))
        }
    }

    /**
     * Called from the click listener that onItemViewCreated sets on the whole item view.
     */
    abstract fun onItemClick()
}
