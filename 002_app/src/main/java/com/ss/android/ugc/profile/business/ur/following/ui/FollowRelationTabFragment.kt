/*
 * Builds the relation screen for a profile: a tab pager whose tabs can be mutual, following,
 * follower, the Muf list and suggestions, chosen from the fragment arguments, whether the profile
 * is the signed-in account, and experiment switches. onViewCreated reads the arguments and the
 * user from RelationUserHolder, then appends each tab to three parallel lists (fragments,
 * tabTitles, tabKeys) that the adapter and every later lookup share by index. It then selects the
 * starting tab and subscribes to one of two view models, chosen by RelationDisplayConfig. Count
 * fields filled from the user, the account service and the relation observables are written into
 * the tab titles by updateTabTitles. onPageSelected logs tab changes and tells child pages whether
 * they are selected.
 */
package com.ss.android.ugc.profile.business.ur.following.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.arch.JediBaseFragment
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.experiment.FollowAddRedDotShowSceneExp
import com.ss.android.ugc.aweme.following.ui.BaseRelationFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friends.service.RouteAddFriendsPageService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.ffp.FindFriendsPageArg
import com.ss.android.ugc.aweme.relation.muflist.MufPageTrackInfo
import com.ss.android.ugc.aweme.relation.mutual.IMutualRelationService
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationState
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationTabViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.RelationTabViewModel
import helpers.AccountService
import helpers.AccountUserService
import helpers.ActivityHostBinder
import helpers.AddFriendsEntrySelector
import helpers.AddFriendsRedDotManager
import helpers.AliasNameExperiment
import helpers.AliasNameStore
import helpers.AppContextProvider
import helpers.AssemDisposable
import helpers.AssemReceiver
import helpers.AssemState
import helpers.AssemSubscribeHelper
import helpers.AssemSubscriptionConfig
import helpers.AssemVMDefaults
import app.ui.AssemVMLazyFactory
import helpers.AttrResolver
import helpers.ContextLogger
import helpers.CoroutineLauncher
import helpers.CountFormatter
import helpers.DefaultStateInitializer
import helpers.DefaultVMScope
import helpers.DensityUtils
import helpers.DimensionUtils
import app.ui.DispatcherProvider
import helpers.ErrorReporter
import helpers.EventLogger
import helpers.EventParams3
import helpers.ExperimentManager
import helpers.FeatureFlags9
import app.ui.FeatureToggles2
import helpers.FindFriendsEntryType
import app.ui.FollowRelationAuthCoroutine
import helpers.FragmentFactoryProducer
import helpers.FragmentHostProducer
import helpers.FragmentLifecycleProducer
import helpers.FragmentReceiverProducer
import helpers.FragmentStoreProducer
import helpers.HostVMScope
import app.ui.InlineNoticeHelper
import helpers.ItemDisplayAware
import helpers.JediAddFriendsEntrySelector
import helpers.JediRecommendCountSelector
import app.ui.JediSubscribeHelper
import helpers.JediSubscriptionConfig
import helpers.JediUserCountsSelector
import helpers.LifecycleHolder
import helpers.LogConfig
import helpers.LogModule
import app.ui.MaskType
import app.ui.MufRelationType
import helpers.MufTabFirstExperiment
import app.ui.NavbarScrollCallback
import helpers.NumberFormatter
import helpers.OthersSuggestedListConfig
import app.ui.PageChangeListener
import helpers.PageDebugChecker
import app.ui.ParamBuilder
import helpers.ReceiverFunction3
import helpers.ReceiverFunction4
import helpers.ReceiverFunction5
import helpers.ReceiverFunction6
import helpers.ReceiverHolder
import helpers.RecommendCountSelector
import helpers.RedDotScene
import app.ui.RelationDisplayConfig
import helpers.RelationExperimentConfig
import helpers.RelationPagerAdapter
import helpers.RelationServiceProvider
import helpers.RelationTabActions
import helpers.RelationTabArgumentsAcceptor
import helpers.RelationTabPage
import app.ui.RelationTabPresenter
import helpers.RelationUserHolder
import helpers.SecurityHelper
import helpers.SelfInlineSkyLightCountTest
import helpers.SelfVMScope
import helpers.StableFriendsListConfig
import helpers.StateProperty
import app.ui.StringUtils4
import helpers.SubscriptionConfigs
import helpers.SuggestedListSettings
import app.ui.TabContainer
import app.ui.TabPager
import helpers.TabStateStore
import helpers.ThemeResolver
import helpers.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import helpers.Tuple5
import app.ui.UserCheck
import helpers.UserCountsSelector
import app.ui.ViewMaskHelper
import helpers.ViewModelHostActivity
import helpers.ViewUtils
import online.lihon.tiktok.R

/**
 * Implements the Assem receiver contract itself: the overrides below make this fragment its own
 * lifecycle owner and receiver, with no host view model, and forward every subscribe variant to
 * AssemSubscribeHelper.
 */
