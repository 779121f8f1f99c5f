/*
 * Shows the page listing whom a user follows. It either shows a lock status when that user's
 * following list is hidden, or sets up the page: a notice for the signed-in user, the
 * relation-info state, tab subscriptions, an optional privacy tip and a list presenter tied to the
 * recycler view. View model handles are built as lazies in init and read through private getters.
 * Views are found by id on first use, cached in nullable fields and cleared in onDestroyView.
 * setUserVisibleHint, onResume and onPause all call tryFuckForUserVisibleHint, which uses
 * startTime to refresh the list after a long absence.
 */
package com.ss.android.ugc.profile.business.ur.following.ui

import app.ui.ActivityVMScope
import app.ui.ActualReceiver
import app.ui.AntiCrawlerEvent
import app.ui.AssemSubscriber
import app.ui.AssemVMHelper
import app.ui.BlockUserEvent
import app.ui.CacheDisposable
import app.ui.ContentContainerView
import app.ui.ContextHelper
import app.ui.CustomVMScope
import app.ui.DebugFlags3
import app.ui.DefaultAssemVMFactory
import app.ui.DensityUtils4
import app.ui.DisposableCache
import app.ui.DrawableBuilder
import app.ui.EditTextView
import app.ui.EncodedText
import app.ui.EventSubscriber
import app.ui.EventTracker2
import app.ui.FollowerCountConfig
import app.ui.FragmentVMScope
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.HookResult
import app.ui.InlineNoticeHelper
import app.ui.JediSubscribeHelper
import app.ui.KeyboardUtils3
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerHolder
import app.ui.LinkMovementHelper
import app.ui.ListPresenter5
import app.ui.LiveConfigManager
import app.ui.LogConfig
import app.ui.MapUtils2
import app.ui.NoticeView
import app.ui.PageStartupMonitor
import app.ui.PageStartupReporter
import app.ui.PageTraceHelper
import app.ui.ParamBuilder
import app.ui.PrivacyNoticeLimiter
import app.ui.ReceiverHolder
import app.ui.RelationDisplayConfig
import app.ui.RelationExperiments
import app.ui.RelationNoticeType
import app.ui.RelationTabPresenter
import app.ui.ResourceHelper
import app.ui.ScopedVMLazyFactory
import app.ui.StateSubscription
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.TabModeConfig
import app.ui.ThemeUtils
import app.ui.TipManager
import app.ui.TraceEndType
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.TuxIconParams
import app.ui.ViewListeners
import app.ui.ViewState
import app.ui.ViewUtils
import app.ui._07Gy
import app.ui._07Gz
import app.ui._07H2
import app.ui._07H3
import app.ui._07H5
import app.ui._1IQz
import app.ui._1IR7
import app.ui._1IR8
import app.ui._1IRA
import app.ui._1IRI
import app.ui._1IRJ
import app.ui._1IRL
import app.ui._1IRM

import Y.AObjectS100S0100000_35_I1
import Y.AObjectS89S0100000_24_I1

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.following.ui.BaseRelationFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.PrivacySetting
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationInfoViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationTabViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.RelationTabViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.states.FollowingRelationState
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2

import java.util.Collections

