/*
 * A list cell that shows a nested, non-scrolling list of recommended topics and keeps that inner
 * adapter in step with the bound item. onItemViewCreated builds the RecommendTopicAdapter once and
 * keeps it in topicAdapter. Both bind overloads then replace its items, either from the item or
 * from a RecommendTopicPayload. On attach, the adapter is told whether the cell is in the first
 * screen, its position and its side, and cache entries matching the item's label are filtered
 * under a lock.
 */
package com.ss.android.ugc.aweme.explore.assem

import app.ui.AbilityLocator
import app.ui.ExploreColdBootCache
import app.ui.ExploreFeatureFlags
import app.ui.ExploreInitializer
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.FullSpanLayoutParams
import app.ui.ListUtils
import app.ui.ListUtils2
import app.ui.RecommendTopicAdapter
import app.ui.RecommendTopicCellComponent
import app.ui.RecommendTopicItem
import app.ui.RecommendTopicPayload
import app.ui.ViewBinder

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.explore.ability.FirstScreenCheckingAbility
import com.ss.android.ugc.aweme.explore.ui.cell.NoScrollLinearLayoutManager

import online.lihon.tiktok.R

class ExploreRecommendTopicCell : PowerCell<RecommendTopicItem>() {

    private var topicAdapter: RecommendTopicAdapter? = null

    /**
     * A negative flag value selects the lazy lookup below, which is built on first use; otherwise
     * the ability is found on attach and cached in firstScreenAbility.
     */
    private val featureFlag = ExploreFeatureFlags.NESTED_LIST_HOISTING_FIRST_SCREEN_ABILITY_BUGFIX_V2_ENABLED
    private val firstScreenAbilityLazy: Lazy<FirstScreenCheckingAbility?>? =
        if (featureFlag < 0) lazy { AbilityLocator.find(FragmentUtils.findAbilityHost(itemView, null), FirstScreenCheckingAbility::class.java, item?.id.toString()) } else null

    private var firstScreenAbility: FirstScreenCheckingAbility? = null

    /**
     * An even span index, or an even layout position when the params are not FullSpanLayoutParams,
     * gives left: span index 2 gives left and 3 gives right, and NO_POSITION (-1) leaves remainder
     * -1, so it gives right.
     */
    val sideLabel: String
    get() = if (((itemView.layoutParams as? FullSpanLayoutParams)?.spanIndex ?: layoutPosition) % 2 == 0) "left" else "right"

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        return ExploreInitializer.inflateLayout(context, R.layout.c7n, parent)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        itemView.findViewById<RecyclerView>(R.id.u2g).run {
            layoutManager = NoScrollLinearLayoutManager(itemView.context)
            // The child fragment manager comes from the fragment found for the parent, and is null
            // when there is no parent or no fragment is found.
            val parent = this@ExploreRecommendTopicCell.parent
            val supportFragment = if (parent != null) FragmentFinder.findFragment(parent) else null
            adapter = RecommendTopicAdapter(supportFragment?.childFragmentManager).apply {
                setHasStableIds(true)
                topicAdapter = this
            }
            ViewBinder.bind(itemView, RecommendTopicCellComponent(this@ExploreRecommendTopicCell))
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindItemView(item: RecommendTopicItem) {
        super.onBindItemView(item)
        // Each full bind clears the adapter, refills it with item.interestsList and redraws every
        // row; nothing happens until onItemViewCreated has set topicAdapter.
        topicAdapter?.let {
            it.items.clear()
            it.items.addAll(item.interestsList)
            it.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindItemView(item: RecommendTopicItem, payloads: List<Any>) {
        super.onBindItemView(item, payloads)
        // Uses only the payload that ListUtils.elementOrNull picks from the RecommendTopicPayload
        // entries; when that is null, the adapter keeps its current items.
        ListUtils.elementOrNull(payloads.filterIsInstance<RecommendTopicPayload>())
            ?.let { payload ->
                topicAdapter?.let {
                    it.items.clear()
                    it.items.addAll(payload.interests)
                    it.notifyDataSetChanged()
                }
            }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        topicAdapter?.run {
            //是否在第一屏
            isFirstScreen = if (featureFlag < 0) {
                firstScreenAbilityLazy?.value?.isInFirstScreen(layoutPosition) == true
            } else {
                firstScreenAbility?.run {
                    isInFirstScreen(layoutPosition)
                } ?: AbilityLocator.find(FragmentUtils.findAbilityHost(itemView, null), FirstScreenCheckingAbility::class.java, item?.id.toString())
                    .apply {
                        firstScreenAbility = this
                    }?.isInFirstScreen(layoutPosition) == true
            }
            // position uses the adapter position, while the first-screen check above uses
            // layoutPosition.
            position = bindingAdapterPosition
            //展现在左边还是右边
            side = sideLabel
        }

        val label = item?.label
        if (label != null) {
            // The shared cache list is changed only while ExploreColdBootCache.lock is held, and
            // finally releases the lock even if the filter throws.
            val lock = ExploreColdBootCache.lock
            lock.lock()
            try {
                val insertResults = ExploreColdBootCache.insertResults
                if (insertResults != null) {
                    // Entries whose cardId equals this item's label go to filterInPlace with true;
                    // when the list is null, the filter step is skipped.
                    ListUtils2.filterInPlace(insertResults, true) { it.cardId == label }
                }
            } finally {
                lock.unlock()
            }
        }
    }
}
