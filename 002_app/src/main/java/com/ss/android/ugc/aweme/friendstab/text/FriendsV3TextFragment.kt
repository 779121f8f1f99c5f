/*
 * Hosts the friends text page by inflating its layout, wiring the view tree owners and registering
 * itself with the ability locator so code in the FriendsFeedFragmentV3Scope can reach it as
 * IFriendsV3PageAbility. Two view models are created lazily for the fragment. Resume and pause
 * push enter and pause state actions into the page view model, and follow status updates from the
 * relation observable go as follow state actions to the event view model. onAttach configures auto
 * scroll from the arguments, with a reduced setup when the route path names history.
 * FriendsPerfTracker timings are set in onCreate and cleared in onDestroy, and the ability
 * registered in onViewCreated is removed in onDestroy.
 */
package com.ss.android.ugc.aweme.friendstab.text

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import shared.AbilityBinder
import app.ui.AbilityHost2
import shared.AbilityLoadListener
import shared.AbilityLocator
import app.ui.ActivityBinder
import shared.ActivityFactoryProducer
import shared.ActivityHost
import app.ui.ActivityRelationHost
import shared.ActivityStoreOwnerProducer
import shared.ActivityVMScope
import shared.AssemVMDefaults
import app.ui.AssemVMFactory
import app.ui.AutoScrollBinder
import app.ui.ContainerView
import app.ui.EnterStateAction
import shared.EventVMActivityProducer
import shared.EventVMFragmentProducer
import shared.EventVMHierarchyProducer
import shared.EventVMKeyFactory
import shared.EventVMStateProducer
import app.ui.FeedParam
import app.ui.FeedUiUtils
import app.ui.FollowStateAction
import app.ui.FragmentUtils2
import shared.FragmentVMScope
import shared.FriendsAbilityInitializer
import app.ui.FriendsPerfTracker
import shared.HierarchyVMLazy
import shared.HierarchyVMScope
import shared.HostArgumentsProducer
import shared.HostLifecycleProducer
import shared.HostSavedStateProducer
import app.ui.LifecycleHookInstaller
import shared.PageVMActivityProducer
import shared.PageVMFragmentProducer
import shared.PageVMHierarchyProducer
import shared.PageVMKeyFactory
import shared.PageVMStateProducer
import app.ui.PauseStateAction
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import shared.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3EventDispatchViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel
import com.ss.android.ugc.aweme.friendstab.ui.tab.IFriendsV3PageAbility
import com.ss.android.ugc.aweme.friendstab.ui.tab.scope.FriendsFeedFragmentV3Scope
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import online.lihon.tiktok.R

/**
 * Besides being a fragment, the class acts as the page ability, as the observer of follow status
 * changes in onChanged, and as the ability host and scope provider.
 */
class FriendsV3TextFragment : SAFTikTokFragment(), IFriendsV3PageAbility, Observer<Any?>, AbilityHost2, ScopeProvider {

    init {
        MS(LifecycleHookInstaller())
    }

