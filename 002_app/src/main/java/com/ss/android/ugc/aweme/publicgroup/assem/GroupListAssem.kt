/*
 * Shows the public group list. On view creation it builds a list adapter over GroupListSource,
 * attaches header and footer decorators, and subscribes to GroupListViewModel state so that the
 * hint text, content and error views follow the loaded data. The first load is started by
 * launching vm.refresh() in a coroutine scope. Another refresh is launched whenever a successful
 * PublicGroupCreateFinishEvent arrives over EventBus. Registration happens in onCreate and is
 * removed in onDestroy, so events reach this assem only between those calls, and every launch uses
 * the one scope chosen from ScopeConfig.mode.
 */
package com.ss.android.ugc.aweme.publicgroup.assem

import X.AssemViewModels
import X.BaseItemAnimator
import X.DefaultViewModelFactory
import X.DimenUtils
import X.DpConverter
import X.FooterDecorator
import X.GroupListData
import X.GroupListSource
import X.GroupListState
import X.HeaderDecorator
import X.HierarchyDataLazy
import X.ListAdapter
import X.PowerListView
import X.ProgressView
import X.PublicGroupCreateFinishEvent
import X.ScopeConfig
import X.SlotDataProvider
import X.SubscriptionConfigs
import X.ViewModelBuilders
import X._03Sq
import X._03zp
import X.hide
import X.subscribeState
import X.updateVisibility

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.publicgroup.vm.GroupListViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

class GroupListAssem : UISlotAssem() {
    override fun ur() = R.layout.group_list_assem

    private var coroutineScope: CoroutineScope? = null
    private var isRefreshing = false
    private var hasMore = false
    private var adapter: ListAdapter? = null
    private var hasShownList = false
    /**
     * Read once at construction, so a later change to ScopeConfig.mode never switches this
     * instance between the two scope branches below.
     */
    private val scopeMode = ScopeConfig.mode
    private val headerView by lazy { LJJIZ().findViewById<View>(R.id.header_view) }
    private val emptyText by lazy { LJJIZ().findViewById<View>(R.id.empty_text) }
    private val emptyContainer by lazy { LJJIZ().findViewById<View>(R.id.empty_view_container) }
    private val emptyView by lazy { LJJIZ().findViewById<TuxTextView>(R.id.empty_view) }
    val recyclerView by lazy { LJJIZ().findViewById<PowerListView>(R.id.recycler) }
    private val headerDecorator = HeaderDecorator()
    private val footerDecorator = FooterDecorator()
    private val titleProvider by lazy { LJJIZ().findViewById<View>(R.id.empty_page) }
    private val swipeRefresh by lazy { LJJIZ().findViewById<View>(R.id.swipe_refresh_layout) }
    private val progressView by lazy { LJJIZ().findViewById<ProgressView>(R.id.recycler_loading_view) }
    private val vmHolder = HierarchyDataLazy(
        checkSupervisorPrepared(),
        SlotDataProvider(this, GroupListData::class.java, null)
    )

    val vm: GroupListViewModel by GroupListViewModel::class.let { vmClass ->
        AssemViewModels.create(
            this,
            AssemViewModels.ownerOf(this, vmClass),
            DefaultViewModelFactory,
            ViewModelBuilders.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true,
        )
    }

    // Shared scope used only when the scope mode is negative
    private val sharedScope: Lazy<CoroutineScope>? =
        if (scopeMode < 0) lazy { CoroutineScope(_03Sq.LIZJ) } else null

    /**
     * Both branches reuse one scope per instance. When scopeMode is negative, the lazy sharedScope
     * is created on first access; otherwise coroutineScope is created on first access and cached
     * in the field.
     */
    private val scope: CoroutineScope
        get() = if (scopeMode < 0) {
            // The !! cannot fail here, because sharedScope is non-null exactly when scopeMode is
            // negative, and scopeMode never changes.
            sharedScope!!.value
        } else {
            coroutineScope ?: CoroutineScope(_03Sq.LIZJ).also { coroutineScope = it }
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Building GroupListSource forces the lazy progressView lookup and attachTo forces the
        // recyclerView lookup, so this must run only after the layout views exist.
        adapter = ListAdapter(GroupListSource(vm, progressView)).apply {
            attachTo(recyclerView)
        }

        recyclerView.addDecorator(headerDecorator)
        recyclerView.addDecorator(footerDecorator)

        // The footer is bound to the same emptyView that setEmptyTextVisible fills and hides.
        headerDecorator.bindView(headerView)
        footerDecorator.bindView(emptyView)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView.itemAnimator = BaseItemAnimator()

        // A false hasGroups shows the hint and a true one hides it.
        subscribeState(vm, GroupListState::hasGroups, SubscriptionConfigs.standard()) {
            setEmptyTextVisible(!it)
        }
        // Any new listItems value, even an empty list, switches the recycler to its content state,
        // while a loadError update switches it to the error state.
        subscribeState(vm, GroupListState::listItems, SubscriptionConfigs.standard()) {
            hasShownList = true
            recyclerView.showContent()
        }
        selectSubscribe(
            vm,
            GroupListState::isRefreshing,
            GroupListState::hasMore,
            SubscriptionConfigs.standard(),
            null
        ) { refreshing, more ->
            isRefreshing = refreshing
            hasMore = more
        }
        subscribeState(vm, GroupListState::loadError, SubscriptionConfigs.standard()) {
            recyclerView.showError()
        }
        // The start time is written only while it is still 0, so a repeated onViewCreated keeps
        // the first timestamp; a null pageStartTime skips this step.
        vmHolder.value.pageStartTime?.let {
            if (it.startTime == 0L) {
                it.startTime = System.currentTimeMillis()
            }
        }
        // Starts the first load; the event handler below launches the same refresh call on this
        // same scope.
        scope.launch {
            vm.refresh()
        }
    }

    fun setEmptyTextVisible(isVisible: Boolean) {
        if (isVisible) {
            emptyView.apply {
                // When context is null, the hint falls back to an empty string instead of failing.
                text = context?.getString(R.string.public_group_list_hint) ?: ""
                setTextColorRes(R.attr.group_list_hint_text_color)
                updateVisibility(0)
                // Left, top and right padding are 12dp each and bottom padding is 4dp, all rounded
                // to whole pixels.
                setPadding(
                    DimenUtils.roundToPx(DpConverter.dpToPx(12)),
                    DimenUtils.roundToPx(DpConverter.dpToPx(12)),
                    DimenUtils.roundToPx(DpConverter.dpToPx(12)),
                    DimenUtils.roundToPx(DpConverter.dpToPx(4)),
                )
            }
        } else {
            emptyView.hide()
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate; without it, EventBus would keep a reference to this
        // assem and keep delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    @_03zp
    fun onPublicGroupCreateFinishEvent(event: PublicGroupCreateFinishEvent) {
        // Failed creations are ignored, and only a successful one reloads the list.
        if (event.success) {
            scope.launch {
                vm.refresh()
            }
        }
    }
}
