/*
 * Shows the school group list, registers itself as an ability, starts the first group load when
 * its view is created and calls loadMore when a scroll reaches the list's edge. Through EventBus
 * it takes successful campus group creation events, adds the new group as already joined and asks
 * the list to scroll to top. It also redraws the adapter whenever the shared JoinGroupViewModel's
 * createLiveData emits. The list view and that view model come either from lazies or from cached
 * fields, depending on lazyFieldMode. onDestroy undoes the registrations, observers, subscriptions
 * and scroll listener that the earlier steps set up.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups

import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.StateFlowFactory
import app.ui.Ability2
import app.ui.AbilityProvider
import app.ui.CoroutineLauncher
import app.ui.ContextUtils
import app.ui.EventSubscriber
import app.ui.NoopComponentMarker
import app.ui.DslBuilderHolder
import app.ui.AssemVMFactory
import app.ui.AbilityLocator
import app.ui.FlowKt2
import app.ui.Subscription2
import app.ui.PowerListView
import app.ui.ListConfig
import app.ui.GroupType
import app.ui.FeatureFlags52
import app.ui.GroupSelection
import app.ui.GroupCounted
import app.ui.GroupLoadStatus
import app.ui.PublicGroupCreateFinishEvent
import app.ui.GroupJoinStatus

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.profile.business.ur.school.datasource.CampusGroup
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.ContainerAbility
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolGroupsAbility
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.button.JoinGroupViewModel
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.cell.SchoolGroupLoadingCell
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.cell.SchoolGroupsItemCell
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.cell.SchoolGroupsTitleCell

import org.greenrobot.eventbus.EventBus

class SchoolGroupsListAssem :
    UIListContentAssem<SchoolGroupsListViewModel>(), SchoolGroupsAbility,
    AbilityProvider {

    @JvmField
    var containerAbility: ContainerAbility? = null

    @JvmField
    var listView: PowerListView? = null

    @JvmField
    var joinGroupViewModel: JoinGroupViewModel? = null

    @JvmField
    var createDisposable: Subscription2? = null

    @JvmField
    var refreshDisposable: Subscription2? = null

    /**
     * Stored by setLoadCallback; its first argument is passed as 0 and its second is the sum of
     * groupPage and groupCount.
     */
    @JvmField
    var loadCallback: ((isLoadMore: Int, total: Int, isFocusTabFriend: Boolean) -> Unit)? = null

    @JvmField
    var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Passed as the third callback argument and cleared to false right after that posted call.
     */
    @JvmField
    var pendingScroll = false

    // Below zero the list view, container ability and join view model are served from lazies
    @JvmField
    val lazyFieldMode = FeatureFlags52.lazyFieldMode

    /**
     * The view model is scoped to this assem and keyed by the class name of
     * SchoolGroupsListViewModel.
     */
    override val vm: SchoolGroupsListViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, SchoolGroupsListViewModel::class),
        NoopComponentMarker,
        DslBuilderHolder.instance,
        { SchoolGroupsListViewModel::class.java.name },
        { this },
        null,
        true
    )

    @JvmField
    val listViewLazy: LazyValue<PowerListView>? = if (lazyFieldMode < 0) LazyFactory.create {
        (findListView() as PowerListView).apply {
            setLifecycleOwner(this@SchoolGroupsListAssem)
            itemAnimator = null
            clipToPadding = false
        }
    } else null

    @JvmField
    val containerAbilityLazy: LazyValue<ContainerAbility?>? =
        if (lazyFieldMode < 0) LazyFactory.create { containerAbility } else null

    @JvmField
    val joinGroupViewModelLazy: LazyValue<JoinGroupViewModel?>? = if (lazyFieldMode < 0) LazyFactory.create {
        // Resolves the host activity from the context, so the view model is shared at activity
        // level; a null context or no host activity gives null.
        context?.let { ContextUtils.findHostActivity(it) }?.let {
            ViewModelProvider(it).get(JoinGroupViewModel::class.java)
        }
    } else null

    @JvmField
    val stateFlow = StateFlowFactory.create(GroupLoadStatus.INITIAL.value)

    @JvmField
    val signal = StateFlowFactory.create(GroupCounted)

    val model: JoinGroupViewModel?
        get() {
            // In lazy mode the lazy decides the value; otherwise the view model is looked up once
            // an activity exists and is then cached in joinGroupViewModel.
            if (lazyFieldMode < 0) {
                return joinGroupViewModelLazy!!.value
            }
            var model = joinGroupViewModel
            if (model == null) {
                val currentContext = context
                val activity = if (currentContext != null) ContextUtils.findHostActivity(currentContext) else null
                model = if (activity != null) {
                    ViewModelProvider(activity).get(JoinGroupViewModel::class.java)
                } else {
                    null
                }
                // A null result is stored too, but the null check above makes the next access
                // retry the lookup.
                joinGroupViewModel = model
            }
            return model
        }

    @EventSubscriber
    fun onPublicGroupCreateFinish(event: PublicGroupCreateFinishEvent) {
        // Only successful creations of campus groups reach the list; failed events and other group
        // types are ignored.
        if (event.success && event.groupType == GroupType.CAMPUS_GROUP.value) {
            event.groupInfo?.let { groupInfo ->
                val listViewModel = vm
                // The creator is already a member, so the new entry is built with IN_GROUP status
                // instead of waiting for a join.
                val joinStatus = GroupJoinStatus.IN_GROUP
                val group = CampusGroup(
                    groupInfo.conversationShortId,
                    groupInfo.conversationId,
                    groupInfo.coreInfo?.name,
                    groupInfo.coreInfo?.icon,
                    null,
                    groupInfo.memberCount,
                    groupInfo.coreInfo?.owner,
                    groupInfo.coreInfo?.desc,
                    joinStatus.value,
                    null,
                    null
                )
                val item = GroupSelection(group)
                listViewModel.withState { state -> listViewModel.addCreatedGroup(state, item) }
                listViewModel.setState { copy(scrollToTop = true) }
            }
        }
    }

    override fun onParentSet() {
        // Makes this assem's abilities reachable through AbilityLocator once it is attached to its
        // parent.
        AbilityLocator.registerAbilities(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val list = getRecyclerView()
        list.register(SchoolGroupsItemCell::class.java)
        list.register(SchoolGroupsTitleCell::class.java)
        // Launched in lifecycleScope, so the initial load is cancelled together with the owner's
        // lifecycle.
        CoroutineLauncher.launch(lifecycleScope, block = { vm.loadGroups() })
        val listener =
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // RecyclerView also reports a scroll of (0, 0) after layout changes, and
                    // returning early here keeps those from triggering a load.
                    if (dx == 0 && dy == 0) return
                    // With dy = 12 and the list already at its bottom, canScrollVertically(12) is
                    // false, so loadMore runs; it tests the edge in whichever direction the scroll
                    // moved.
                    if (!recyclerView.canScrollVertically(dy)) {
                        vm.loadMore()
                    }
                }
            }
        getRecyclerView().addOnScrollListener(listener)
        // Kept so onDestroy can detach the same listener instance.
        scrollListener = listener

        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onViewCreated from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Bound to this assem as lifecycle owner, and explicitly removed again in onDestroy.
        model?.createLiveData?.observe(this) {
            getRecyclerView().adapter?.notifyDataSetChanged()
        }
    }

    override fun groupPage(): Int {
        // Falls back to 0 when either groupInfo or myCnt is null; groupCount reads othersCnt the
        // same way.
        val info = vm.state.groupInfo
        if (info != null) {
            val myCnt = info.myCnt
            if (myCnt != null) {
                return myCnt
            }
        }
        return 0
    }

    override fun groupCount(): Int {
        val info = vm.state.groupInfo
        if (info != null) {
            val othersCnt = info.othersCnt
            if (othersCnt != null) {
                return othersCnt
            }
        }
        return 0
    }

    override fun setLoading(isLoading: Boolean) {
        // A LinearLayoutManager gets offset 0 so the first item lines up exactly with the top;
        // other managers only get scrolled to position 0.
        val layoutManager = getRecyclerView().layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        } else if (layoutManager != null) {
            layoutManager.scrollToPosition(0)
            return
        }
    }

    override fun setLoadCallback(loadCallback: (isLoadMore: Int, total: Int, isFocusTabFriend: Boolean) -> Unit) {
        this.loadCallback = loadCallback
        // The callback is always stored, but it is invoked only when the list has a parent. The
        // post defers the call, so with myCnt 2 and othersCnt 5 it later receives (0, 7,
        // pendingScroll).
        if (getRecyclerView().parent != null) {
            HandlerHook.viewPost(getRecyclerView(), Runnable {
                loadCallback.invoke(0, groupPage() + groupCount(), pendingScroll)
                pendingScroll = false
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        model?.createLiveData?.removeObservers(this)
        createDisposable?.dispose()
        refreshDisposable?.dispose()
        scrollListener?.let { getRecyclerView().removeOnScrollListener(it) }
        scrollListener = null
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem() = false

    override fun getStateFlow() = FlowKt2.asReadOnly(stateFlow)

    override fun provideAbility(abilityName: String): Ability2? {
        // Serves itself only for the one ability name whose hash matches this constant; every
        // other name gets null.
        if (abilityName.hashCode() != -1748301501) {
            return null
        }
        return this
    }

    override fun isGroupJoined(groupId: String?): Boolean {
        val listViewModel = vm
        // A null or empty id gives false; otherwise the id is added to joinedIdSet, and the result
        // of that add is returned.
        return if (!groupId.isNullOrEmpty()) listViewModel.joinedIdSet.add(groupId) else false
    }

    override fun getRecyclerView(): PowerListView {
        if (lazyFieldMode < 0) {
            return listViewLazy!!.value
        }
        var list = listView
        // The first call finds and configures the list view, and later calls reuse the cached
        // instance.
        if (list == null) {
            list = findListView() as PowerListView
            list.setLifecycleOwner(this)
            list.itemAnimator = null
            list.clipToPadding = false
            listView = list
        }
        return list
    }

    override fun getGroupSignal() = FlowKt2.asReadOnly(signal)

    override fun getListConfig(): ListConfig {
        val config = ListConfig()
        config.defaultLoadingCell = SchoolGroupLoadingCell::class.java
        // The built-in load-more is turned off, because further pages are requested by the scroll
        // listener in onViewCreated.
        config.canLoadMore = false
        return config
    }
}