class FollowRelationTabFragment : JediBaseFragment(), NavbarScrollCallback, PageChangeListener, View.OnClickListener,
    ItemDisplayAware {

    /**
     * Memo for getActiveViewModel. It is filled on first use and stays set for the fragment's
     * life; onDestroyView does not clear it.
     */
    @JvmField
    var cachedViewModel: ViewModel? = null

    /**
     * Title text view, looked up from the current view hierarchy in onViewCreated and dropped in
     * onDestroyView.
     */
    @JvmField
    var titleView: TuxTextView? = null

    /**
     * View caches filled lazily by the matching getters. onDestroyView nulls them so the next view
     * hierarchy is queried again instead of holding views from a destroyed one.
     */
    @JvmField
    var cachedViewPager: TabPager? = null

    @JvmField
    var cachedTabLayout: TabContainer? = null

    @JvmField
    var cachedMenuIcon: TuxIconView? = null

    @JvmField
    var cachedAddFriendsIcon: TuxIconView? = null

    /**
     * Assigned in onViewCreated. updateTabTitles and onPageSelected read it, so calling them
     * before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: RelationPagerAdapter

    /**
     * True when the uid argument matches the signed-in account id. It gates the Muf tab, the
     * add-friends icon, suggestion rules and the red-dot notice.
     */
    @JvmField
    var isSelf: Boolean = false

    @JvmField
    var userId: String? = null

    @JvmField
    var user: User? = null

    @JvmField
    var relationType: String? = null

    /**
     * Counts shown in tab titles. onViewCreated and onResume copy them from the user snapshot, and
     * refreshUserCounts overwrites fansCount from the account.
     */
    @JvmField
    var followingCount: Int = 0

    @JvmField
    var fansCount: Int = 0

    @JvmField
    var friendCount: Int = 0

    /**
     * Only read when the profile belongs to someone else. A non-empty list in either of these two
     * fields adds the mutual tab.
     */
    @JvmField
    var mutualUserList: ArrayList<String>? = null

    @JvmField
    var mutualSecUserList: ArrayList<String>? = null

    /**
     * The event types homepage_hot and homepage_friends set isHomepageEvent.
     */
    @JvmField
    var eventType: String? = null

    /**
     * When set, following and follower titles carry no count, and onResume skips updateTabTitles.
     */
    @JvmField
    var isHomepageEvent = false

    /**
     * Index of the tab last selected, kept in step by onViewCreated and onPageSelected.
     * onDestroyView reads it to tell whether the following tab was showing.
     */
    @JvmField
    var currentPageIndex = 0

    /**
     * Ensures enter_mutual_friends_list is logged at most once per fragment instance, on the first
     * non-initial selection of the friends tab.
     */
    @JvmField
    var mutualListTracked = false

    /**
     * A negative value routes getActiveViewModel through legacyTabLazy, which bypasses the cache
     * and the RelationDisplayConfig choice.
     */
    @JvmField
    val viewModelScopeFlag: Int = FeatureFlags9.relationTabMode

    /**
     * The first onPageSelected call after setup is treated as the programmatic initial selection.
     * It logs no change_relation_tab event and only clears this flag.
     */
    @JvmField
    var isFirstSelection = true

    /**
     * Parallel to tabTitles and tabKeys: entry i in each of the three lists describes the same
     * tab, so every add* method appends to all three together.
     */
    @JvmField
    val fragments: MutableList<Fragment> = ArrayList()

    @JvmField
    val tabTitles: MutableList<String> = ArrayList()

    @JvmField
    val tabKeys: MutableList<String> = ArrayList()

    /**
     * A fragment-scoped ViewModelProvider lookup keyed by the class name, so repeated calls return
     * the same instance while the fragment's store lives.
     */
    @JvmField
    val followTabVmLazy: Lazy<FollowRelationTabViewModel> = FollowRelationTabViewModel::class.let { viewModelClass ->
        lazy { ViewModelProvider(this).get(viewModelClass.java.name, viewModelClass.java) }
    }

    /**
     * Delegated Assem view model. The scope object picks how the store, factory, lifecycle, host
     * and receiver producers are built; a scope not matched by any branch throws
     * IllegalArgumentException on first access.
     */
    val followRelationTabAssemViewModel: RelationTabViewModel by run {
        val scope: Any = DefaultVMScope.INSTANCE
        val viewModelClass = RelationTabViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = RelationTabArgumentsAcceptor.INSTANCE
        when {
            // Default scope: every producer is built from this fragment, and state starts from
            // DefaultStateInitializer.
            scope == DefaultVMScope.INSTANCE -> AssemVMLazy(
                AssemVMDefaults.viewModelClassOf(this, viewModelClass),
                keyFactory,
                DefaultStateInitializer(),
                FragmentStoreProducer(this, true),
                FragmentFactoryProducer(this, true),
                { this },
                argumentsAcceptor,
                FragmentLifecycleProducer(this, true),
                FragmentHostProducer(this, true),
                FragmentReceiverProducer(this, true)
            )
            // Host scope: creation is handed to AssemVMLazyFactory with this fragment and the
            // scope, with no initializer or producers passed.
            scope is HostVMScope -> AssemVMLazyFactory.create(
                this,
                scope,
                AssemVMDefaults.viewModelClassOf(this, viewModelClass),
                keyFactory,
                { this },
                argumentsAcceptor,
                null,
                null,
                null
            )
            // Self scope: the store and factory come from AssemVMDefaults for this fragment, and
            // the lifecycle, host and receiver producers are built with false.
            scope == SelfVMScope.INSTANCE -> AssemVMLazy(
                AssemVMDefaults.viewModelClassOf(this, viewModelClass),
                keyFactory,
                DefaultStateInitializer(),
                AssemVMDefaults.storeProducer(this),
                AssemVMDefaults.factoryProducer(this),
                { this },
                argumentsAcceptor,
                FragmentLifecycleProducer(this, false),
                FragmentHostProducer(this, false),
                FragmentReceiverProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Created only when viewModelScopeFlag is negative; otherwise null. getActiveViewModel
     * dereferences it only under that same condition, so the !! there holds.
     */
    @JvmField
    val legacyTabLazy: Lazy<RelationTabActions>? = if (viewModelScopeFlag < 0) {
        lazy<RelationTabActions> { followRelationTabAssemViewModel }
    } else null

    /**
     * This fragment is both the lifecycle owner and the receiver for Assem subscriptions. The
     * host-side values are null because no host view model is used.
     */
    override val ownLifecycleOwner: LifecycleOwner?
        get() = this

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleHolder?
        get() = this

    override val actualReceiver: AssemReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<AssemReceiver>?
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val receiverForHostVM: AssemReceiver?
        get() = null

    /**
     * Default for unique-only delivery. The user-count subscription in onViewCreated passes its
     * own config with setUniqueOnly(false).
     */
    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Looks the fragment up by the pager tag of the slot it is about to fill (index
     * fragments.size). After recreation, the instance the FragmentManager restored is reused
     * instead of a second copy being built. The creation callback refreshes every tab title.
     */
    fun addMufTab() {
        val mufFragment = childFragmentManager.findFragmentByTag(getPagerFragmentTag(R.id.viewpager, fragments.size))
            ?: RelationTabPresenter.createMufFragment(
                MufRelationType.TT_RELATION_PAGE,
                MufPageTrackInfo("relation_tab", "relation_tab"),
                -1
            ) {
                updateTabTitles()
            }
        fragments.add(mufFragment)
        tabTitles.add("${activity?.resources?.getString(2131835775)} ${CountFormatter.format(friendCount)}")
        tabKeys.add("muf_user")
    }

    /**
     * Lazily found in the current view. It returns null while there is no view, and the result is
     * cached until onDestroyView.
     */
    val addFriendsIcon: TuxIconView?
        get() {
            if (cachedAddFriendsIcon == null) {
                cachedAddFriendsIcon = view?.findViewById(R.id.afj)
            }
            return cachedAddFriendsIcon
        }

    val menuIcon: TuxIconView?
        get() {
            if (cachedMenuIcon == null) {
                cachedMenuIcon = view?.findViewById(R.id.bs7)
            }
            return cachedMenuIcon
        }

    // The Jedi or Assem view model, depending on the experiment, seen through the shared tab actions
    fun getActiveViewModel(): RelationTabActions {
        // With a negative flag the Assem model is always returned, whatever RelationDisplayConfig
        // says.
        if (viewModelScopeFlag < 0) {
            return legacyTabLazy!!.value
        }
        // The choice between the two models is made once and cached. withCurrentState and
        // onViewCreated consult RelationDisplayConfig on each call instead.
        var model = cachedViewModel
        if (model == null) {
            model = if (RelationDisplayConfig.useAssemViewModel()) {
                followRelationTabAssemViewModel
            } else {
                followTabVmLazy.value
            }
            cachedViewModel = model
        }
        // Both candidate models must implement RelationTabActions, or this cast throws
        // ClassCastException.
        return model as RelationTabActions
    }

    val tabLayout: TabContainer?
        get() {
            if (cachedTabLayout == null) {
                cachedTabLayout = view?.findViewById(R.id.y45)
            }
            return cachedTabLayout
        }

    val viewPager: TabPager?
        get() {
            if (cachedViewPager == null) {
                cachedViewPager = view?.findViewById(R.id.viewpager)
            }
            return cachedViewPager
        }

    /**
     * Acts only when the shown profile is the signed-in account, and reads from the account's
     * current user rather than the user snapshot. Only the fan or follower count is refreshed,
     * chosen by UserCheck, and it is written back into the snapshot so later onResume calls see
     * it. Following and friend counts are left unchanged here.
     */
    fun refreshUserCounts() {
        val curUser = (AccountService.userService() as AccountUserService).curUser
        if (userId == curUser.uid) {
            val count = if (UserCheck.showsFansCount(curUser)) {
                curUser.fansCount
            } else {
                curUser.followerCount
            }
            fansCount = count
            user?.setFollowerCount(count)
            ErrorReporter.log(
                Log.INFO,
                "FollowRelationTabFragment",
                " user: {  uid: ${curUser.uid}, following_count: ${curUser.followingCount}, follower_count: ${curUser.followerCount} } time: ${System.currentTimeMillis()}"
            )
            updateTabTitles()
        }
    }

    /**
     * The icon is visible only on the account's own profile with the add-friends toggle on; in
     * every other case it is GONE.
     */
    fun updateAddFriendsVisibility() {
        if (isSelf && FeatureToggles2.INSTANCE.isAddFriendsEntryEnabled()) {
            ViewUtils.setVisibility(addFriendsIcon, View.VISIBLE)
            return
        }
        ViewUtils.setVisibility(addFriendsIcon, View.GONE)
    }

    /**
     * Rewrites titles in place on the existing tab views. Following and follower tabs are found by
     * fragment type in the adapter, and the Muf tab by its key. Mutual and suggestion titles are
     * not touched. Each title is a label, a space and NumberFormatter.formatCount of the matching
     * count field.
     */
    fun updateTabTitles() {
        tabLayout?.getTabAt(
            pagerAdapter.fragments.indexOfFirst { fragment ->
                fragment is FollowingRelationFragment
            }
        )?.customView?.let {
            it as? TextView
        }?.let {
            it.text = "${AppContextProvider.getApplication().getString(R.string.kda)} ${
                NumberFormatter.formatCount(1, followingCount, "-")
            }"
        }

        tabLayout?.getTabAt(
            pagerAdapter.fragments.indexOfFirst { fragment ->
                fragment is FollowerRelationFragment
            }
        )?.customView?.let {
            it as? TextView
        }?.let {
            it.text = "${AppContextProvider.getApplication().getString(2131840100)} ${
                NumberFormatter.formatCount(1, fansCount, "-")
            }"
        }

        tabLayout?.getTabAt(
            tabKeys.indexOf("muf_user")
        )?.customView?.let {
            it as? TextView
        }?.let {
            it.text = "${AppContextProvider.getApplication().getString(2131835775)} ${
                NumberFormatter.formatCount(1, friendCount, "-")
            }"
        }

        ContextLogger.INSTANCE.module(LogModule.RELATION_LISTS).info(
            "FollowRelationTabFragment",
            "updateTitle - isSelf $isSelf, following count $followingCount, follower count $fansCount, friend count $friendCount"
        )
    }

    /**
     * The view references are cleared after super so getters re-query the next view. The red-dot
     * scene is reported only on the own profile with the show-scene experiment on, when the tab
     * last selected was following; the bounds check keeps ListProtector.get in range.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        titleView = null
        cachedViewPager = null
        cachedTabLayout = null
        cachedMenuIcon = null
        cachedAddFriendsIcon = null
        if (FollowAddRedDotShowSceneExp.showSceneEnabled.value && isSelf) {
            if (currentPageIndex < tabKeys.size && ListProtector.get(tabKeys, currentPageIndex) == "following_relation") {
                AddFriendsRedDotManager.INSTANCE.onSceneChanged(null, RedDotScene.BACK_FROM_FOLLOW_LIST)
            }
        }
    }

    /**
     * The page is marked resumed for debugging only when it is not hosted on the main page.
     */
    override fun onResume() {
        if (PageDebugChecker.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            LogConfig.markPageResumed(FollowRelationTabFragment::class.java.name)
        }
        super.onResume()
        // Reloads counts from the user snapshot, which refreshUserCounts may have updated since,
        // before redrawing titles.
        user?.let {
            followingCount = it.followingCount
            fansCount = if (UserCheck.showsFansCount(it)) it.fansCount else it.followerCount
            friendCount = it.friendCount
        }
        // Homepage-event titles are plain labels without counts, so they are not rewritten.
        if (!isHomepageEvent) {
            updateTabTitles()
        }
    }

    /**
     * Reuses a restored fragment at the next pager slot when one exists. The fragment receives
     * this fragment's own arguments bundle.
     */
    fun addFollowerTab() {
        val followerFragment = childFragmentManager.findFragmentByTag(getPagerFragmentTag(R.id.viewpager, fragments.size))
            ?: FollowerRelationFragment()
        followerFragment.arguments = arguments

        fragments.add(followerFragment)
        // Homepage events get a bare label; other events get the label followed by
        // CountFormatter.format(fansCount).
        if (isHomepageEvent) {
            tabTitles.add(AppContextProvider.getApplication().getString(R.string.kcg))
        } else {
            tabTitles.add("${AppContextProvider.getApplication().getString(2131840100)} ${CountFormatter.format(fansCount)}")
        }
        tabKeys.add("follower_relation")
    }

    /**
     * Same reuse and title rules as addFollowerTab, keyed following_relation and counted from
     * followingCount.
     */
    fun addFollowingTab() {
        val followingFragment = childFragmentManager.findFragmentByTag(getPagerFragmentTag(R.id.viewpager, fragments.size))
            ?: FollowingRelationFragment()
        followingFragment.arguments = arguments

        fragments.add(followingFragment)
        if (isHomepageEvent) {
            tabTitles.add(AppContextProvider.getApplication().getString(R.string.kda))
        } else {
            tabTitles.add("${AppContextProvider.getApplication().getString(R.string.kda)} ${CountFormatter.format(followingCount)}")
        }
        tabKeys.add("following_relation")
    }

    /**
     * Acts only for another user's profile with a positive count whose recommend reason contains a
     * <b> tag. It then replaces the title at index 0 both in tabTitles and on the live tab view.
     * For example, titleNum 5 gives the label plus CountFormatter.format(5).
     */
    fun updateRecommendTitle(titleNum: Int) {
        if (titleNum > 0 && !isSelf) {
            val currentUser = user
            if (currentUser != null && !TextUtils.isEmpty(currentUser.recommendReasonRelation) &&
                PatternProtector.compile("<b>").matcher(currentUser.recommendReasonRelation).find()
            ) {
                ListProtector.set(
                    tabTitles,
                    0,
                    "${AppContextProvider.getApplication().getString(2131829784)} ${CountFormatter.format(titleNum)}"
                )
                val titleTabView = tabLayout?.getTabAt(0)?.customView
                if (titleTabView is TextView) {
                    titleTabView.text = ListProtector.get(tabTitles, 0)
                }
            }
        }
    }

    /**
     * Chooses the model from RelationDisplayConfig on each call rather than from the
     * getActiveViewModel cache.
     */
    fun withCurrentState(block: (FollowRelationState) -> Unit) {
        if (RelationDisplayConfig.useAssemViewModel()) {
            AssemSubscribeHelper.withState(followRelationTabAssemViewModel) { state -> block(state) }
            return
        }
        withState(followTabVmLazy.value) { state -> block(state) }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }

        val id = v.id
        if (id == R.id.bs7) {
            withCurrentState { _ -> }
        } else if (id == R.id.afj) {
            // Page 0 maps to the following list, and any other page, including a mutual or Muf tab
            // at 0 or later, maps to fans.
            val friendsType = if (viewPager?.currentItem == 0) "following" else "fans"
            val arg = FindFriendsPageArg(false, 0, friendsType, "", FindFriendsEntryType.DEFAULT, null, 0, false, -1, null)
            val nm = ParamBuilder("personal_homepage", "find_friends_page", null)
            val clonedUser = user?.clone()
            // Navigation needs a context and is skipped without one, but the click event below is
            // still logged.
            context?.let {
                ServiceManager.get().getService(RouteAddFriendsPageService::class.java)
                    .openAddFriendsPage(it, arg, nm, clonedUser, false)
            }

            val params = EventParams3()
            params.put("enter_from", "relation_page")
            params.put("has_notice", "0")
            EventLogger.logEvent("click_add_friends", params.params)
        }
    }

    override fun onPageSelected(position: Int) {
        // A tab tagged from_click marks a tap rather than a swipe. The tag is cleared right away
        // so a later swipe to the same tab is reported as a slide.
        val byClick = tabLayout?.getTabAt(position)?.tag?.let {
            val fromClick = (it as? String)?.let { tag -> TextUtils.equals(tag, "from_click") } ?: false
            tabLayout?.getTabAt(position)?.tag = null
            fromClick
        } ?: false
        if (!isFirstSelection) {
            val page = getActiveViewModel().previousPage()
            // Falls back to the profile kind when the view model reports no valid previous page.
            val previousPage = if (StringUtils4.isValid(page)) {
                page
            } else {
                when {
                    isSelf -> "personal_homepage"
                    else -> "others_homepage"
                }
            }

            // Maps internal tab keys to event names; any unknown key gives an empty name.
            val tabName = when (ListProtector.get(tabKeys, position)) {
                "following_relation" -> "following"
                "follower_relation" -> "fans"
                "mutual_relation" -> "mutual"
                "suggest_user" -> "recommendation"
                "muf_user" -> "friends"
                "common_relation" -> "common_relation"
                else -> ""
            }

            val changeParams = EventParams3()
            changeParams.put("tab_name", tabName)
            changeParams.put("enter_method", if (byClick) "click" else "slide")
            changeParams.put("previous_page", previousPage)
            changeParams.put("to_user_id", user?.uid.orEmpty())
            EventLogger.logEvent("change_relation_tab", changeParams.params)

            // The friends-list entry event fires once per fragment instance. Its page_type is
            // authorize only when neither contact nor social authorization is granted.
            if (!mutualListTracked && tabName == "friends") {
                val provider = RelationServiceProvider.INSTANCE
                val pageType =
                    if (!provider.contactAuthorization().isAuthorized() &&
                        !provider.socialAuthorization().isAuthorized()
                    ) "authorize" else "normal"

                val mutualParams = EventParams3()
                mutualParams.put("tab_name", tabName)
                mutualParams.put("enter_method", if (byClick) "click" else "slide")
                mutualParams.put("enter_from", "relation_tab")
                mutualParams.put("previous_page", "personal_homepage")
                mutualParams.putInt(friendCount, "muf_cnt")
                mutualParams.put("page_type", pageType)
                EventLogger.logEvent("enter_mutual_friends_list", mutualParams.params)
                mutualListTracked = true
            }
        } else {
            isFirstSelection = false
        }

        // The visibility refresh and the following flag run on every selection, including the
        // first, so the view model always knows whether the following tab is current.
        updateAddFriendsVisibility()
        getActiveViewModel().setFollowingTabSelected(
            TextUtils.equals(ListProtector.get(tabKeys, position), "following_relation")
        )

        val adapter = pagerAdapter
        // subclassInitialized acts as a per-fragment selected flag, so only state changes fire
        // callbacks. Moving from tab 0 to tab 2 calls onPageUnselected on fragment 0 and
        // onPageSelected on fragment 2; the others are untouched.
        adapter.fragments.forEachIndexed { index, fragment ->
            if (fragment is BaseRelationFragment) {
                val selected = index == position
                if (selected != fragment.subclassInitialized) {
                    fragment.subclassInitialized = selected
                    if (selected) {
                        fragment.onPageSelected()
                    } else {
                        fragment.onPageUnselected()
                    }
                }
            }
        }
        // The newly selected page reloads only if it reports that it needs a refresh.
        val adapterFragments = adapter.fragments
        if (adapterFragments != null && adapterFragments.isNotEmpty() && position in 0..adapter.fragments.size &&
            ListProtector.get(adapter.fragments, position) is RelationTabPage
        ) {
            val page = ListProtector.get(adapter.fragments, position) as RelationTabPage
            if (page.needsRefresh()) {
                page.refresh()
            }
        }
        getActiveViewModel().setFollowerTabSelected(
            TextUtils.equals(ListProtector.get(tabKeys, position), "follower_relation")
        )
        currentPageIndex = position
    }

    /**
     * Builds the tag that a FragmentPagerAdapter gives the page at an index within the viewpager
     * container. The find-by-tag calls use it to reuse fragments restored after recreation.
     */
    fun getPagerFragmentTag(viewId: Int, index: Int): String {
        return "android:switcher:${R.id.viewpager}:$index"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are optional. Without them the uid, the relation type and the event type stay
        // null, and isHomepageEvent stays false.
        arguments?.let { arguments ->
            this.userId = arguments.getString("uid")
            this.relationType = arguments.getString("follow_relation_type")
            this.eventType = arguments.getString("com.ss.android.ugc.aweme.intent.extra.EVENT_TYPE")
            if (this.eventType == "homepage_hot" || this.eventType == "homepage_friends") {
                this.isHomepageEvent = true
            }
        }
        // TextUtils.equals treats two nulls as equal, so a missing uid with a null account id also
        // counts as self.
        this.isSelf = TextUtils.equals(this.userId, (AccountService.userService() as AccountUserService).curUserId)
        if (!isSelf) {
            arguments?.let { bundle ->
                mutualUserList = bundle.getStringArrayList("mutual_relation_user_list")
                mutualSecUserList = bundle.getStringArrayList("mutual_relation_sec_user_list")
            }
        }
        user = RelationUserHolder.user
        user?.let {
            followingCount = it.followingCount
            fansCount = if (UserCheck.showsFansCount(it)) {
                it.fansCount
            } else {
                it.followerCount
            }
            friendCount = it.friendCount
        }

        // A remark name wins over the nickname, and an alias, when the experiment is on and one
        // exists, wins over both.
        user?.let { user ->
            if (!TextUtils.isEmpty(SecurityHelper.getRemarkName(user))) {
                if (titleView == null) {
                    titleView = this.view?.findViewById(R.id.za1)
                }
                var title = SecurityHelper.getRemarkName(user)
                if (AliasNameExperiment.isEnabled()) {
                    AliasNameStore.getAliasName(user)?.let { title = it }
                }
                titleView?.text = title
            } else {
                if (titleView == null) {
                    titleView = this.view?.findViewById(R.id.za1)
                }
                var title = user.nickname
                if (AliasNameExperiment.isEnabled()) {
                    AliasNameStore.getAliasName(user)?.let { title = it }
                }
                titleView?.text = title
            }
        }

        fragments.clear()

        // Tab order built below: mutual (others only), then following and follower with the Muf
        // tab before or after them depending on the experiment, then suggestions.
        if (!isSelf && (!mutualUserList.isNullOrEmpty() || !mutualSecUserList.isNullOrEmpty())) {
            val mutualFragment = childFragmentManager.findFragmentByTag(getPagerFragmentTag(R.id.viewpager, fragments.size))
                ?: ServiceManager.get().getService(IMutualRelationService::class.java).createMutualRelationFragment()
            // The mutual fragment gets the same arguments bundle as the other tabs, so
            // user_info_scene is written into that shared bundle.
            mutualFragment.arguments = arguments
            mutualFragment.arguments?.putInt("user_info_scene", 1)

            fragments.add(mutualFragment)
            if (isHomepageEvent) {
                tabTitles.add(resources.getString(R.string.lz5))
            } else {
                // The badge shows the larger of the two list sizes; lists of 3 and 5 give 5, and a
                // null list counts as 0.
                val badge = maxOf(mutualUserList?.size ?: 0, mutualSecUserList?.size ?: 0)
                tabTitles.add(resources.getString(R.string.je5, badge))
            }
            tabKeys.add("mutual_relation")
        }

        // With the experiment on, the order is Muf, following, follower; with it off, following,
        // follower, Muf. Either way the Muf tab needs the own profile and the stable friends list
        // config.
        if (MufTabFirstExperiment.enabledLazy.value) {
            if (isSelf) {
                if (StableFriendsListConfig.isEnabled()) {
                    addMufTab()
                }
            }
            addFollowingTab()
            addFollowerTab()
        } else {
            addFollowingTab()
            addFollowerTab()
            if (isSelf) {
                if (StableFriendsListConfig.isEnabled()) {
                    addMufTab()
                }
            }
        }

        val configLazy = RelationExperimentConfig.configLazy
        // A null config means no suggestion tab. The own profile also needs
        // recommendFriendsInSelfSuggestedList equal to 1 and the personal suggested list not
        // disabled; other profiles need only the others-list switch to be on.
        val showSuggestTab = if (configLazy.value != null) {
            if (isSelf) {
                val config = configLazy.value
                if (config == null || config.recommendFriendsInSelfSuggestedList != 1) {
                    false
                } else {
                    SuggestedListSettings.get().disablePersonalHomePageSuggestedList == false
                }
            } else {
                !OthersSuggestedListConfig.isDisabled()
            }
        } else {
            false
        }

        if (showSuggestTab) {
            // Self profiles in the stable friends list groups with few friends get no suggestion tab
            val hideForStableFriends = isSelf &&
                listOf(3, 4).contains(
                    ExperimentManager.getInstance().getIntValue(31744, 2, "stable_friends_list_entrance", true)
                ) &&
                (AccountService.userService() as AccountUserService).curUser.friendCount <= 8
            // The threshold compares the account's friend count, not the shown user's: 8 friends
            // hides the tab and 9 shows it.
            if (!hideForStableFriends) {
                val recommendFragment = childFragmentManager.findFragmentByTag(getPagerFragmentTag(R.id.viewpager, fragments.size))
                    ?: SuggestRelationFragment()
                recommendFragment.arguments = arguments

                fragments.add(recommendFragment)
                tabTitles.add(activity?.resources?.getString(2131850986) ?: "")
                tabKeys.add("suggest_user")
            }
        }

        if (isSelf) {
            // On the own profile, the stored weak_guide_show_count is incremented once per view
            // creation when the experiment and helper are on and the following privacy setting is
            // missing or not 2. Missing privacy settings also increment it.
            if (SelfInlineSkyLightCountTest.showCountLazy.value > 0 && InlineNoticeHelper.isEnabled()) {
                val settings = ServiceManager.get().getService(IPrivacyService::class.java).getPrivacyUserSettings()
                if (settings != null) {
                    val followTab = settings.getSetting("following")
                    if (followTab == null || followTab.toInt() != 2) {
                        val count = InlineNoticeHelper.keva().getInt("weak_guide_show_count", 0)
                        InlineNoticeHelper.keva().storeInt("weak_guide_show_count", count + 1)
                    }
                } else {
                    val count = InlineNoticeHelper.keva().getInt("weak_guide_show_count", 0)
                    InlineNoticeHelper.keva().storeInt("weak_guide_show_count", count + 1)
                }
            }
        }

        // The adapter receives the same list objects this fragment keeps appending to, so tab
        // indexes in fragments, tabTitles and tabKeys match adapter positions.
        pagerAdapter = RelationPagerAdapter(childFragmentManager, fragments, tabTitles)
        viewPager?.adapter = pagerAdapter
        viewPager?.addOnPageChangeListener(this)
        // Keeps up to three pages on each side of the current one alive, so switching between
        // these few tabs does not rebuild them.
        viewPager?.offscreenPageLimit = 3

        // An exact key match wins. A suggestion request with no suggestion tab falls back to the
        // Muf tab if present, and anything else opens index 0. Keys following, follower and
        // muf_user with relationType suggest_user give 2.
        val targetIndex = when {
            relationType in tabKeys -> tabKeys.indexOf(relationType)

            relationType == "suggest_user" && tabKeys.contains("muf_user") -> tabKeys.indexOf("muf_user")

            else -> {
                0
            }
        }
        currentPageIndex = targetIndex
        // A nonzero target makes the pager report a selection that must not be logged, which this
        // flag absorbs. At index 0 there is no change to report, so the next real selection is
        // logged normally.
        isFirstSelection = targetIndex != 0
        viewPager?.currentItem = targetIndex

        (fragments.getOrNull(targetIndex) as? BaseRelationFragment)?.run {
            if (subclassInitialized != true) {
                subclassInitialized = true
                onPageSelected()
            }
        }

        // Every page except the starting one is told it is hidden.
        pagerAdapter.fragments.forEachIndexed { index, fragment ->
            if (fragment is RelationTabPage) {
                fragment.setHidden(index != targetIndex)
            }
        }
        updateAddFriendsVisibility()
        getActiveViewModel().setFollowingTabSelected(
            TextUtils.equals(ListProtector.get(tabKeys, targetIndex), "following_relation")
        )

        // The tab strip takes its background from a theme attribute when one resolves; otherwise
        // the layout's background stays.
        val tabColor = AttrResolver.resolveColor(R.attr.bx, ThemeResolver.themedContext(tabLayout?.context))
        if (tabColor != null) {
            tabLayout?.setBackgroundColor(tabColor)
        }
        tabLayout?.setCustomTabViewResId(R.layout.elp)
        tabLayout?.setAutoFillWhenScrollable(true)
        tabLayout?.setTabPadding(
            DensityUtils.roundToInt(DimensionUtils.dpToPx(12)),
            DensityUtils.roundToInt(DimensionUtils.dpToPx(12))
        )
        tabLayout?.setupWithViewPager(viewPager)

        tabLayout?.setOnTabClickListener(TabStateStore.INSTANCE)

        val tabCount = tabLayout?.tabCount ?: 0
        for (index in 0 until tabCount) {
            val tab = tabLayout?.getTabAt(index)
            ViewMaskHelper.applyMask(tab?.tabView, MaskType.ALPHA, 0f)
        }

        ViewUtils.setOnClickListener(menuIcon, this)
        ViewUtils.setOnClickListener(addFriendsIcon, this)

        // following_list only when the starting tab is following; any other starting tab, mutual
        // or suggestion included, sends follower_list.
        val listName = if (ListProtector.get(tabKeys, targetIndex) == "following_relation") {
            "following_list"
        } else {
            "follower_list"
        }
        // Runs on the background dispatcher within the fragment's lifecycleScope, so it is
        // cancelled with the fragment.
        CoroutineLauncher.launch(
            lifecycleScope,
            DispatcherProvider.background,
            null,
            FollowRelationAuthCoroutine(this, listName, null),
            2
        )

        // The repository name includes the signed-in account id, so each account keeps its own
        // is_my_self flag, overwritten on each view creation.
        Keva.getRepo("permission_dialog" + (AccountService.userService() as AccountUserService).curUserId)
            .storeBoolean("is_my_self", isSelf)

        ViewMaskHelper.applyMask(addFriendsIcon, MaskType.ALPHA, 0f)
        ViewMaskHelper.applyMask(menuIcon, MaskType.ALPHA, 0f)

        // Both branches wire the same three reactions: the recommend count updates the first
        // title, user counts re-read the account counts, and the add-friends entry state updates
        // the icon.
        if (RelationDisplayConfig.useAssemViewModel()) {
            val model = followRelationTabAssemViewModel

            AssemSubscribeHelper.selectSubscribeWithDefaults(
                this,
                model,
                RecommendCountSelector.INSTANCE,
                null,
                { _, count -> updateRecommendTitle(count) },
                6
            )

            // Not unique-only, so a repeated equal count still triggers refreshUserCounts.
            AssemSubscribeHelper.selectSubscribeWithDefaults(
                this,
                model,
                UserCountsSelector.INSTANCE,
                AssemSubscriptionConfig().apply {
                    setUniqueOnly(false)
                },
                { _, _ -> refreshUserCounts() },
                4
            )

            AssemSubscribeHelper.selectSubscribeWithDefaults(
                this,
                model,
                AddFriendsEntrySelector.INSTANCE,
                SubscriptionConfigs.unique(),
                { _, _ -> updateAddFriendsVisibility() },
                4
            )
        } else {
            val actor = followTabVmLazy.value

            JediSubscribeHelper.selectSubscribe(
                this,
                actor,
                JediRecommendCountSelector.INSTANCE
            ) { _, count ->
                updateRecommendTitle(count)
            }

            JediSubscribeHelper.selectSubscribeWithConfig(
                this,
                actor,
                JediUserCountsSelector.INSTANCE,
                JediSubscriptionConfig().apply {
                    // Also receives the current value on subscribe, so counts are refreshed once
                    // at setup.
                    uniqueOnly = false
                    receiveInitialValue = true
                }
            ) { _, _ ->
                refreshUserCounts()
            }

            JediSubscribeHelper.selectSubscribeWithConfig(
                this,
                actor,
                JediAddFriendsEntrySelector.INSTANCE,
                JediSubscriptionConfig().apply {
                    // A single delivery is requested for the add-friends entry state.
                    singleDelivery = true
                }
            ) { _, _ ->
                updateAddFriendsVisibility()
            }
        }

        // Both observers use this fragment as owner. A relation change re-reads counts from the
        // account, while a count change only redraws titles from the fields already held.
        val relationServiceProvider = RelationServiceProvider.INSTANCE
        relationServiceProvider.relationService().relationObservable.observe(this) { refreshUserCounts() }
        relationServiceProvider.relationService().countObservable().observe(this) { updateTabTitles() }
    }

    /**
     * Sets the view-tree owners on the inflated root so views inside it can find a lifecycle, a
     * view model store and a saved-state owner. It also binds the host activity when it is a
     * ViewModelHostActivity.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View? = ViewUtils.inflate(inflater, R.layout.ekh, container, false)
        // Any failure in this block is swallowed by runCatching, and the inflated view is returned
        // either way.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ViewModelHostActivity)
            }
        }
        return view
    }

    override fun <S : AssemState> subscribe(
        model: AssemViewModel<S>,
        config: AssemSubscriptionConfig<S>?,
        onError: ((Throwable) -> Unit)?,
        block: (AssemReceiver, S) -> Unit
    ): AssemDisposable {
        // Every subscribe variant forwards to AssemSubscribeHelper with this fragment as the
        // receiver.
        return AssemSubscribeHelper.subscribe(this, model, config, onError, block)
    }

    override fun <S : AssemState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: AssemSubscriptionConfig<Tuple1<A>>?,
        onError: ((Throwable) -> Unit)?,
        block: (AssemReceiver, A) -> Unit
    ): AssemDisposable {
        return AssemSubscribeHelper.selectSubscribe(this, model, prop1, config, onError, block)
    }

    override fun <S : AssemState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: AssemSubscriptionConfig<Tuple1<A>>?,
        onError: ((Throwable) -> Unit)?,
        block: (AssemReceiver, A) -> Unit
    ): AssemDisposable {
        return AssemSubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, block)
    }

    override fun <S : AssemState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: AssemSubscriptionConfig<Tuple2<A, B>>?,
        onError: ((Throwable) -> Unit)?,
        block: ReceiverFunction3<in AssemReceiver, in A, in B, Unit>
    ): AssemDisposable {
        // The two-property helper takes the model before the receiver and the properties last,
        // unlike the other variants.
        return AssemSubscribeHelper.selectSubscribeTwo(model, this, config, onError, block, prop1, prop2)
    }

    override fun <S : AssemState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: AssemSubscriptionConfig<Tuple3<A, B, C>>?,
        onError: ((Throwable) -> Unit)?,
        block: ReceiverFunction4<in AssemReceiver, in A, in B, in C, Unit>
    ): AssemDisposable {
        return AssemSubscribeHelper.selectSubscribeThree(this, model, prop1, prop2, prop3, config, onError, block)
    }

    override fun <S : AssemState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: AssemSubscriptionConfig<Tuple4<A, B, C, D>>?,
        onError: ((Throwable) -> Unit)?,
        block: ReceiverFunction5<in AssemReceiver, in A, in B, in C, in D, Unit>
    ): AssemDisposable {
        return AssemSubscribeHelper.selectSubscribeFour(this, model, prop1, prop2, prop3, prop4, config, onError, block)
    }

    override fun <S : AssemState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: AssemSubscriptionConfig<Tuple5<A, B, C, D, E>>?,
        onError: ((Throwable) -> Unit)?,
        block: ReceiverFunction6<in AssemReceiver, in A, in B, in C, in D, in E, Unit>
    ): AssemDisposable {
        return AssemSubscribeHelper.selectSubscribeFive(
            this, model, prop1, prop2, prop3, prop4, prop5, config, onError, block
        )
    }

    /**
     * Only onPageSelected reacts to paging. The scroll and navbar callbacks do nothing, and
     * onScrollEnd reports false.
     */
    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onScroll(scrollX: Int, scrollY: Int) = Unit

    override fun onScrollEnd(): Boolean = false

    override fun onScrolled(offsetX: Float, offsetY: Float) = Unit
}
