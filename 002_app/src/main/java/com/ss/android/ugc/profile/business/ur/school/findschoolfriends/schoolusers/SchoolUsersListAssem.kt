/*
 * Hosts the school users list, a PowerListView backed by SchoolUsersListViewModel, and serves as
 * the SchoolUsersAbility that other components reach through AbilityLocator. onParentSet attaches
 * it. onViewCreated registers the item cell, a scroll listener, an item decoration and the
 * EventBus subscription, and onDestroy undoes the listener, the subscription and the disposables.
 * Scrolling and callback registration both lead to notifyVisibleRange, which reports the visible
 * span to stateCallback. The view model's refresh signal is mirrored into listFlow for readers of
 * userRefresh.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.ContainerAbility
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolUsersAbility
import common.Ability
import common.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemVMFactory
import app.ui.BlockUserEvent
import app.ui.DslBuilderHolder
import common.FeatureFlags
import app.ui.InitialListState
import common.ListConfig
import app.ui.NoopComponentMarker
import app.ui.PowerListView
import common.Releasable
import common.SchoolUserItemDecoration
import common.SchoolUsersArgsAcceptor
import common.UserRefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.ui.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SchoolUsersListAssem : UIListContentAssem<SchoolUsersListViewModel>(),
    SchoolUsersAbility, AbilityProvider {
    val vm: SchoolUsersListViewModel by run {
        val vmClass = SchoolUsersListViewModel::class
        // Created lazily through AssemVMFactory, with a key lambda that returns the view model's
        // class name.
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            SchoolUsersArgsAcceptor.INSTANCE,
            null,
            true
        )
    }
    override fun getViewModel(): SchoolUsersListViewModel {
        return vm
    }

    /**
     * Uses SchoolUserLoadingCell as the loading cell and hides the footer.
     */
    override fun getListConfig(): ListConfig {
        return ListConfig().apply {
            this.loadingCellClass = SchoolUserLoadingCell::class.java
            this.showFooter = false
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    val lazyMode = FeatureFlags.lazyMode
    val recyclerViewLazy: Lazy<PowerListView>? = if (lazyMode < 0) {
        lazy {
            (requireContentView() as PowerListView).apply {
                setLifecycleOwner(this@SchoolUsersListAssem)
                itemAnimator = null
                clipToPadding = false
            }
        }
    } else {
        null
    }
    var cachedRecyclerView: PowerListView? = null
    var containerAbility: ContainerAbility? = null
    /**
     * Both paths apply the same setup. A negative lazyMode goes through Kotlin lazy; otherwise the
     * first read configures the content view and stores it in cachedRecyclerView. The content view
     * must be a PowerListView, or the cast throws.
     */
    override val listAssem: PowerListView
        get() {
            if (lazyMode < 0) {
                return recyclerViewLazy!!.value
            }
            var listView = cachedRecyclerView
            if (listView == null) {
                listView = (requireContentView() as PowerListView).apply {
                    setLifecycleOwner(this@SchoolUsersListAssem)
                    itemAnimator = null
                    clipToPadding = false
                }
                cachedRecyclerView = listView
            }
            return listView
        }
    /**
     * Both properties cast the current state to InitialListState, so reading them while the state
     * has any other type throws ClassCastException.
     */
    override val userPageRange: Pair<Int, Int>
        get() = (getViewModel().getState_2() as InitialListState).pageRange
    override val hasMoreUsers: Boolean
        get() = (getViewModel().getState_2() as InitialListState).hasMore


    override fun onParentSet() {
        AbilityLocator.attach(this)
    }

    override fun setUserLoading(loading: Boolean) {
        // LinearLayoutManager uses offset 0 so that item 0 sits flush at the top. Any other
        // manager just scrolls to position 0, and a null manager does nothing.
        when (val layout = listAssem.layoutManager) {
            is LinearLayoutManager -> {
                layout.scrollToPositionWithOffset(0, 0)
            }
            is RecyclerView.LayoutManager -> {
                layout.scrollToPosition(0)
            }
        }
    }


    override fun setUserLoadCallback(callback: ((Int, Int, Boolean) -> Unit)?) {
        stateCallback = callback
        // Posting when the list is attached gives the new callback the current range without
        // waiting for a scroll.
        if (listAssem.parent != null) {
            HandlerHook.viewPost(listAssem, Runnable { notifyVisibleRange() })
        }
    }

    // Reports the currently visible item range to the registered callback.
    private fun notifyVisibleRange() {
        // Reports nothing unless the layout manager is a LinearLayoutManager. With items 0 to 4 on
        // screen and more pages left, the callback receives (0, 4, true). An empty list yields -1
        // for both positions.
        val layoutManager = listAssem.layoutManager as? LinearLayoutManager ?: return
        stateCallback?.invoke(
            layoutManager.findFirstVisibleItemPosition(),
            layoutManager.findLastVisibleItemPosition(),
            hasMoreUsers
        )
    }

    var stateCallback: ((Int, Int, Boolean) -> Unit)? = null
    override val userSignal: StateFlow<*>
        get() = pageIndexFlow.asStateFlow()
    override val userRefresh: StateFlow<*>
        get() = listFlow.asStateFlow()
    var firstDisposable: Releasable? = null
    var secondDisposable: Releasable? = null
    /**
     * Starts at -1, and userSignal exposes it read-only.
     */
    val pageIndexFlow = MutableStateFlow<Any?>(-1)
    val listFlow = MutableStateFlow<Any?>(UserRefreshEvent.NONE)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        listAssem.registerCell(SchoolUserItemCell::class.java)
        // Copies each refresh value into listFlow for as long as lifecycleScope is active.
        lifecycleScope.launch {
            vm.refreshSignal.collect { listFlow.value = it }
        }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                notifyVisibleRange()
            }
        }
        listAssem.addOnScrollListener(listener)
        scrollListener = listener
        listAssem.addItemDecoration(SchoolUserItemDecoration())
        // The isRegistered check keeps EventBus from rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockUserEvent(event: BlockUserEvent) {
        // Events with no user or uid are ignored. Otherwise the view model removes the user from
        // its list by uid.
        event.user?.uid?.let { uid ->
            val model = getViewModel()
            model.withState { model.removeByUid(uid) }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        firstDisposable?.dispose()
        secondDisposable?.dispose()
        // Removing the listener stops scroll callbacks into this assem after it is destroyed.
        scrollListener?.run { listAssem.removeOnScrollListener(this) }
        scrollListener = null

    }

    var scrollListener: RecyclerView.OnScrollListener? = null
    var loaded = false


    override fun provideAbility(name: String): Ability? {
        // Returns this only when the name's hashCode equals a fixed value. Every other name gets
        // null.
        if (name.hashCode() != -235170859) {
            return null
        }
        return this
    }
}
