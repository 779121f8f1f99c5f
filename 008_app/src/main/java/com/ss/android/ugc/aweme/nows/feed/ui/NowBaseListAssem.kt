/*
 * Provides the shared base for now-feed list panels: subclasses supply the cell classes, adapter,
 * list view model, page data provider, refresh layout and log tag, and this class ties them into
 * the host's lifecycle. onViewCreated registers with EventBus, registers the cells on the adapter
 * and adds the lifecycle callback to the activity tracker. registerHoxListener adds the Hox node,
 * the mute state and the NowListAbility, and onDestroy removes each of these again. The current
 * cell's membership in NowCellRegistry.visibleCells follows onResume/onPause when there is no list
 * node tag, and onNodeShow/onNodeHide, which also flip the fragment's visible hint and the page
 * view model's show state.
 */
package com.ss.android.ugc.aweme.nows.feed.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.AbilityLocator
import app.AbilityScopes
import app.AbilityStateHolder
import app.ui.ActivityTracker3
import app.ui.AnalyticsLogger3
import app.ui.AssemVMFactory
import app.AssemVMScope
import app.ui.AwemeResolver
import app.DataHolderFactory
import app.DefaultVMArgs
import app.EventSubscriber
import app.FeedPageDataProvider
import app.ui.FragmentUtils3
import app.HierarchyData
import app.ui.JsBroadcastEvent
import app.ListItem
import app.MuteStateValue
import app.NowCell
import app.NowCellRegistry
import app.NowListLifecycleCallback
import app.NowListState
import app.PageVMClassKey
import app.PageVMInitializer
import app.ui.PlayerStoreProvider
import app.ui.PowerListView
import app.ui.ShowFalseStateReducer
import app.ui.ShowTrueStateReducer
import app.StoreLazyValue
import app.StringChecks
import app.SupervisorDataGetter
import app.SupervisorDataLazy
import app.ToastBuilder
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.hox.Hox
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.nows.ability.NowListAbility
import com.ss.android.ugc.aweme.nows.feed.common.INowListFragmentPanel
import com.ss.android.ugc.aweme.nows.feed.viewmodel.NowPageViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

abstract class NowBaseListAssem : UIContentAssem(), INowListFragmentPanel {
    /**
     * Built in init from the NowPageViewModel class key; read by isLoadingMore and updated by
     * onNodeShow/onNodeHide.
     */
    private val pageVM: AssemVMLazy
    val hoxNodeTag: String
        get() = ""

    val lifecycleCallback = NowListLifecycleCallback(this)

    private val listHolder: Lazy<AbilityStateHolder?> =
        StoreLazyValue(PlayerStoreProvider(this))

    /**
     * Looked up under the same "now_feed_hierarchy_data_key" as the loading slot assem, so both
     * see the same HierarchyData and cell.
     */
    private val hierarchyData = SupervisorDataLazy(
        checkSupervisorPrepared(),
        SupervisorDataGetter(this, HierarchyData::class.java, "now_feed_hierarchy_data_key")
    )

    val dataHolder = lazy(DataHolderFactory(this))