import kotlin.jvm.internal.AwS0S3110000_35_I1
import kotlin.jvm.internal.AwS246S0300000_24_I1
import kotlin.jvm.internal.AwS514S0100000_11_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS59S1000000_35_I1
import kotlin.jvm.internal.AwS600S0100000_35_I1
import kotlin.reflect.KProperty1
import kotlin.text.b0

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class FollowingRelationFragment : BaseRelationFragment(), AssemSubscriber {

    /**
     * Tab view model picked on the first relationTabVm call outside legacy mode. Once set it is
     * reused, even if RelationDisplayConfig later reports something different.
     */
    var tabViewModel: ViewModel? = null

    /**
     * Cached by findStatusView. Like the other view fields here, it is null until first looked up
     * and is cleared in onDestroyView.
     */
    var statusView: StatusView? = null

    var lockStatusView: StatusView? = null

    var tabContainer: LinearLayout? = null

    var contentBackgroundView: ContentContainerView? = null

    var tipLayout: ConstraintLayout? = null

    var titleView: NoticeView? = null

    var searchInput: EditTextView? = null

    var descriptionText: TuxTextView? = null

    var iconView: TuxIconView? = null

    /**
     * Set to true by showPrivacyTip; nothing in this class resets it.
     */
    var privacyTipShown = false

    /**
     * Makes sure the "follow_relation" page trace starts at most once per fragment instance, on
     * the first visible hint. onDestroy ends that trace as CANCEL whether or not it started.
     */
    var pageTraceStarted = false

    /**
     * Wall-clock millis recorded when the page was last seen hidden or not resumed; 0 means no
     * pending absence. For example, hidden at 1,000,000 and shown again at 1,070,000 gives 70,000
     * > 60,000, so the list refreshes and this resets to 0.
     */
    var startTime = 0L

    /**
     * Read once from TabModeConfig.mode when the fragment is built. A negative value routes
     * relationTabVm to the legacy presenter for this instance's lifetime.
     */
    val legacyTabFlag: Int = TabModeConfig.mode

    val followingListVmLazy: AssemVMLazy<FollowingListViewModel>

    val followRelationTabVmLazy: Lazy<FollowRelationTabViewModel>

    val relationTabVmLazy: AssemVMLazy<RelationTabViewModel>

    /**
     * Non-null only when legacyTabFlag is negative. relationTabVm dereferences it with !! under
     * that same test, so the two checks must stay in step.
     */
    val legacyTabVmHolder: Lazy<RelationTabPresenter>?

    val followRelationInfoVmLazy: AssemVMLazy<FollowRelationInfoViewModel>

    /**
     * When its value is true, onViewCreated launches one extra lifecycle-bound task.
     */
    val refreshFlagHolder: Lazy<Boolean>

    /**
     * Its value may be null; onTabShow null-checks it before calling onShow.
     */
    val firstTipManagerHolder: Lazy<TipManager?>

    /**
     * Its value may be null. When present it receives onPageSelected, onShow and the recycler view
     * from recyclerViewHolder.
     */
    val secondTipManagerHolder: Lazy<ListPresenter5?>

    /**
     * Resolved in onViewCreated and attached to the list presenter only when both values are
     * non-null.
     */
    val recyclerViewHolder: Lazy<RecyclerView?>

    /**
     * Every view model handle is a val, so it must be assigned here. Nothing resolves a view model
     * yet; each one is created only when its value is first read.
     */
    init {
        // These two scopes choose among three constructions. If the scope equals activityScope, an
        // AssemVMLazy with the _07Gy/_07Gz producers flagged true is built. A CustomVMScope goes
        // through ScopedVMLazyFactory. Otherwise the lazy uses this fragment's own lifecycle owner
        // and view model store, with the trailing producers flagged false.
        val fragmentScope: Any = FragmentVMScope
        val activityScope: Any = ActivityVMScope

        // The view model lazies are built for the configured scope
        val followingListClass = FollowingListViewModel::class
        val followingListKey = AObjectS89S0100000_24_I1(followingListClass, 674)
        val followingListArgs = _1IR8.LL
        // The following-list view model takes the fragment-scope path through this three-way
        // choice.
        followingListVmLazy = if (fragmentScope == activityScope) {
            AssemVMLazy(
                AssemVMHelper.viewModelClassOf(this, followingListClass), followingListKey, DefaultAssemVMFactory(),
                _07Gy(this, true), _07Gz(this, true), AObjectS100S0100000_35_I1(this, 196), followingListArgs,
                _07H2(this, true), _07H3(this, true), _07H5(this, true)
            )
        } else if (fragmentScope is CustomVMScope) {
            val argumentsProducer = AObjectS100S0100000_35_I1(this, 197)
            ScopedVMLazyFactory.create(
                this, fragmentScope, AssemVMHelper.viewModelClassOf(this, followingListClass), followingListKey,
                argumentsProducer, followingListArgs, null, null, null
            )
        } else {
            if (fragmentScope != fragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMHelper.viewModelClassOf(this, followingListClass), followingListKey, DefaultAssemVMFactory(),
                AssemVMHelper.lifecycleOwnerProducer(this), AssemVMHelper.viewModelStoreProducer(this),
                AObjectS100S0100000_35_I1(this, 198), followingListArgs, _07H2(this, false), _07H3(this, false),
                _07H5(this, false)
            )
        }

        val followRelationTabClass = FollowRelationTabViewModel::class
        // A plain Kotlin lazy, unlike its siblings. onViewCreated casts its value to JediViewModel
        // when the new tab display is off.
        followRelationTabVmLazy = lazy(AwS246S0300000_24_I1(this, followRelationTabClass, followRelationTabClass, 11))

        val relationTabClass = RelationTabViewModel::class
        val relationTabKey = AObjectS89S0100000_24_I1(relationTabClass, 675)
        val relationTabArgs = _1IRA.LL
        // Built against activityScope rather than fragmentScope. Because this test compares
        // activityScope with itself, the first AssemVMLazy form is the one constructed.
        relationTabVmLazy = if (activityScope == activityScope) {
            AssemVMLazy(
                AssemVMHelper.viewModelClassOf(this, relationTabClass), relationTabKey, DefaultAssemVMFactory(),
                _07Gy(this, true), _07Gz(this, true), AObjectS100S0100000_35_I1(this, 199), relationTabArgs,
                _07H2(this, true), _07H3(this, true), _07H5(this, true)
            )
        } else if (activityScope is CustomVMScope) {
            val argumentsProducer = AObjectS100S0100000_35_I1(this, 200)
            ScopedVMLazyFactory.create(
                this, activityScope, AssemVMHelper.viewModelClassOf(this, relationTabClass), relationTabKey,
                argumentsProducer, relationTabArgs, null, null, null
            )
        } else {
            if (activityScope != fragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMHelper.viewModelClassOf(this, relationTabClass), relationTabKey, DefaultAssemVMFactory(),
                AssemVMHelper.lifecycleOwnerProducer(this), AssemVMHelper.viewModelStoreProducer(this),
                AObjectS100S0100000_35_I1(this, 192), relationTabArgs, _07H2(this, false), _07H3(this, false),
                _07H5(this, false)
            )
        }

        // Null unless legacyTabFlag is negative.
        legacyTabVmHolder = if (legacyTabFlag < 0) lazy(AwS527S0100000_24_I1(this, 1166)) else null

        val followRelationInfoClass = FollowRelationInfoViewModel::class
        val followRelationInfoKey = AObjectS89S0100000_24_I1(followRelationInfoClass, 673)
        val followRelationInfoArgs = _1IR7.LL
        // The info view model follows the same fragment-scope choice as the following-list view
        // model above.
        followRelationInfoVmLazy = if (fragmentScope == activityScope) {
            AssemVMLazy(
                AssemVMHelper.viewModelClassOf(this, followRelationInfoClass), followRelationInfoKey,
                DefaultAssemVMFactory(), _07Gy(this, true), _07Gz(this, true), AObjectS100S0100000_35_I1(this, 193),
                followRelationInfoArgs, _07H2(this, true), _07H3(this, true), _07H5(this, true)
            )
        } else if (fragmentScope is CustomVMScope) {
            val argumentsProducer = AObjectS100S0100000_35_I1(this, 194)
            ScopedVMLazyFactory.create(
                this, fragmentScope, AssemVMHelper.viewModelClassOf(this, followRelationInfoClass),
                followRelationInfoKey, argumentsProducer, followRelationInfoArgs, null, null, null
            )
        } else {
            if (fragmentScope != fragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMHelper.viewModelClassOf(this, followRelationInfoClass), followRelationInfoKey,
                DefaultAssemVMFactory(), AssemVMHelper.lifecycleOwnerProducer(this),
                AssemVMHelper.viewModelStoreProducer(this), AObjectS100S0100000_35_I1(this, 195),
                followRelationInfoArgs, _07H2(this, false), _07H3(this, false), _07H5(this, false)
            )
        }

        // These holders are filled on first value read, not here.
        refreshFlagHolder = lazy(AwS538S0100000_35_I1(this, 849))
        firstTipManagerHolder = lazy(AwS514S0100000_11_I1(this, 68))
        secondTipManagerHolder = lazy(AwS538S0100000_35_I1(this, 847))
        recyclerViewHolder = lazy(AwS538S0100000_35_I1(this, 848))
    }

    /**
     * The first read of any of these getters creates or fetches the view model through its lazy.
     */
    private val followingRelationViewModel: FollowingListViewModel
        get() = followingListVmLazy.value

    private val followRelationTabViewModel: FollowRelationTabViewModel
        get() = followRelationTabVmLazy.value

    private val followRelationTabAssemViewModel: RelationTabViewModel
        get() = relationTabVmLazy.value

    private val followRelationInfoViewModel: FollowRelationInfoViewModel
        get() = followRelationInfoVmLazy.value

    override val layoutId: Int
        get() = R.layout.ekl

    override val isRegisterEventBus: Boolean
        get() = true

    /**
     * Analytics source: "following" for the signed-in user's own list, "other_following" for
     * someone else's.
     */
    override val enterFrom: String
        get() = if (isSelf()) "following" else "other_following"

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    /**
     * Runs on the main thread. A null user or uid is ignored. The log line reports the set size
     * before the uid is removed.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onBlockUserEvent(event: BlockUserEvent) {
        val user = event.user
        if (user != null) {
            val uid = user.uid
            if (uid != null) {
                val followingRelationVm = followingRelationViewModel
                followingRelationVm.logger().info(
                    "FOLLOWING_LIST_VM",
                    "[FDUP] remove uid=$uid, existingUidsSize=${followingRelationVm.existingUids.size}"
                )
                // The uid is dropped from existingUids, from the cached users stored under the
                // state's userId, and from state via setState. This keeps the blocked user out of
                // both current and cached data.
                followingRelationVm.existingUids.remove(uid)
                // Assumes currentState is a FollowingRelationState; any other state type makes
                // this cast throw.
                FollowingListViewModel.removeCachedUsers(
                    (followingRelationVm.currentState as FollowingRelationState).userId,
                    Collections.singletonList(uid)
                )
                followingRelationVm.setState(AwS59S1000000_35_I1(uid, 11))
            }
        }
    }

    @EventSubscriber
    fun onAntiCrawlerEvent(event: AntiCrawlerEvent) {
        // Acts only when the url passes b0.LJJIJIIJI against either the follower list path or the
        // following list path. A null or unrelated url leaves the list alone. A match hands the
        // event to EventBus.LIZLLL().LIZIZ and then reloads the list.
        val url = event.url
        if (url != null && (b0.LJJIJIIJI(url, "/aweme/v1/user/follower/list/?", false)
                    || b0.LJJIJIIJI(url, "/aweme/v1/user/following/list/?", false))
        ) {
            EventBus.LIZLLL().LIZIZ(event)
            refreshList()
        }
    }

    // Refreshes the own following list when it is shown again after more than a minute hidden
    fun tryFuckForUserVisibleHint() {
        // Other users' lists never use the timer. While visible and resumed, this returns without
        // touching startTime, so only hidden calls record time. Repeated hidden calls overwrite
        // it, so the minute counts from the last one.
        if (!isSelf()) return
        if (userVisibleHint && isResumed) {
            // Requires a recorded absence (startTime > 0). After a refresh, further visible calls
            // do nothing until the page is hidden again.
            if (startTime > 0L && System.currentTimeMillis() - startTime > 60000L) {
                followingRelationViewModel.refresh()
                startTime = 0L
            }
            return
        }
        startTime = System.currentTimeMillis()
    }

    override fun refreshList() {
        followingRelationViewModel.refresh()
    }

    /**
     * Fills the description with a notice built from two strings and a callback, makes its links
     * respond to taps, wires the close icon, and shows the tip layout. ViewUtils gets 0, the value
     * of View.VISIBLE.
     */
    fun showPrivacyTip() {
        LogConfig.level
        privacyTipShown = true
        val string = getString(R.string.pt9)
        val string2 = getString(R.string.pt7)
        // The description view is found and cached on first use. The second lookup below finds the
        // cached view.
        var descriptionView: View? = descriptionText
        if (descriptionView == null) {
            descriptionView = getView()?.findViewById<View>(R.id.ixn)
            descriptionText = descriptionView as TuxTextView?
        }
        (descriptionView as TextView).text = InlineNoticeHelper.buildNoticeText(
            R.attr.a2k, requireContext(), string, string2, AwS538S0100000_35_I1(this, 846)
        )
        var descriptionView2: View? = descriptionText
        if (descriptionView2 == null) {
            descriptionView2 = getView()?.findViewById<View>(R.id.ixn)
            descriptionText = descriptionView2 as TuxTextView?
        }
        (descriptionView2 as TextView).movementMethod = LinkMovementHelper.instance
        var closeIcon: View? = iconView
        if (closeIcon == null) {
            closeIcon = getView()?.findViewById<View>(R.id.e_p)
            iconView = closeIcon as TuxIconView?
        }
        // The close icon gets _1IQz as its click handler.
        ViewListeners.onClickDefault(closeIcon, null, _1IQz(this, null), 3)
        ViewUtils.setVisibility(0, findTipLayout())
    }

    /**
     * Returns null when the fragment has no view yet or the layout lacks the id.
     */
    fun findSearchInput(): EditTextView? {
        var input: View? = searchInput
        if (input == null) {
            input = getView()?.findViewById<View>(R.id.hta)
            searchInput = input as EditTextView?
        }
        return input as EditTextView?
    }

    /**
     * A negative legacyTabFlag always yields the legacy presenter. Otherwise the first call picks
     * the new or old tab view model by RelationDisplayConfig and caches it in tabViewModel.
     * Whichever model is picked must implement RelationTabPresenter, or the cast fails.
     */
    fun relationTabVm(): RelationTabPresenter {
        if (legacyTabFlag < 0) {
            return legacyTabVmHolder!!.value
        }
        var model: ViewModel? = tabViewModel
        if (model == null) {
            model = if (RelationDisplayConfig.isNewTabEnabled()) {
                followRelationTabAssemViewModel
            } else {
                followRelationTabViewModel
            }
            tabViewModel = model
        }
        return model as RelationTabPresenter
    }

    /**
     * Looked up on first use and cached; null before the view exists.
     */
    fun findLockStatusView(): StatusView? {
        var lockView: View? = lockStatusView
        if (lockView == null) {
            lockView = getView()?.findViewById<View>(R.id.iy0)
            lockStatusView = lockView as StatusView?
        }
        return lockView as StatusView?
    }

    fun findStatusView(): StatusView? {
        var status: View? = statusView
        if (status == null) {
            status = getView()?.findViewById<View>(R.id.x7_)
            statusView = status as StatusView?
        }
        return status as StatusView?
    }

    /**
     * Uses a raw numeric id rather than an R constant. It is cached the same way as the other
     * views.
     */
    fun findTipLayout(): ConstraintLayout? {
        var layout: View? = tipLayout
        if (layout == null) {
            layout = getView()?.findViewById<View>(2131402503)
            tipLayout = layout as ConstraintLayout?
        }
        return layout as ConstraintLayout?
    }

    /**
     * Returns the same title for the user's own list and for others'.
     */
    override fun getTitleRes(): Int {
        isSelf()
        return R.string.tgq
    }

    /**
     * The empty-state title differs between the user's own list and someone else's.
     */
    override fun getEmptyTitleRes(): Int {
        return if (isSelf()) R.string.t6_ else R.string.t7n
    }

    override fun getSearchHintRes(): Int {
        return R.string.vew
    }

    override fun onPageSelected() {
        val listPresenter = secondTipManagerHolder.value
        listPresenter?.onPageSelected()
    }

    /**
     * Records this page's class name only when the debug flag is on and the activity is not the
     * main page. The absence timer is checked after super.onResume.
     */
    override fun onResume() {
        if (DebugFlags3.isEnabled()
            && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            LogConfig.recordPage(FollowingRelationFragment::class.java.name)
        }
        super.onResume()
        tryFuckForUserVisibleHint()
    }

    /**
     * First passes the call through HookCallBuilder under id 10502. If the hook intercepts,
     * nothing else runs, not even super. If the hook returns args, a non-null first arg replaces
     * the visibility value.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var visible = isVisibleToUser
        val hookResult: HookResult = HookCallBuilder().call(
            10502, "com/ss/android/ugc/profile/business/ur/following/ui/FollowingRelationFragment",
            "setUserVisibleHint", this, arrayOf<Any?>(visible), "void",
            HookConfig(
                false, "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDmOIvzegUTreHXGGb6s+0fuLHVXkvITz3V+ZlYSLUBAgvQ7O3xPzzJESfBWNyZrZ98mYgI/AP/en4BSRmlmU=",
                    null
                )
            )
        )
        if (hookResult.intercepted) {
            return
        }
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                visible = arg as Boolean
            }
        }
        super.setUserVisibleHint(visible)
        // Becoming visible starts the page trace once. Becoming hidden closes the keyboard if a
        // search input exists.
        if (visible) {
            if (!pageTraceStarted) {
                pageTraceStarted = true
                PageTraceHelper.startTrace("follow_relation")
            }
        } else if (findSearchInput() != null) {
            KeyboardUtils3.hideKeyboard(activity, findSearchInput())
        }
        tryFuckForUserVisibleHint()
        // Startup is reported only while PageStartupMonitor is enabled, not yet finished, and the
        // page is visible.
        if (!PageStartupMonitor.isFinished() && PageStartupMonitor.enabled && visible) {
            PageStartupReporter.report(FollowingRelationFragment::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // MethodIDManager.exit runs at the end only if enter returned true, so the pair stays
        // balanced.
        val methodIdEntered = MethodIDManager.enter(202438)
        super.onViewCreated(view, savedInstanceState)
        val user: User? = currentUser
        val privacySetting: PrivacySetting? = user?.privacySetting
        // A followingVisibility of 2 shows only the lock status. None of the state, subscriptions
        // or presenter setup below runs. A null user or privacy setting takes the normal path.
        if (privacySetting != null && privacySetting.followingVisibility == 2) {
            val string = getString(R.string.pcz)
            val string2 = getString(R.string.pd0, currentUser?.uniqueId)
            val lockView = findLockStatusView()
            val statusModel = StatusModel()
            val iconParams = TuxIconParams()
            iconParams.iconRes = R.raw.icon_large_lock
            iconParams.tintColorAttr = R.attr.a2i
            // Icon type 0 with TuxIconParams. showErrorStatus uses type 2 with a drawable.
            statusModel.iconType = 0
            statusModel.icon = iconParams
            statusModel.title = string
            statusModel.message = string2
            // Throws if the layout has no lock status view.
            lockView!!.setStatus(statusModel)
            ViewUtils.setVisibilityOf(findLockStatusView(), 0)
            // Under the compact-status experiment, the lock view uses layout variant 0.
            if (RelationExperiments.useCompactStatus()) {
                findLockStatusView()!!.setLayoutVariant(0)
            }
        } else {
            // Only the signed-in user's own list gets the colored notice title.
            if (isSelf()) {
                var noticeView: View? = titleView
                if (noticeView == null) {
                    noticeView = getView()?.findViewById<View>(R.id.jjc)
                    titleView = noticeView as NoticeView?
                }
                (noticeView as NoticeView).setIconImage(R.drawable.d3_)
                // The title is the prefix string plus a space, then the content, each in its own
                // color. Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. A failing setSpan is
                // swallowed, so that part just stays uncolored.
                val content = SpannableString(ResourceHelper.getString(2131835681))
                val prefixText = ResourceHelper.getString(2131835682)
                val prefix = SpannableString("$prefixText ")
                val prefixSpan = ForegroundColorSpan(context!!.getColor(R.color.da))
                val prefixLength = prefix.length
                try {
                    prefix.setSpan(prefixSpan, 0, prefixLength, 34)
                } catch (e: Throwable) {
                }
                val builder = SpannableStringBuilder()
                builder.append(prefix)
                // Without a context, only the colored prefix reaches the title.
                if (context != null) {
                    val contentSpan = ForegroundColorSpan(context!!.getColor(R.color.s5))
                    val contentLength = content.length
                    try {
                        content.setSpan(contentSpan, 0, contentLength, 34)
                    } catch (e: Throwable) {
                    }
                    builder.append(content)
                }
                var noticeView2: View? = titleView
                if (noticeView2 == null) {
                    noticeView2 = getView()?.findViewById<View>(R.id.jjc)
                    titleView = noticeView2 as NoticeView?
                }
                (noticeView2 as NoticeView).setTitleText(builder)
            }
            // Seeds the info view model with the page name "following_relation", the tab's current
            // uid, the sec uid, the selected keys and the self flag. relationTabVm is called here,
            // which fixes the cached tab choice.
            val infoViewModel = followRelationInfoViewModel
            val self = isSelf()
            val currentUid = relationTabVm().currentUid()
            val secUid = secUserId
            val selectedKeys: Set<String> = relationTabVm().selectedKeys()
            infoViewModel.setState(AwS0S3110000_35_I1("following_relation", currentUid, secUid, selectedKeys, self, 0))
            val context = context
            if (context != null) {
                // Tints both the tab container and the content background with a theme color. If
                // the attribute does not resolve, both keep their layout backgrounds.
                val color = ThemeUtils.resolveColor(R.attr.bx, ContextHelper.getThemedContext(context))
                if (color != null) {
                    val intValue: Int = color
                    var container: View? = tabContainer
                    if (container == null) {
                        container = getView()?.findViewById<View>(R.id.ve3)
                        tabContainer = container as LinearLayout?
                    }
                    container!!.setBackgroundColor(intValue)
                    var background: View? = contentBackgroundView
                    if (background == null) {
                        background = getView()?.findViewById<View>(R.id.v_y)
                        contentBackgroundView = background as ContentContainerView?
                    }
                    background!!.setBackgroundColor(intValue)
                }
            }
            if (refreshFlagHolder.value) {
                LifecycleBinder.launchDefault(this, false, null, AwS558S0100000_24_I1(this, 948), 3)
            }
            // This task is launched on every normal view creation, unlike the conditional one
            // above.
            LifecycleBinder.launchDefault(this, false, null, AwS564S0100000_30_I1(this, 731), 3)
            // Hides the tip (8, View.GONE) first. showPrivacyTip below makes it visible again only
            // when every condition passes.
            ViewUtils.setVisibility(8, findTipLayout())
            // Each condition must hold: notices are allowed, the notice type is positive, the
            // owner follows at least one account, and the "following" privacy setting is not 2.
            // Then ALWAYS needs only the limiter. LOW_FOLLOWER also needs followerCount strictly
            // below the configured maximum. With a maximum of 1000, 500 followers qualifies and
            // 1000 does not.
            if (canShowNotice()) {
                val noticeType = RelationNoticeType.noticeType
                if ((noticeType.value as Number).toInt() > 0) {
                    val owner = currentUser
                    if (owner != null && owner.followingCount > 0) {
                        val settings: PrivacyUserSettingsV2? =
                            ServiceManager.get().getService(IPrivacyService::class.java).getUserSettings()
                        // If the privacy service returns no settings, null is not 2, so the check
                        // passes.
                        if (settings?.getSetting("following") != 2) {
                            val type = (noticeType.value as Number).toInt()
                            if (type == RelationNoticeType.ALWAYS) {
                                if (PrivacyNoticeLimiter.canShow()) {
                                    showPrivacyTip()
                                }
                            } else if (type == RelationNoticeType.LOW_FOLLOWER) {
                                val target = currentUser
                                if (target != null
                                    && target.followerCount < (FollowerCountConfig.maxFollowerCount.value as Number).toInt()
                                ) {
                                    if (PrivacyNoticeLimiter.canShow()) {
                                        showPrivacyTip()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reads the same config as relationTabVm, choosing between the assem and Jedi
            // subscription helpers. In legacy mode the subscriptions still go to one of these two
            // models.
            if (RelationDisplayConfig.isNewTabEnabled()) {
                val assemTabViewModel = relationTabVmLazy.value
                SubscribeHelper.selectSubscribeWithDefaults(
                    this, assemTabViewModel, _1IRI.LL, null, AwS600S0100000_35_I1(this, 105), 6
                )
                SubscribeHelper.selectSubscribeWithDefaults(
                    this, assemTabViewModel, _1IRL.LL, null, AwS600S0100000_35_I1(this, 106), 6
                )
            } else {
                val jediTabViewModel = followRelationTabVmLazy.value as JediViewModel<*>
                JediSubscribeHelper.selectSubscribe(this, jediTabViewModel, _1IRJ.LL, AwS600S0100000_35_I1(this, 107))
                JediSubscribeHelper.selectSubscribe(this, jediTabViewModel, _1IRM.LL, AwS600S0100000_35_I1(this, 108))
            }
            // Starts the primary live config manager and resets its start time to 0. onTabShow may
            // later load it, and onDestroy releases it.
            LiveConfigManager.getPrimary().start()
            LiveConfigManager.getPrimary().setStartTime(0L)
            val listPresenter = secondTipManagerHolder.value
            val recyclerView = recyclerViewHolder.value
            if (listPresenter != null && recyclerView != null) {
                listPresenter.attachRecyclerView(recyclerView)
            }
        }
        if (methodIdEntered) {
            MethodIDManager.exit()
        }
    }

    /**
     * Records the absence time, then clears the cursor, focus and keyboard. The !! calls require
     * the layout to contain the search input.
     */
    override fun onPause() {
        super.onPause()
        tryFuckForUserVisibleHint()
        findSearchInput()!!.setCursorVisible(false)
        findSearchInput()!!.clearFocus()
        KeyboardUtils3.hideKeyboard(activity, findSearchInput())
    }

    /**
     * Notifies both tip holders. Live config loads with its current params only if it is not yet
     * loaded, so repeated tab shows do not reload it.
     */
    override fun onTabShow() {
        val tipManager = firstTipManagerHolder.value
        tipManager?.onShow()
        val listPresenter = secondTipManagerHolder.value
        listPresenter?.onShow()
        val liveConfigManager = LiveConfigManager.getPrimary()
        if (!liveConfigManager.isLoaded) {
            liveConfigManager.load(null, null, null, liveConfigManager.currentParams(), false)
        }
    }

    /**
     * Ends the page trace as CANCEL and releases both live config managers. Only under dispose
     * mode 3 is the cached disposable for this cacheKey disposed; a missing entry is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        PageTraceHelper.endTrace("follow_relation", TraceEndType.CANCEL, null, MapUtils2.emptyParams())
        LiveConfigManager.getPrimary().release()
        LiveConfigManager.getSecondary().release()
        val key = cacheKey
        if (RelationExperiments.disposeMode() == 3) {
            val disposable = (DisposableCache.disposables.value as Map<*, *>)[key] as CacheDisposable?
            disposable?.dispose()
        }
    }

    /**
     * The fragment can outlive its view. Clearing these makes the next lookups search the new view
     * instead of holding detached ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        statusView = null
        lockStatusView = null
        tabContainer = null
        contentBackgroundView = null
        tipLayout = null
        titleView = null
        searchInput = null
        descriptionText = null
        iconView = null
    }

    /**
     * Another user's list with a context gets the base error UI. The signed-in user's list gets a
     * custom status placed 150 dp down, with a drawable icon, title, message and button action.
     */
    override fun showErrorStatus(status: StatusView, e: Exception?) {
        if (!isSelf() && context != null) {
            super.showErrorStatus(status, e)
            return
        }
        status.setLayoutVariant(0)
        status.setTopMargin(DensityUtils4.dp2px(150))
        val statusModel = StatusModel()
        val drawableBuilder = DrawableBuilder()
        drawableBuilder.drawableRes = R.drawable.ns
        val drawable: Drawable? = drawableBuilder.build(requireContext())
        statusModel.iconType = 2
        statusModel.drawable = drawable
        statusModel.title = getString(R.string.mvp)
        statusModel.message = getString(R.string.fgw)
        statusModel.buttonAction = AwS564S0100000_30_I1(this, 343)
        status.setStatus(statusModel)
    }

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(S) -> Unit,
    ): StateSubscription {
        // Each subscribe overload forwards to SubscribeHelper with this fragment as owner and
        // receiver.
        return SubscribeHelper.subscribe(this, model, config, onError, onSuccess)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(A) -> Unit,
    ): StateSubscription {
        return SubscribeHelper.selectSubscribe(this, model, prop1, config, onError, onSuccess)
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(A) -> Unit,
    ): StateSubscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, onSuccess)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(A, B) -> Unit,
    ): StateSubscription {
        // Unlike the other overloads, the pair helper takes the model before this and the
        // properties last.
        return SubscribeHelper.selectSubscribePair(model, this, config, onError, onSuccess, prop1, prop2)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(A, B, C) -> Unit,
    ): StateSubscription {
        return SubscribeHelper.selectSubscribeTriple(this, model, prop1, prop2, prop3, config, onError, onSuccess)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(A, B, C, D) -> Unit,
    ): StateSubscription {
        return SubscribeHelper.selectSubscribeQuad(
            this, model, prop1, prop2, prop3, prop4, config, onError, onSuccess
        )
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        onSuccess: ActualReceiver.(A, B, C, D, E) -> Unit,
    ): StateSubscription {
        return SubscribeHelper.selectSubscribeQuint(
            this, model, prop1, prop2, prop3, prop4, prop5, config, onError, onSuccess
        )
    }

    /**
     * This fragment acts as its own lifecycle owner and receiver. It has no host lifecycle owner
     * and no receiver for a host view model.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTdiHELIOSLyA/JCo7ICE0ZjAlZwk8JCkjPiY9LxcpJS4nISoiDz0yLygpJzs="

        /**
         * Logs a settings-notice click with enter_from fixed to "following", the given click
         * value, and is_private_notice as 0.
         */
        @JvmStatic
        fun reportSettingNoticeClick(click: String) {
            val builder = ParamBuilder()
            builder.put("enter_from", "following")
            builder.put("click", click)
            builder.putInt(0, "is_private_notice")
            EventTracker2.logEvent("click_following_fans_list_setting_notice", builder.params)
        }
    }
}
