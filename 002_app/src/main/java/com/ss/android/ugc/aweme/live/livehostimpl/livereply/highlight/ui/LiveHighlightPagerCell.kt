/*
 * Shows one HighlightItem's highlights as a horizontal list, or its empty text when it has none,
 * and keeps the list scrolled to the item selected in the shared LiveHighlightViewModel.
 * onItemViewCreated configures the list, creates the DelayedPageLoader and subscribes to
 * selectedId changes, so it must run before binding. Full or single-position binds refresh
 * highlights and list items, then call scrollToSelected. That method only acts while pageSelected
 * is true, which onPageSelected sets and o5 clears. highlightIds collects the ids shown for the
 * current item and is reset on a new item, on page selection and in o5.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ui

import app.ui.ComponentOwner
import helpers.ConstraintLayoutParams
import helpers.CustomVMScope
import helpers.DefaultArgumentsAcceptor
import app.ui.DefaultVMScope
import app.ui.DelayedPageLoader
import helpers.GlobalVMScope
import helpers.HighlightDecoration
import helpers.HighlightHelper
import app.ui.HighlightItem
import app.ui.HighlightItem2
import app.ui.HighlightPageState
import helpers.ListConfig
import helpers.ParentVMScope
import app.ui.PowerListView
import app.ui.PreviewCellContract
import helpers.ResourceUtils
import helpers.ViewUtils
import helpers.hide
import helpers.show

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.android.livesdk.livesetting.broadcast.LiveReplayHighlightVideobarSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveUserPostHighlightSetting
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel

import online.lihon.tiktok.R

class LiveHighlightPagerCell: PowerCell<HighlightItem>(), PreviewCellContract {

    /**
     * itemId of the last bound item, null before the first bind; used to spot a new item and to
     * match the selection to this page.
     */
    private var lastItemId:Int? = null
    val powerList: PowerListView by lazy { itemView.findViewById(R.id.highlight_list) }
    private val emptyView: TextView by lazy { itemView.findViewById(R.id.highlight_empty_text) }

    // Picks the view model's producers according to the scope it is shared in
    private val vm: LiveHighlightViewModel by run {
        // With scope set to DefaultVMScope, the first branch is taken and this cell is the owner
        // for every producer.
        val scope: Any = DefaultVMScope
        val viewModelClass = LiveHighlightViewModel::class
        val owner: ComponentOwner = this
        val classProducer = { viewModelClass.java }
        val factoryProducer = { null }
        if (scope == DefaultVMScope) {
            AssemVMLazy<LiveHighlightViewModel>(
                { viewModelClass.java.name }, classProducer, { it }, { owner }, { owner },
                { owner }, factoryProducer, { owner }, null, { owner }
            )
        } else if (scope is CustomVMScope) {
            val ownerProducer = { owner }
            val hostProducer = { owner }
            val keyProducer = { viewModelClass.java.name }
            // Pairs scope with owner once, on first use, so every producer receives the same pair.
            val scopedOwner = lazy { scope to ownerProducer() }
            AssemVMLazy<LiveHighlightViewModel>(
                keyProducer, classProducer, DefaultArgumentsAcceptor(), { scopedOwner.value }, { scopedOwner.value },
                hostProducer, factoryProducer, { scopedOwner.value }, { scopedOwner.value }, { scopedOwner.value }
            )
        } else if (scope == ParentVMScope) {
            AssemVMLazy<LiveHighlightViewModel>(
                { viewModelClass.java.name }, classProducer, { it }, { owner }, { owner },
                { owner }, factoryProducer, { owner }, null, { owner }
            )
        } else {
            // Any scope other than the four handled throws while the cell is being constructed.
            if (scope != GlobalVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<LiveHighlightViewModel>(
                { viewModelClass.java.name }, classProducer, { it }, { owner }, { owner },
                { owner }, factoryProducer, null, null, { owner }
            )
        }
    }
    private var autoScroller: DelayedPageLoader? = null

    private var pageSelected = false
    private var highlights = emptyList<HighlightItem2>()
    private var highlightIds: Set<Long> = emptySet()  //最新展示在屏上的热点id
    override fun getLayoutId(): Int = R.layout.diq


    override fun onBindItemView(item: HighlightItem) {
        // Binding a different item clears the accumulated ids, while rebinding the same item keeps
        // them.
        if (lastItemId == null || lastItemId != item.itemId) {
            highlightIds = emptySet()
        }
        lastItemId = item.itemId
        // Runs before the empty check, so highlights matches the item even when it is empty, which
        // the start guard in scrollToSelected relies on.
        setHighlights(item.highlights)
        if (item.highlights.isEmpty()) {
            emptyView.setText(item.emptyText)
            emptyView.show()
            powerList?.hide()
            // Clears the hidden list so clips from a previous item are not kept.
            powerList?.state?.setItems(emptyList(), null)
        } else {
            emptyView.hide()
            powerList?.show()
            powerList?.state?.setItems(item.highlights, null)

            // Example with only the user-post setting on: if one highlight has caption "a" and
            // startTime 3, the height is 105dp; with no such highlight it is 95dp.
            val height = if (LiveReplayHighlightVideobarSetting.enable()) {
                highlightHelper.computeHeight(item)
            } else if (LiveUserPostHighlightSetting.getValue()) {
                if (item.highlights.any { it.caption.isNotEmpty() && it.startTime > 0 }) ResourceUtils.dp(105f).toInt() else ResourceUtils.dp(95f).toInt()
            } else ResourceUtils.dp(95f).toInt()

            (powerList.layoutParams as? ConstraintLayoutParams)?.let {
                it.height = height
                ViewUtils.setLayoutParams(powerList, it)
            }
            val selected = vm.getState_2().selectedItem.current()
            // Scrolls at once only when the selection belongs to this item; a selection missing
            // from the list (index -1) falls back to position 0.
            if (selected != null && selected.itemId == lastItemId) {
                powerList?.smoothScrollToPosition(powerList.state.indexOf(selected).takeIf { it >= 0 } ?: 0)
            }
        }

        // Called in the empty branch too, but it does nothing unless the page is selected.
        scrollToSelected()
    }

    fun scrollToSelected() {
        if (pageSelected) {
            powerList?.let {
                // Posted to the view's queue, so the selection is read when the runnable runs, not
                // when it is posted.
                HandlerHook.viewPost(it, Runnable {
                    val selected = vm.getState_2().selectedItem.current() ?: return@Runnable
                    powerList?.smoothScrollToPosition(powerList.state.indexOf(selected).takeIf { it >= 0 } ?: 0)

                    // The scroller is always stopped first. With the videobar setting it restarts
                    // from the selection; otherwise only its index is synced, which is -1 if the
                    // selection is not listed.
                    autoScroller?.apply {
                        stop()
                        if (LiveReplayHighlightVideobarSetting.enable()) {
                            if (!selected.isEmpty && highlights.isNotEmpty()) start(highlights, selected)
                        } else currentIndex = powerList.state.indexOf(selected)
                    }
                })
            }
        }
    }

    fun setHighlights(data: List<HighlightItem2>) {
        highlights = data
        // Adds ids as a set union, so {1,2} plus [2,3] gives {1,2,3}.
        highlightIds = highlightIds.plus(data.mapTo(LinkedHashSet()) { it.highlightId })
    }

    /**
     * Undoes onPageSelected: later scrollToSelected calls become no-ops and auto-scrolling stops.
     */
    override fun o5() {
        pageSelected = false
        highlightIds = emptySet()
        autoScroller?.stop()
    }

    override fun onBindItemView(item: HighlightItem, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindItemView(item)
        else {
            // The first payload is read as a list position. For 3 highlights, payload 1 replaces
            // only row 1; payload 3 is ignored, and highlights stays unchanged.
            val pos = ListProtector.get(payloads, 0) as Int
            if (pos >= 0 && pos < item.highlights.size) {
                setHighlights(item.highlights)
                powerList?.state?.setItem(pos, ListProtector.get(item.highlights, pos))
                scrollToSelected()
            }
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        powerList?.apply {
            setListConfig(ListConfig().apply {
                fixedSize = true
            })
            registerCell(LiveHighlightVideoCell::class.java)
            setOrientation(LinearLayoutManager.HORIZONTAL)
            addItemDecoration(HighlightDecoration(this@LiveHighlightPagerCell))
            // The loader calls back into scrollToSelected; before this line autoScroller is null,
            // so the scroller calls in scrollToSelected are skipped.
            autoScroller = DelayedPageLoader(0, 0.0, this, this@LiveHighlightPagerCell::scrollToSelected)
        }
        vm.selectSubscribe(HighlightPageState::selectedId, subscriber = this) { selected ->
            if (LiveReplayHighlightVideobarSetting.enable()) {
                // Acts only with the videobar setting on, when the id belongs to this item and the
                // page is selected; it then re-arms the scroller at the target's index.
                val target = highlights.firstOrNull { it.highlightId == selected } ?: return@selectSubscribe

                if (!pageSelected) return@selectSubscribe
                //autoScroll不为空代表正在滚动，要重置当前选中元素
                autoScroller?.apply {
                    isScrollStopped = false
                    currentIndex = highlights.indexOf(target)
                }
            }
        }
    }


    override fun onPageSelected(position: Int) {
        pageSelected = true
        highlightIds = emptySet()
        scrollToSelected()
    }

    companion object {
        /**
         * A single helper shared by all instances and exposed to Java as a static field.
         */
        @JvmField
        val highlightHelper = HighlightHelper()
    }
}