    init {
        val vmClass = NowPageViewModel::class
        pageVM = AssemVMFactory.create(
            this,
            AssemVMFactory.keyOf(this, vmClass),
            AssemVMScope,
            DefaultVMArgs,
            PageVMClassKey(vmClass),
            PageVMInitializer,
            null,
            true
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        val listNodeTag = getListNodeTag()
        if (listNodeTag != null) {
            val currentActivity = FragmentUtils3.getFragment(this)?.activity
            currentActivity?.let {
                Hox.Companion.of(it).unregisterNode(listNodeTag, this)
                // The mute state is only removed when a fragment and activity are still reachable;
                // otherwise it stays in the player store.
                listHolder.value?.remove(MuteStateValue::class.java)
            }
        }
        FragmentUtils3.getFragment(this)?.let {
            AbilityLocator.unregister(
                AbilityScopes.of(it, null),
                NowListAbility::class.java,
                null
            )
        }
        // Matches the register call in onViewCreated, which is skipped when no activity was found.
        ActivityTracker3.unregister(lifecycleCallback)
    }

    override fun onResume() {
        super.onResume()
        // A tagged list registers its node with Hox in registerHoxListener, so only the untagged
        // case adds the cell to the visible set here.
        if (getListNodeTag() == null) {
            getCurrentCell()?.let {
                NowCellRegistry.visibleCells.value.add(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (getListNodeTag() == null) {
            getCurrentCell()?.let {
                NowCellRegistry.visibleCells.value.remove(it)
            }
        }
    }

    fun getCurrentCell(): NowCell? {
        // Returns null after destruction so no caller reaches into supervisor data that belongs to
        // a dead assem.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return null
        return (hierarchyData.value as HierarchyData).cell
    }

    override fun getRecycledViewPool(): RecyclerView.RecycledViewPool? = null

    override fun getAdapter(): PowerListView {
        return getListAdapter()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        EventBus.getDefault().register(this)
        // The spread passes each class from getCellClasses as its own vararg element.
        getListAdapter().registerCells(*getCellClasses())
        // 生命周期监听
        FragmentUtils3.getActivity(this)?.let {
            // The callback is keyed by the activity's hash code.
            ActivityTracker3.register(it.hashCode(), lifecycleCallback)
        }
    }

    override fun isLoadingMore(): Boolean {
        // Gives false when the state is not a NowListState or loadMore is null; otherwise it gives
        // the stored Boolean.
        val loadMore = (pageVM.value.state as NowListState?)?.loadMore
        return loadMore != null && loadMore.value as Boolean
    }

    override fun onDataEmpty() {

    }

    override fun registerHoxListener() {
        super.registerHoxListener()
        val listNodeTag = getListNodeTag()
        if (listNodeTag != null) {
            val currentActivity = FragmentUtils3.getFragment(this)?.activity
            if (currentActivity != null) {
                Hox.Companion.of(currentActivity).registerNode(listNodeTag, this)

                // The mute state is stored under its own class as the key, which is the key
                // onDestroy removes.
                listHolder.value?.put(
                    MuteStateValue::class.java,
                    MuteStateValue(currentActivity, listNodeTag)
                )
            }
        }
        FragmentUtils3.getFragment(this)?.let {
            // The panel itself is published as NowListAbility in its fragment's scope, for lookup
            // by other code in that scope.
            AbilityLocator.register(
                AbilityScopes.of(it, null),
                this,
                NowListAbility::class.java,
                null,
                null
            )
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onJsBroadCastEvent(event: JsBroadcastEvent) {
        try {
            // Only "videoReportSuccess" broadcasts go further; null params make the comparison
            // false.
            if (event.params?.let { JSONObjectProtectorUtils.getString(it, "eventName") } == "videoReportSuccess") {
                var objectId: String? = null
                event.params?.let { params ->
                    JSONObjectProtectorUtils.getJSONObject(params, "data")?.let {
                        objectId = JSONObjectProtectorUtils.getString(it, "object_id")
                    }
                }
                // With no current aweme the id is empty, so the isNotEmpty check blocks the toast
                // even when object_id is also empty or missing.
                val reportAwemeId = AwemeResolver.getCurrentAweme()?.aid ?: ""
                AnalyticsLogger3.d(
                    getLogTag(),
                    "onJsBroadCastEvent get object_id is $objectId, reportAwemeId is $reportAwemeId"
                )
                // For example, object_id "123" with current aid "123" shows the success toast, and
                // aid "456" shows nothing.
                if (StringChecks.isNotEmpty(reportAwemeId) && reportAwemeId == objectId) {
                    val toast = ToastBuilder(getAssemView())
                    toast.setText(R.string.video_product_report_success_toast)
                    toast.show()
                }
            }
        } catch (e: JSONException) {
        }
    }

    fun onNodeShow(bundle: Bundle?) {
        FragmentUtils3.getFragment(this)?.let {
            it.userVisibleHint = true
        }
        // The reducer marks the page as shown in NowPageViewModel's state; onNodeHide applies the
        // opposite one.
        pageVM.value.setState(ShowTrueStateReducer())
        getCurrentCell()?.let {
            NowCellRegistry.visibleCells.value.add(it)
        }
    }

    fun onNodeHide(bundle: Bundle?) {
        FragmentUtils3.getFragment(this)?.let {
            it.userVisibleHint = false
        }
        pageVM.value.setState(ShowFalseStateReducer())
        getCurrentCell()?.let {
            NowCellRegistry.visibleCells.value.remove(it)
        }
    }

    /**
     * Each class returned here is registered on the adapter in onViewCreated.
     */
    abstract fun getCellClasses(): Array<Class<out PowerCell<*>>>

    abstract fun getListViewModel(): AssemListViewModel<*, ListItem, *>
    abstract fun getListAdapter(): PowerListView
    abstract fun getPageDataProvider(): FeedPageDataProvider
    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout
    abstract fun getLogTag(): String
}