    // View model lazies are built for the scope the fragment is hosted in
    private val friendsV3PageViewModel: FriendsV3PageViewModel by run {
        // The scope is fixed to FragmentVMScope, so the final branch is the one taken: the lazy
        // uses the fragment store and factory producers and passes false to the host lifecycle,
        // saved state and argument producers.
        val scope: Any = FragmentVMScope
        val viewModelClass = FriendsV3PageViewModel::class
        val keyFactory = PageVMKeyFactory(viewModelClass)
        val stateProducer = PageVMStateProducer
        val vmLazy: AssemVMLazy<FriendsV3PageViewModel>
        if (scope == ActivityVMScope) {
            vmLazy = AssemVMLazy(AssemVMDefaults.viewModelClassProducer(this, viewModelClass), keyFactory, AssemVMFactory(),
                ActivityStoreOwnerProducer(this, true), ActivityFactoryProducer(this, true), PageVMActivityProducer(this),
                stateProducer, HostLifecycleProducer(this, true), HostSavedStateProducer(this, true),
                HostArgumentsProducer(this, true))
        } else if (scope is HierarchyVMScope) {
            val producer = PageVMHierarchyProducer(this)
            vmLazy = HierarchyVMLazy.create(this, scope, AssemVMDefaults.viewModelClassProducer(this, viewModelClass),
                keyFactory, producer, stateProducer, null, null, null)
        } else {
            // Any scope other than the three handled kinds is rejected with
            // IllegalArgumentException when the property is set up.
            if (scope != FragmentVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            vmLazy = AssemVMLazy(AssemVMDefaults.viewModelClassProducer(this, viewModelClass), keyFactory, AssemVMFactory(),
                AssemVMDefaults.fragmentStoreOwnerProducer(this), AssemVMDefaults.fragmentFactoryProducer(this),
                PageVMFragmentProducer(this), stateProducer, HostLifecycleProducer(this, false),
                HostSavedStateProducer(this, false), HostArgumentsProducer(this, false))
        }
        vmLazy
    }

    private val eventVM: FriendsV3EventDispatchViewModel by run {
        // Built the same way as the page view model lazy, but with the event key factory, state
        // producer and producers; the fixed FragmentVMScope again selects the fragment branch.
        val scope: Any = FragmentVMScope
        val viewModelClass = FriendsV3EventDispatchViewModel::class
        val keyFactory = EventVMKeyFactory(viewModelClass)
        val stateProducer = EventVMStateProducer
        val vmLazy: AssemVMLazy<FriendsV3EventDispatchViewModel>
        if (scope == ActivityVMScope) {
            vmLazy = AssemVMLazy(AssemVMDefaults.viewModelClassProducer(this, viewModelClass), keyFactory, AssemVMFactory(),
                ActivityStoreOwnerProducer(this, true), ActivityFactoryProducer(this, true), EventVMActivityProducer(this),
                stateProducer, HostLifecycleProducer(this, true), HostSavedStateProducer(this, true),
                HostArgumentsProducer(this, true))
        } else if (scope is HierarchyVMScope) {
            val producer = EventVMHierarchyProducer(this)
            vmLazy = HierarchyVMLazy.create(this, scope, AssemVMDefaults.viewModelClassProducer(this, viewModelClass),
                keyFactory, producer, stateProducer, null, null, null)
        } else {
            if (scope != FragmentVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            vmLazy = AssemVMLazy(AssemVMDefaults.viewModelClassProducer(this, viewModelClass), keyFactory, AssemVMFactory(),
                AssemVMDefaults.fragmentStoreOwnerProducer(this), AssemVMDefaults.fragmentFactoryProducer(this),
                EventVMFragmentProducer(this), stateProducer, HostLifecycleProducer(this, false),
                HostSavedStateProducer(this, false), HostArgumentsProducer(this, false))
        }
        vmLazy
    }

    /**
     * The initializer runs only on the first read of abilityLazy.value, which happens in
     * getFriendsAbility.
     */
    private val abilityLazy = lazy(FriendsAbilityInitializer(this))

    override fun bindAbility(obj:Any?, cls:Class<*>?) {
        AbilityBinder.bind(this, obj, cls)
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(FriendsFeedFragmentV3Scope::class.java))
    }

    override fun getAbility(cls:Class<*>?): Any? {
        return null
    }

    /**
     * Each call returns a new list holding only FriendsFeedFragmentV3Scope, the same class that
     * checkParentScope passes to ScopeChecker.
     */
    override fun getParentScopes(): MutableList<Class<*>?> {
        val arrayList = ArrayList<Class<*>?>()
        arrayList.add(FriendsFeedFragmentV3Scope::class.java)
        return arrayList
    }

    override fun getScopes(): MutableList<Class<*>?> {
        val arrayList = ArrayList<Class<*>?>()
        arrayList.add(FriendsFeedFragmentV3Scope::class.java)
        return arrayList
    }
    
    /**
     * Matches the route_host_path argument case-sensitively. A path such as "friends/history/text"
     * gives true, while missing arguments or a missing key give false.
     */
    fun isHistoryRoute():Boolean {
        val arguments = arguments
        var contains = false
        if (arguments != null) {
            val string = arguments.getString("route_host_path")
            if (string != null) {
                contains = string.contains("history", false)
            }
        }
        return contains
    }

    override fun onDestroy() {
        // Undoes the registration made in onViewCreated, looking up the scope the same way so both
        // calls use the same key.
        AbilityLocator.removeAbility(FragmentUtils2.findScope(this, null), IFriendsV3PageAbility::class.java, null)
        // The tracker fields are shared, so they are zeroed here before the next page instance
        // sets enterTime again in onCreate.
        FriendsPerfTracker.enterTime = 0
        FriendsPerfTracker.resumeTime = 0
        FriendsPerfTracker.pauseTime = 0
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        val arguments = this.getArguments()
        val FriendsV3PageViewModel = friendsV3PageViewModel
        // This is the value that getEnterTime returns, and it is written with wall clock time
        // before the pause action is applied.
        FriendsV3PageViewModel.enterTime = System.currentTimeMillis()
        FriendsV3PageViewModel.setStateImmediate(PauseStateAction(arguments))
    }

    override fun onResume() {
        super.onResume()
        val arguments = this.getArguments()
        val FriendsV3PageViewModel = friendsV3PageViewModel
        // setStateImmediate applies the enter action with the current arguments every time the
        // fragment resumes, including the first time it is shown.
        FriendsV3PageViewModel.setStateImmediate(EnterStateAction(arguments))
    }

    override fun getFriendsAbility(): ContainerView {
        // Forces the lazy initializer on first use. The cast expects the initializer to produce a
        // ContainerView.
        return (abilityLazy.value as ContainerView)
    }

    override fun registerAbilityLoadListener(abilityLoadListener:AbilityLoadListener?) {
    }

    override fun unbindAbility(obj:Any?, cls:Class<*>?) {
        AbilityBinder.unbind(this, obj, cls)
    }

    override fun unregisterAbilityLoadListener(abilityLoadListener:AbilityLoadListener?) {
    }
    
    override fun getEnterTime(): Long {
        return friendsV3PageViewModel.enterTime
    }

    override fun onAttach(context:Context) {
        super.onAttach(context)
        // The scene name depends on the route and is written into the arguments before
        // AutoScrollBinder.bind and attach are called.
        val AutoScroll_SCENE = if (isHistoryRoute()) "SCENE_FRIENDS_V3_TEXT_HISTORY" else "SCENE_FRIENDS_V3_TEXT"
        val arguments = arguments
        if (arguments != null) {
            AutoScrollBinder.putSceneName(arguments, AutoScroll_SCENE)
        }
        AutoScrollBinder.bind(this)
        val autoScrollFeedParam = FeedParam()
        // Only non-history routes get aid, cid, like list ids and a detail nav model.
        if (!isHistoryRoute()) {
            // A missing id, cid or insertLikeIDs argument becomes "", so the non-null assertions
            // on these lines never throw. For example, with no arguments at all, all three values
            // are empty strings.
            autoScrollFeedParam.setAid((if (this.getArguments() == null || this.getArguments()!!.getString("id") == null) "" else this.getArguments()!!.getString("id"))!!)
            autoScrollFeedParam.setCid((if (this.getArguments() == null || this.getArguments()!!.getString("cid") == null) "" else this.getArguments()!!.getString("cid"))!!)
            autoScrollFeedParam.setLikeListIds((if (this.getArguments() == null || this.getArguments()!!.getString("insertLikeIDs") == null) "" else this.getArguments()!!.getString("insertLikeIDs"))!!)
            // Every field of the nav model is fixed except for the "friends_v3_text_post_detail"
            // label, so argument values never reach it.
            autoScrollFeedParam.setDetailFeedNavArgModel(DetailNavArgModel("", null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, "", null, null, "", "", "", 0, 0, false, null, null, false, false, false, false, 0.0f, 0, 0, 0.0f, 0.0f, null, null, false, false, false, null, false, false, null, false, false, null, null, null, null, null, null, null, null, null, null, "friends_v3_text_post_detail", null, null, null, null, false, null, null, null, null, null, null, null, false, null, 0, null, null, "", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, false, false, null, null))
        }
        // History routes always report the friends homepage as their source
        autoScrollFeedParam.setFrom(
            if (isHistoryRoute()) "homepage_friends" else (this.getArguments()?.getString("enter_from") ?: "text_detail_page")
        )
        // Uses the same choice as from: for a non-history route with enter_from "push", both
        // values are "push", and with no enter_from both are "text_detail_page".
        autoScrollFeedParam.setEventType(if (isHistoryRoute()) "homepage_friends" else (this.getArguments()?.getString("enter_from") ?: "text_detail_page"))
        autoScrollFeedParam.setPageType(31)
        autoScrollFeedParam.setEnterMethodValue("click")
        // Called last, so the param handed over already has every field this method sets.
        AutoScrollBinder.attach(this, autoScrollFeedParam)
    }

    override fun onChanged(obj:Any?) {
        // Values from the relation observable must be FollowStatus. Any other value fails the cast
        // before the event view model is touched.
        val followStatus = (obj as FollowStatus)
        val FriendsV3EventDispatchViewModel = eventVM
        FriendsV3EventDispatchViewModel.setState(FollowStateAction(followStatus))
    }
    
    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        // elapsedRealtime counts from boot and is not affected by wall clock changes, unlike the
        // currentTimeMillis value written in onPause.
        FriendsPerfTracker.enterTime = SystemClock.elapsedRealtime()
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null) {
            FeedUiUtils.setupStatusBar(activity)
        }
        // Makes this fragment available as IFriendsV3PageAbility in its scope until onDestroy
        // removes it.
        AbilityLocator.registerAbility(FragmentUtils2.findScope(this, null), this, IFriendsV3PageAbility::class.java, null, null)
        // The fragment is passed as both the lifecycle owner and the observer, so relation updates
        // arrive in onChanged.
        ActivityRelationHost.instance.get().getRelationObservable().subscribe(this, this)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup:ViewGroup?, savedInstanceState:Bundle?): View? {
        val inflate: View? = ViewUtils.inflate(inflater, R.layout.fragment_friends_v3_text, viewGroup, false)
        val casted2: View? = inflate as? View
        // A failure while setting the view tree owners or binding the activity is swallowed, and
        // the inflated view is still returned.
        runCatching {
            if (casted2 != null) {
                ViewTreeLifecycleOwner.set(casted2 as View, getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(casted2, this)
                casted2.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = getActivity()
                // When the activity does not implement ActivityHost, the safe cast gives null to
                // ActivityBinder.bind.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return casted2
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiM+ICo9LDHELIOSY4KC19PCA0PWEVOiwpJysgHnYYLDcnDjctLiI2JjE="
    }
}
