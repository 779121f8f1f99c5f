/*
 * Drives the archive calendar grid. It sets up a seven-column RecyclerView with day and
 * month-header cells, decorations and a scroll listener, and uses the calendar view model as the
 * list's source. It subscribes to the shared archive view model: timestamp changes recompute the
 * visible stories, and load and reset events refresh or reset the list. collectVisibleIds reads
 * the calendar state's day list and writes the visible story ids into the archive state, which
 * links the two view models.
 */
package com.ss.android.ugc.aweme.story.archive2.calendar

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ArchiveDayItem
import app.ui.AssemConfig
import common.AssemContextProvider
import common.AssemScopes
import common.AssemViewModelFactory
import common.BulletinRecyclerView
import common.CalendarSpanSizeLookup
import common.CalendarSubscriber
import common.CalendarViewState
import common.ConsumeBinding
import common.DateTapEvent
import common.DayCellDecoration
import common.EmptyCallback
import common.FeatureGate14
import app.ui.FirstStoryTimestampRef
import common.ListConfig
import common.ListUtils2
import common.LoadEvent
import common.MonthHeaderDecoration
import common.ResetEvent
import common.ScrollEndEvent
import common.SelectionEvent
import common.SpacingDecoration
import common.ViewModelDelegate
import common.ViewUtils
import common.subscribe
import adapters.CalendarScrollListener
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import com.ss.android.ugc.aweme.story.archive2.utils.StoryArchiveV2GridLayoutManager
import online.lihon.tiktok.R

class StoryArchiveV2CalendarAssem : UIListContentAssem() {
    /**
     * Shared archive view model, resolved through the same delegate setup as the calendar view
     * model below.
     */
    val archiveViewModel: StoryArchiveV2ArchiveViewModel by ViewModelDelegate(
        StoryArchiveV2ArchiveViewModel::class,
        null,
        EmptyCallback(),
        AssemContextProvider.from(this),
        AssemViewModelFactory.from(this),
        { it },
        { this@StoryArchiveV2CalendarAssem },
        AssemConfig(this, true, true),
        ConsumeBinding(this)
    )

    private val calendarViewModel: StoryArchiveV2CalendarViewModel by ViewModelDelegate(
        StoryArchiveV2CalendarViewModel::class,
        null,
        EmptyCallback(),
        AssemContextProvider.from(this),
        AssemViewModelFactory.from(this),
        { it },
        { this@StoryArchiveV2CalendarAssem },
        AssemConfig(this, true, true),
        ConsumeBinding(this)
    )

    /**
     * Looked up on first access and then cached; every vr() call returns this same view.
     */
    private val listView by lazy {
        findViewById<BulletinRecyclerView>(R.id.list_view)
    }

    // Collects up to 20 story ids of visible, non-hidden day cells, scanning from the bottom.
    fun collectVisibleIds() {
        val view: RecyclerView = vr()
        // The state is cast to CalendarViewState, so any other state type throws here; a null day
        // list publishes an empty id list.
        val days = (calendarViewModel.getState_2() as CalendarViewState).data.days
        val visibleCellIds: List<String>
        if (days == null) {
            visibleCellIds = emptyList()
        } else {
            val layoutManager = view.layoutManager
            // Positions are read only through a GridLayoutManager; any other layout manager
            // publishes an empty list.
            if (layoutManager is GridLayoutManager) {
                val llm: LinearLayoutManager = layoutManager
                val first = llm.findFirstVisibleItemPosition()
                var i = llm.findLastVisibleItemPosition()
                val ids = arrayListOf<String>()
                visibleCellIds = ids
                // When nothing is visible, both positions are RecyclerView.NO_POSITION (-1), so
                // the loop still runs once and passes -1 to ListUtils2.getOrNull.
                if (first <= i) {
                    while (true) {
                        // Adapter positions are used directly as indices into the state's days
                        // list.
                        val item = ListUtils2.getOrNull(i, days)
                        if (item is ArchiveDayItem) {
                            val storyId = item.storyId
                            if (storyId != null && !item.isHidden) {
                                ids.add(storyId)
                            }
                        }
                        // Example: with first=10, last=40 and every cell holding a visible story,
                        // positions 40 down to 21 are collected and the loop stops at 20 ids; the
                        // check runs after each add, so the count never goes past 20.
                        if (ids.size >= 20 || i == first) {
                            break
                        }
                        i--
                    }
                }
            } else {
                visibleCellIds = emptyList()
            }
        }

        // The result replaces visibleStoryIds in the archive state, even when the list is empty.
        archiveViewModel.setState {
            copy(visibleStoryIds = visibleCellIds)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The cell types are registered before the layout manager and decorations are attached.
        vr().registerCells(
            StoryArchiveV2DayCell::class.java,
            StoryArchiveV2EmptyDayCell::class.java,
            StoryArchiveV2TodayDayCell::class.java,
            StoryArchiveV2MonthHeaderCell::class.java
        )

        // Both branches use seven columns, one per weekday, which matches the week padding that
        // the calendar view model builds.
        val layoutManager: GridLayoutManager =
            if (FeatureGate14.isEnabled()) {
                StoryArchiveV2GridLayoutManager(vr().context, 7)
            } else {
                GridLayoutManager(vr().context, 7)
            }

        // Receives a CalendarSpanSizeLookup built from this assem before the layout manager is
        // attached to the list.
        layoutManager.LJIJI(CalendarSpanSizeLookup(this))

        vr().layoutManager = layoutManager
        vr().itemAnimator = null

        vr().addItemDecoration(SpacingDecoration())
        vr().addItemDecoration(MonthHeaderDecoration(vr().listItems))
        vr().addItemDecoration(DayCellDecoration(vr().listItems))

        vr().addOnScrollListener(CalendarScrollListener(this, 0))

        ViewUtils.applyListMode(4, vr())

        // Each FirstStoryTimestampRef update recomputes the visible ids; the new value itself is
        // ignored.
        subscribe(archiveViewModel, FirstStoryTimestampRef) { _ ->
            collectVisibleIds()
        }

        val model = archiveViewModel
        // CalendarSubscriber gets the selection, date-tap and scroll-end events from the archive
        // model, scoped by whether that model is used in a reused scene.
        selectSubscribe(
            model,
            SelectionEvent,
            DateTapEvent,
            ScrollEndEvent,
            AssemScopes.of(model.usedInReusedScene),
            null,
            CalendarSubscriber(this)
        )

        // Load events refresh the list and reset events reset it; neither handler reads the event
        // payload.
        subscribe(archiveViewModel, LoadEvent) { _ ->
            vr().refreshList()
        }

        subscribe(archiveViewModel, ResetEvent) { _ ->
            vr().resetList()
        }
    }

    override fun vr(): BulletinRecyclerView {
        return listView
    }

    /**
     * Builds a new config on each call. The calendar never loads further pages, and caching is on
     * only behind the same gate that picks the custom grid layout manager.
     */
    override fun wr(): ListConfig {
        val config = ListConfig()
        config.hasMoreData = false
        if (FeatureGate14.isEnabled()) {
            config.useCache = true
        }
        return config
    }

    /**
     * The calendar view model is the data source for the list.
     */
    override fun zr(): AssemListViewModel {
        return calendarViewModel
    }
}
