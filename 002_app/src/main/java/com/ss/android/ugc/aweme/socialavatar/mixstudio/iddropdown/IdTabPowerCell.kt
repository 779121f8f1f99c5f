/*
 * Renders one OptionItem as a fixed-width vertical PowerListView of IdPowerCell rows built from
 * the item's tab ids. onCreateItemView creates the list and stores it in recyclerView, and each
 * bind calls bindIdList. bindIdList attaches the current lifecycle owner and this cell's view
 * pool, sizes the list with configureRecyclerView, and submits one IdItem per id Triple. If the
 * list's state is null, it posts a single retry and logs on the second failure instead of retrying
 * again.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.iddropdown

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BleLogLevel
import app.ui.BleLogger
import app.ui.DensityScale
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.IdDropdownControlDelegate
import app.ui.IdItem
import app.ui.InnerListTouchListener
import app.ui.LazyInitConfig
import app.ui.OptionItem
import app.ui.PowerListView
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell

/**
 * Cell hosting a nested PowerList of [IdPowerCell] items.
 *
 * Layout:
 * ```
 * IdTabPowerCell
 *  └── PowerListView
 *       ├── IdPowerCell
 *       └── IdPowerCell
 * ```
 */
class IdTabPowerCell : PowerCell<OptionItem>() {

    /**
     * There is one pool per cell instance. It is assigned to the nested list on each bind, so rows
     * are recycled within this cell's list.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()
    var recyclerView: PowerListView? = null

    private val lazyMode = LazyInitConfig.mode

    private val lazyLogger = if (lazyMode < 0) {
        lazy { BleLogger.create(BleLogLevel.SOCIAL_AVATAR) }
    } else null

    /**
     * This caches the logger when lazyMode is not negative. It is created only on the first logged
     * failure.
     */
    private var logger: BleLogger? = null

    private val control: MixStudioIdDropdownView.IdDropdownControl by IdDropdownControlDelegate(this)

    override fun onCreateItemView(parent: ViewGroup): View {
        return PowerListView(parent.context, null).apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )

            registerCells(IdPowerCell::class.java)

            // These first params are 240dp wide with wrapped height. configureRecyclerView later
            // replaces the height on each bind.
            ViewUtils.setListLayoutParams(this, RecyclerView.LayoutParams(
                DimenUtils.toIntPx(DpConverter.dpToPx(240)),
                RecyclerView.LayoutParams.WRAP_CONTENT
            ))

            addOnItemTouchListener(InnerListTouchListener())
        }.also {
            recyclerView = it
        }
    }

    override fun onBindItemView(item: OptionItem) {
        bindIdList(item, retryOnNullState = true)
    }

    fun bindIdList(item: OptionItem, retryOnNullState: Boolean) {
        // Returns when onCreateItemView has not run yet.
        val listView = recyclerView ?: return

        currentLifecycleOwner?.also {
            listView.setLifecycleOwner(it)
        }

        listView.recycledViewPool = recycledViewPool

        // Sizing happens before the state check, so the height is already right while submission
        // waits for the posted retry.
        configureRecyclerView(item.tab.ids.size, listView)

        val state = listView.state
        if (state == null) {
            if (retryOnNullState) {
                // The list state may not be ready yet; retry once after the view is posted.
                HandlerHook.viewPost(listView, Runnable {
                    bindIdList(item, retryOnNullState = false)
                })
            } else {
                // Logging happens only on the retry pass, after the list state was still null.
                val log = if (lazyMode < 0) {
                    lazyLogger!!.value
                } else {
                    logger ?: BleLogger.create(BleLogLevel.SOCIAL_AVATAR).also { logger = it }
                }
                log.log("IdTabPowerCell", "[bindIdList] PowerList.state is null after retry")
            }
            return
        }
        // The mapping keeps the id order and the same checkedState flow objects. IdPowerCell
        // matches these Triple parts against selectedIds.
        val list = item.tab.ids.map { triple ->
            IdItem(
                key = triple.first,
                displayText = triple.second,
                checkedState = triple.third
            )
        }

        // requestLayout runs after the list is committed, so the list re-measures with its new
        // rows.
        state.submitList(list, Runnable {
            listView.requestLayout()
        })
    }

    companion object {
        @JvmStatic
        fun configureRecyclerView(itemCount: Int, recyclerView: PowerListView) {
            // maxHeight caps the list at 264dp, converted to pixels.
            val maxHeight = DimenUtils.toIntPx(DpConverter.dpToPx(264))

            // Example: with an item height of 100px and a 792px cap, 5 items give 500px and 10
            // items give 792px. With no items or a negative count, the height is 0.
            val height = if (itemCount <= 0) 0 else Math.min(
                DensityScale.itemHeight() * itemCount,
                DimenUtils.toIntPx(DpConverter.dpToPx(264)),
            )

            // Scrolling is only needed once the items exceed the maximum height.
            val needScroller = (itemCount * DensityScale.itemHeight()) > maxHeight

            // These layoutParams were set in onCreateItemView, so they are present when bindIdList
            // calls this.
            val params = recyclerView.layoutParams
            params.width = DimenUtils.toIntPx(DpConverter.dpToPx(240))

            params.height = height
            ViewUtils.setListLayoutParams(recyclerView, params)

            recyclerView.apply {
                // A list that fits its items never shows overscroll or takes part in nested
                // scrolling. Both are turned on only once the rows exceed the cap.
                overScrollMode = if (needScroller) View.OVER_SCROLL_IF_CONTENT_SCROLLS else View.OVER_SCROLL_NEVER
                isNestedScrollingEnabled = needScroller
            }
        }
    }
}
