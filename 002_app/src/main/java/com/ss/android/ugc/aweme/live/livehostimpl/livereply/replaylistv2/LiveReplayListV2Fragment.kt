/*
 * Hosts the live replay list screen: a nav bar, a tab header and a view pager holding a Highlights
 * tab, a Replay tab and, outside entry mode, a My clips tab. onCreate turns the launch arguments
 * into flags, roomId and entryMode, and onViewCreated pushes these into the fragment-scoped list
 * view models before binding the tabs. It then subscribes only to the current tab's load state,
 * and the first success reveals the content and refreshes the other lists. onResume reads the
 * process-wide PendingReplayState to patch lists and restore the shared player, and onStop pauses
 * and detaches that player. Anchor data written to AnchorInfoHolder in onViewCreated is cleared
 * again in onDestroy.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityScope
import app.ui.ActualReceiver
import app.ui.AnchorInfoHolder
import app.ui.AppBarLayoutHost
import app.ui.AssemVMFactory
import app.ui.AssemVMProviders
import app.ui.AudiencePeriodTracker
import app.ui.BroadcastController
import app.ui.ChartTabLayout
import app.ui.ClipsSelector
import app.ui.FragmentHost
import app.ui.FragmentScope
import app.ui.Function3
import app.ui.Function4
import app.ui.Function5
import app.ui.GuideConditions
import app.ui.GuideSelector
import app.ui.HierarchyScope
import app.ui.HierarchyVMLazyFactory
import app.ui.HighlightSelector
import app.ui.HighlightTab
import app.ui.HostLifecycleOwnerProvider
import app.ui.HostReceiverProvider
import app.ui.LayoutInflateHelper
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleOwnerProducer
import app.ui.LiveEventLogger
import app.ui.LiveLogger
import app.ui.LoadState
import app.ui.LoadSuccess
import app.ui.LoadingView3
import app.ui.MainHandler2
import app.ui.MyClipsTab
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NotificationSelector
import app.ui.PageAnnotation
import app.ui.PendingReplayState
import app.ui.PowerHostDispatcher
import app.ui.Quad
import app.ui.ReceiverHolder
import app.ui.ReplayAnalytics
import app.ui.ReplayLogHelper
import app.ui.ReplaySelector
import app.ui.ReplayTab
import app.ui.ReplayTextFormatter
import app.ui.ReplayTracker
import app.ui.SixArgFunction
import app.ui.StateSelector
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import app.ui.TabCallback
import app.ui.TabLayoutBinder
import app.ui.TabModel
import app.ui.TabSelectListener
import app.ui.TabViewPager
import app.ui.Tuple1
import app.ui.Tuple52
import app.ui.UniqueOnlyProvider
import app.ui.ViewItemConfig
import app.ui.ViewModelHost
import app.ui.ViewModelStoreProducer
import app.ui.ViewState
import app.ui.ViewUtils4
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveReplayShareSetting
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs.LiveReplayHighlightTabCell
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs.LiveReplayMyClipsTabCell
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs.LiveReplayReplayTabCell
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs.highlight.vm.HighlightListViewModel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs.highlight.vm.SharedPlayerVM
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs.myclips.MyClipsListViewModel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs.replay.ReplayListViewModel
import org.json.JSONException
import org.json.JSONObject
import online.lihon.tiktok.R

/**
 * 直播回放列表 Fragment。
 * 承载 TuxNavBar + Tab 头部 + ViewPager 内容区。
 */
@PageAnnotation
class LiveReplayListV2Fragment : BaseFragment(), FragmentHost, ViewModelHost {

    /**
     * Reads a launch flag that callers may pass as a Boolean, String or Number. A null bundle or a
     * missing key yields false.
     */
    fun parseFlag(bundle: android.os.Bundle?, key: String): Boolean {
        if (bundle == null) return false
        return try {
            // "TRUE" or "1" gives true, and "yes" gives false. A Number is truncated first, so 1
            // and 1.9 give true while 0 and 2 give false.
            when (val v = bundle.get(key)) {
                is Boolean -> v
                is String -> v.equals("true", true) || v == "1"
                is Number -> v.toInt() == 1
                null -> false
                else -> false
            }
        } catch (_: Exception) {
            // Anything thrown while reading the bundle, including OutOfMemoryError, is treated as
            // the flag being off rather than failing onCreate.
            false
        } catch (_: OutOfMemoryError) {
            false
        }
    }

    // 公共 View
    var navBar: TuxNavBar? = null
    /**
     * These view fields are assigned only in onViewCreated, so they are null before that and
     * whenever the layout lacks the id.
     */
    var tabLayout: ChartTabLayout? = null
    var viewPager: TabViewPager? = null
    var placeholderView: View? = null
    /**
     * Hidden either by the first successful list load in onListLoadState or by dismissCallback,
     * which is posted after three seconds and again on every pause.
     */
    var loadingView: LoadingView3? = null
    var appBarLayout: AppBarLayoutHost? = null
    /**
     * Starts hidden in onViewCreated; afterwards it is shown only while notificationBarVM reports
     * a non-null notification.
     */
    var dividerView: View? = null
    var emptyStateView: View? = null
    var titleText: TuxTextView? = null
    var subtitleText: TuxTextView? = null
    var actionText: TuxTextView? = null
    var actionIcon: TuxIconView? = null

    // 状态
    var currentTab = 0
    /**
     * Set once in onCreate: 0 for normal or owner entry, 5 for a bulletin-board entry outside the
     * campaign, and 6 for the campaign. Any non-zero value drops the My clips tab and the nav bar
     * actions.
     */
    var entryMode = 0
    var isFromOwner = false
    var isFromBulletin = false
    var isFromSfvCampaign = false
    var supportBbDownload = false
    /**
     * Becomes true on the first onPause and is never cleared. From then on, every onResume resumes
     * the period tracker and later pauses skip AudiencePeriodTracker.pause().
     */
    var isPaused = false
    /**
     * Together with hasLoaded, this is a one-shot guard. Both are only ever set to true inside
     * onListLoadState, so that reveal and refresh run a single time per fragment instance.
     */
    var tabsInitialized = false
    var hasLoaded = false

    /**
     * True for entry modes 5 and 6. It gates everything tied to the My clips tab and the settings
     * actions.
     */
    val isEntryMode: Boolean get() = entryMode > 0

    // ViewModels：按作用域创建懒加载，当前作用域固定为 FragmentScope
    private val sharedPlayerVM: SharedPlayerVM by run {
        // The scope is fixed to FragmentScope, so only that branch of the when ever runs. The
        // ActivityScope and HierarchyScope branches are kept so the scope can be changed in one
        // place.
        val scope: Any = FragmentScope
        val viewModelClass = SharedPlayerVM::class
        // The store key is the class name, so within one store each view model type maps to a
        // single instance.
        val keyFactory = { viewModelClass.java.name }
        when (scope) {
            ActivityScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory, AssemVMFactory(),
                ViewModelStoreProducer(this, true), LifecycleOwnerProducer(this, true),
                { this@LiveReplayListV2Fragment }, { it },
                HostReceiverProvider(this, true), HostLifecycleOwnerProvider(this, true), UniqueOnlyProvider(this, true)
            )
            is HierarchyScope -> HierarchyVMLazyFactory.create(
                this, scope, AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory,
                { this@LiveReplayListV2Fragment }, { it }, null, null, null
            )
            // FragmentScope builds the lazy view model from the fragment's own store and lifecycle
            // producers. It passes false to the host providers where the ActivityScope branch
            // passes true. The player view model is used only by onResume and onStop.
            FragmentScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory, AssemVMFactory(),
                AssemVMProviders.storeProducer(this), AssemVMProviders.lifecycleOwnerProducer(this),
                { this@LiveReplayListV2Fragment }, { it },
                HostReceiverProvider(this, false), HostLifecycleOwnerProvider(this, false), UniqueOnlyProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Created with the same fragment-scoped lazy pattern. Its notification selector drives the
     * visibility of dividerView.
     */
    val notificationBarVM: NotificationBarVM by run {
        val scope: Any = FragmentScope
        val viewModelClass = NotificationBarVM::class
        val keyFactory = { viewModelClass.java.name }
        when (scope) {
            ActivityScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory, AssemVMFactory(),
                ViewModelStoreProducer(this, true), LifecycleOwnerProducer(this, true),
                { this@LiveReplayListV2Fragment }, { it },
                HostReceiverProvider(this, true), HostLifecycleOwnerProvider(this, true), UniqueOnlyProvider(this, true)
            )
            is HierarchyScope -> HierarchyVMLazyFactory.create(
                this, scope, AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory,
                { this@LiveReplayListV2Fragment }, { it }, null, null, null
            )
            FragmentScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory, AssemVMFactory(),
                AssemVMProviders.storeProducer(this), AssemVMProviders.lifecycleOwnerProducer(this),
                { this@LiveReplayListV2Fragment }, { it },
                HostReceiverProvider(this, false), HostLifecycleOwnerProvider(this, false), UniqueOnlyProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Fragment-scoped. It receives source_params in onViewCreated and is subscribed there with a
     * subscriber that ignores its values.
     */
    private val guideVM: GuideVM by run {
        val scope: Any = FragmentScope
        val viewModelClass = GuideVM::class
        val keyFactory = { viewModelClass.java.name }
        when (scope) {
            ActivityScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory, AssemVMFactory(),
                ViewModelStoreProducer(this, true), LifecycleOwnerProducer(this, true),
                { this@LiveReplayListV2Fragment }, { it },
                HostReceiverProvider(this, true), HostLifecycleOwnerProvider(this, true), UniqueOnlyProvider(this, true)
            )
            is HierarchyScope -> HierarchyVMLazyFactory.create(
                this, scope, AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory,
                { this@LiveReplayListV2Fragment }, { it }, null, null, null
            )
            FragmentScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory, AssemVMFactory(),
                AssemVMProviders.storeProducer(this), AssemVMProviders.lifecycleOwnerProducer(this),
                { this@LiveReplayListV2Fragment }, { it },
                HostReceiverProvider(this, false), HostLifecycleOwnerProvider(this, false), UniqueOnlyProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Backs tab index 0 and receives roomId, entryMode and supportBbDownload before any
     * subscription is made.
     */
    val highlightListVM: HighlightListViewModel by run {
        val scope: Any = FragmentScope
        val viewModelClass = HighlightListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        when (scope) {
            ActivityScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory, AssemVMFactory(),
                ViewModelStoreProducer(this, true), LifecycleOwnerProducer(this, true),
                { this@LiveReplayListV2Fragment }, { it },
                HostReceiverProvider(this, true), HostLifecycleOwnerProvider(this, true), UniqueOnlyProvider(this, true)
            )
            is HierarchyScope -> HierarchyVMLazyFactory.create(
                this, scope, AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory,
                { this@LiveReplayListV2Fragment }, { it }, null, null, null
            )
            FragmentScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory, AssemVMFactory(),
                AssemVMProviders.storeProducer(this), AssemVMProviders.lifecycleOwnerProducer(this),
                { this@LiveReplayListV2Fragment }, { it },
                HostReceiverProvider(this, false), HostLifecycleOwnerProvider(this, false), UniqueOnlyProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Backs tab index 1. In onResume, pending removals by replayId also reach this list, but
     * removals by itemId do not.
     */
    val replayListVM: ReplayListViewModel by run {
        val scope: Any = FragmentScope
        val viewModelClass = ReplayListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        when (scope) {
            ActivityScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory, AssemVMFactory(),
                ViewModelStoreProducer(this, true), LifecycleOwnerProducer(this, true),
                { this@LiveReplayListV2Fragment }, { it },
                HostReceiverProvider(this, true), HostLifecycleOwnerProvider(this, true), UniqueOnlyProvider(this, true)
            )
            is HierarchyScope -> HierarchyVMLazyFactory.create(
                this, scope, AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory,
                { this@LiveReplayListV2Fragment }, { it }, null, null, null
            )
            FragmentScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory, AssemVMFactory(),
                AssemVMProviders.storeProducer(this), AssemVMProviders.lifecycleOwnerProducer(this),
                { this@LiveReplayListV2Fragment }, { it },
                HostReceiverProvider(this, false), HostLifecycleOwnerProvider(this, false), UniqueOnlyProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Backs tab index 2. It is configured, refreshed and pruned only when isEntryMode is false,
     * because that tab does not exist otherwise.
     */
    val myClipsListVM: MyClipsListViewModel by run {
        val scope: Any = FragmentScope
        val viewModelClass = MyClipsListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        when (scope) {
            ActivityScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory, AssemVMFactory(),
                ViewModelStoreProducer(this, true), LifecycleOwnerProducer(this, true),
                { this@LiveReplayListV2Fragment }, { it },
                HostReceiverProvider(this, true), HostLifecycleOwnerProvider(this, true), UniqueOnlyProvider(this, true)
            )
            is HierarchyScope -> HierarchyVMLazyFactory.create(
                this, scope, AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory,
                { this@LiveReplayListV2Fragment }, { it }, null, null, null
            )
            FragmentScope -> AssemVMLazy(
                AssemVMProviders.viewModelClassOf(this, viewModelClass), keyFactory, AssemVMFactory(),
                AssemVMProviders.storeProducer(this), AssemVMProviders.lifecycleOwnerProducer(this),
                { this@LiveReplayListV2Fragment }, { it },
                HostReceiverProvider(this, false), HostLifecycleOwnerProvider(this, false), UniqueOnlyProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    // 回调：延时收起加载视图
    val dismissCallback: () -> Unit = { loadingView?.let { ViewUtils4.hideLoading(it) } }

    // 参数
    var roomId: String = ""

    /**
     * The string constant is exposed as a static Java field through JvmField.
     */
    companion object {
        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9JCw6LCc8OzElJD8/ZiklHELIOSPyohLTUgMGEhLTUgKDY/ITY4P319BCw6LB02OCktMAM6OzEaewkhKSIhLCEn"
    }

    /**
     * The settings route opens only while a context is attached, but the click is logged in either
     * case. Its enter_from values come from the ReplayAnalytics fields that onViewCreated sets, so
     * calling this earlier sends whatever those fields already held.
     */
    fun openSettings(enterMethod: String, isFromGuideDialog: Boolean) {
        context?.let { ctx ->
            val route = SmartRouter
                .buildRoute(ctx, "//webcast_replay_setting")
                .withParam("enter_from_page", ReplayAnalytics.enterFromPage)
                .withParam("enter_from", ReplayAnalytics.enterFrom)
                .withParam("is_from_guide_dialog", isFromGuideDialog)
                .withParam("enter_method", enterMethod)
            // The guide flag and enter method come from the caller; the settings nav action passes
            // "click" and false.
            route.open()
        }
        ReplayAnalytics.logClick("settings", "", "")
        navBar?.LJIIIZ("setting")
    }

    // 首次拿到成功的列表数据后展示内容，并刷新其它 tab
    fun onListLoadState(loadState: LoadState<*>) {
        // Only the first LoadSuccess matters; later successes, failures and loading states are
        // ignored. Example: with default_tab=1, the replay list succeeds first, the loading view
        // is hidden, the placeholder is shown and page show is logged as "replay". The highlight
        // list and, outside entry mode, the clips list are then refreshed.
        if (!hasLoaded && loadState is LoadSuccess<*>) {
            hasLoaded = true
            // Because both guards are set only here, this inner check is always true when reached.
            // It keeps the reveal and page-show log from running twice if the order of steps ever
            // changes.
            if (!tabsInitialized) {
                tabsInitialized = true
                loadingView?.let { ViewUtils4.hideLoading(it) }
                placeholderView?.let { ViewUtils4.show(it) }
                logPageShow(currentTab)
            }
            // The tab whose load triggered this call is skipped, since it has just loaded; only
            // the two background lists are refreshed.
            if (currentTab != 0) {
                highlightListVM.manualListRefresh()
            }
            if (currentTab != 1) {
                replayListVM.manualListRefresh()
            }
            // The clips view model is never refreshed in entry mode because its tab and
            // configuration are absent there.
            if (!isEntryMode && currentTab != 2) {
                myClipsListVM.manualListRefresh()
            }
        }
    }

    /**
     * Maps the tab index to a log name: 1 becomes "replay", 2 becomes "clips", and any other
     * value, including 0 or an out-of-range index, becomes "highlights".
     */
    fun logPageShow(tab: Int) {
        val tabName = if (tab != 1) (if (tab != 2) "highlights" else "clips") else "replay"
        val currentRoomId = roomId
        // Both button flags read the same LiveReplayShareSetting.enable() value.
        val settingsEnabled = LiveReplayShareSetting.enable()
        val clipsEnabled = LiveReplayShareSetting.enable()
        val params = ReplayLogHelper.commonParams()
        params.put("tab", tabName)
        // putInt takes the value first and the key second. The red-dot flag is always 0, while the
        // amplify and inbox flags pass a constant false through ViewUtils4.isTrue.
        params.putInt(0, "is_setting_red_dot")
        params.putInt(if (ViewUtils4.isTrue(false)) 1 else 0, "is_amplify_content_show")
        params.putInt(if (ViewUtils4.isTrue(settingsEnabled)) 1 else 0, "is_settings_button_show")
        params.putInt(if (ViewUtils4.isTrue(clipsEnabled)) 1 else 0, "is_clips_button_show")
        params.putInt(if (ViewUtils4.isTrue(false)) 1 else 0, "is_subscribe_inbox_show")
        params.put("scene", "replay_list")
        params.put("room_id", currentRoomId)
        // Sends the common parameters plus the tab, scene and room id. roomId is an empty string
        // when the launch arguments had none.
        LiveEventLogger.log("livesdk_live_replay_page_show", params.map)
    }

    override fun onActivityUserLeaveHint() {
    }

    /**
     * Returns no separate host lifecycle owner, and getReceiverForHostVM returns null as well. The
     * fragment supplies both roles itself through the getActual methods below.
     */
    override val hostLifecycleOwner: LifecycleOwner? get() = null

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun onActivityNewIntent(intent: Intent?) {
    }

    override fun onHostActivityAttached(activity: Activity?) {
    }

    /**
     * The fragment is its own lifecycle owner, receiver and holder for both. Subscriptions made
     * through the overrides below are therefore tied to this fragment.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this
    override fun getActualReceiver(): ActualReceiver = this
    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this
    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    override fun onActivityFinish() {
    }

    /**
     * The three activity key callbacks return null rather than true or false.
     */
    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    /**
     * Back presses and activity results are both forwarded to PowerHostDispatcher with this
     * fragment as the host.
     */
    override fun onActivityBackPressed() {
        PowerHostDispatcher.dispatchBackPressed(this)
    }

    override fun onActivityResultDispatched(requestCode: Int, resultCode: Int, data: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    override fun onActivitySaveInstanceState(outState: Bundle?) {
    }

    /**
     * Every selectSubscribe and subscribe overload forwards to the matching SubscribeHelper
     * function; none adds logic of its own.
     */
    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        config: SubscribeConfig2<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription2 = SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, subscriber)

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        config: SubscribeConfig2<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit
    ): Subscription2 = SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    /**
     * The two-property helper takes its arguments in a different order from the others, with model
     * before this and the selectors last. Keep that order when editing.
     */
    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        config: SubscribeConfig2<Pair<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Function3<ActualReceiver, A, B, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        config: SubscribeConfig2<Triple<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Function4<ActualReceiver, A, B, C, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        config: SubscribeConfig2<Quad<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Function5<ActualReceiver, A, B, C, D, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        prop5: StateSelector<S, E>,
        config: SubscribeConfig2<Tuple52<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SixArgFunction<ActualReceiver, A, B, C, D, E, Unit>
    ): Subscription2 = SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    /**
     * Subscriptions made through these overloads default to unique-only delivery.
     */
    override fun getUniqueOnlyDefault(): Boolean = true

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig2<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, S) -> Unit
    ): Subscription2 = SubscribeHelper.subscribe(this, model, config, onError, subscriber)

    /**
     * The owner reported to hosts is this fragment, not its view lifecycle.
     */
    override val ownLifecycleOwner: LifecycleOwner get() = this

    override fun onActivityWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 解析入口参数
        isFromBulletin = arguments?.getString("enter_from") == "bulletin_board"
        // The launch flags are parsed with parseFlag, so Boolean, String or Number values all work
        // and bad values become false.
        isFromSfvCampaign = parseFlag(arguments, "is_from_sfv_campaign")
        isFromOwner = parseFlag(arguments, "is_from_owner")
        // roomId stays an empty string when no room_id argument is given.
        roomId = arguments?.getString("room_id", "") ?: ""
        supportBbDownload = parseFlag(arguments, "support_bb_download")

        // 计算入口模式
        entryMode = when {
            // Owner entry wins over every other source. Example: owner plus bulletin gives 0,
            // bulletin alone gives 5, and bulletin plus campaign gives 6 because the second case
            // requires the campaign flag to be off.
            isFromOwner -> 0
            isFromBulletin && !isFromSfvCampaign -> 5
            isFromSfvCampaign -> 6
            else -> 0
        }

        // Timing tracker
        ReplayTracker.start("live_replay")
        // The period tracker is prepared and its page-enter span started here. onPause ends the
        // tracker, and onResume resumes it after a pause.
        val periodTracker = AudiencePeriodTracker
        periodTracker.prepare()
        periodTracker.getSpan("replay_list_page_enter")?.start(null)
        // A fallback that hides the loading view after three seconds, even if the current tab
        // never reports a success.
        MainHandler2.postDelayed(Runnable(dismissCallback), 3_000L)

        // 强制竖屏
        activity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        zS { }
        activityConfiguration { }
    }

    /**
     * The view is inflated by LayoutInflateHelper, which may return null; the null check below
     * allows for that.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = LayoutInflateHelper.inflate(inflater, R.layout.di6, container, false)

        try {
            if (rootView != null) {
                // ViewTree lookups from child views resolve to the view lifecycle and to this
                // fragment as store and saved-state owner. The activity is bound only when it is
                // an ActivityHost.
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        } catch (_: Throwable) {
        }

        // A failure while wiring the view tree is swallowed, so the view is still returned and the
        // screen still appears.
        return rootView
    }

    /**
     * Steps run in order: find views, record analytics entry, fill anchor info, configure view
     * models, build the nav bar, bind the tabs, then subscribe. The view models must get roomId
     * and entryMode before their load-state subscription starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 找到公共 View
        navBar = view.findViewById(R.id.pt0)
        tabLayout = view.findViewById(R.id.y52)
        viewPager = view.findViewById(R.id.viewpager)
        placeholderView = view.findViewById(R.id.f8a)
        loadingView = view.findViewById(R.id.od2)
        appBarLayout = view.findViewById(R.id.q7h)

        dividerView = view.findViewById(R.id.q7b)
        emptyStateView = view.findViewById(R.id.q79)
        titleText = view.findViewById(R.id.q7f)
        subtitleText = view.findViewById(R.id.q7c)
        actionText = view.findViewById(R.id.q75)
        actionIcon = view.findViewById(R.id.q78)

        // These globals are read later by openSettings, and missing arguments store empty strings.
        ReplayAnalytics.enterFromPage = arguments?.getString("enter_from_page") ?: ""
        ReplayAnalytics.enterFrom = arguments?.getString("enter_from") ?: ""

        guideVM.sourceParams = arguments?.getString("source_params", "") ?: ""

        // Anchor info
        val publishParams = arguments?.getString("publish_params", "") ?: ""
        // With no publish params, the anchor user is reset to nulls so earlier screens' data does
        // not leak in. The anchor business fields are not touched here.
        if (publishParams.isEmpty()) {
            AnchorInfoHolder.setAnchorUser(null, null, null)
        } else {
            // Invalid JSON falls through to the catch, which resets the anchor user the same way
            // as the empty case.
            try {
                val publishJson = JSONObject(publishParams)
                // When hash_tag is absent, tags are null rather than an empty list.
                val hashTagArray = publishJson.optJSONArray("hash_tag")
                val tags = if (hashTagArray != null) {
                    ArrayList<String>().apply {
                        for (index in 0 until hashTagArray.length()) {
                            val str = hashTagArray.optString(index)
                            // optString gives "" for null or missing entries, so such slots are
                            // dropped.
                            if (str.isNotEmpty()) add(str)
                        }
                    }
                } else null
                val businessType = publishJson.optInt("anchor_business_type")
                val businessTitle = publishJson.optString("anchor_business_title")
                val businessContent = publishJson.optString("anchor_content")
                // Business info is written only when the title and content are non-empty and the
                // type is non-zero. Otherwise AnchorInfoHolder keeps what it held before.
                if (businessTitle.isNotEmpty() && businessContent.isNotEmpty() && businessType != 0) {
                    AnchorInfoHolder.setAnchorBusiness(
                        businessType, businessContent, businessTitle
                    )
                }
                // Missing uid or user_name keys become empty strings through optString, not nulls.
                AnchorInfoHolder.setAnchorUser(
                    publishJson.optString("uid"),
                    publishJson.optString("user_name"), tags
                )
            } catch (_: JSONException) {
                AnchorInfoHolder.setAnchorUser(null, null, null)
            }
        }

        // 埋点用的入口类型
        ReplayLogHelper.enterType = ReplayTextFormatter.entryModeName(entryMode)

        // VM 初始化
        highlightListVM.roomId = roomId
        // entryMode and supportBbDownload are copied before subscriptions so the first load uses
        // them.
        highlightListVM.entryMode = entryMode
        highlightListVM.supportBbDownload = supportBbDownload
        replayListVM.roomId = roomId
        replayListVM.entryMode = entryMode
        // Clips settings apply only outside entry mode, matching the tab list built below.
        if (!isEntryMode) {
            myClipsListVM.roomId = roomId
            myClipsListVM.entryMode = entryMode
            myClipsListVM.supportBbDownload = supportBbDownload
        }

        // 配置 NavBar
        val endActions = ArrayList<NavAction>()
        // Entry modes show no end actions at all, neither the settings gear nor the star action.
        if (!isEntryMode) {
            val settingsAction = NavIconAction().apply {
                init()
                iconRes = R.raw.icon_toothed_gear
                label = "setting"
                setOnClick { openSettings("click", false) }
            }
            endActions.add(settingsAction)
            // When the share setting is on, the star action is inserted at index 0 so it sits
            // before the settings gear.
            if (LiveReplayShareSetting.enable()) {
                val pushAction = NavIconAction().apply {
                    init()
                    iconRes = R.raw.icon_star_on_feed
                    hasBadge = true
                    setOnClick { }
                }
                ListProtector.add(endActions, 0, pushAction)
            }
        }
        navBar?.let { bar ->
            val navAction = NavActionsBuilder()
            // The start action closes the whole activity, not just this fragment.
            navAction.setStartActions(NavIconAction().apply {
                init()
                iconRes = R.raw.icon_chevron_left_offset_ltr
                setOnClick { activity?.finish() }
            })
            navAction.title = NavTitle().apply {
                text = getString(R.string.l_p)
            }
            navAction.setEndActions(endActions)
            bar.setNavActions(navAction)
        }

        val localTabLayout = tabLayout
        if (localTabLayout != null) {
            val localViewPager = viewPager
            if (localViewPager != null) {
                // The order of this list fixes tab indexes: 0 is highlights, 1 is replay, and 2 is
                // clips.
                val tabs = mutableListOf<TabModel>(HighlightTab, ReplayTab)
                if (!isEntryMode) tabs.add(MyClipsTab)

                localViewPager.viewItemOperator.apply {
                    setConfig(ViewItemConfig().apply {
                        // This points at the last tab: index 2 with three tabs, or index 1 in
                        // entry mode.
                        defaultIndex = tabs.size - 1
                        smoothScroll = false
                    })
                    // The registered cell classes mirror the tab list, with two cells in entry
                    // mode and three otherwise.
                    if (isEntryMode) {
                        registerCells(
                            LiveReplayHighlightTabCell::class.java,
                            LiveReplayReplayTabCell::class.java
                        )
                    } else {
                        registerCells(
                            LiveReplayHighlightTabCell::class.java,
                            LiveReplayReplayTabCell::class.java,
                            LiveReplayMyClipsTabCell::class.java
                        )
                    }
                    state.setItems(tabs, null)
                }

                // TabCallback gets the same tab list and this fragment, so the header and pager
                // share the tab models.
                val tabBinder = TabLayoutBinder(localTabLayout, localViewPager, true, TabCallback(tabs, this))
                tabBinder.bind()
                localTabLayout.setTabListener(TabSelectListener(this))

                // 解析默认 tab
                val rawTab = arguments?.let { args ->
                    try {
                        // default_tab may arrive as a Number or a String, and a failed read is
                        // treated as absent.
                        args.get("default_tab")
                    } catch (_: Exception) {
                        null
                    } catch (_: OutOfMemoryError) {
                        null
                    }
                }
                // Examples: 2 or "2" gives 2, "abc" gives 0, and a missing value gives 0. An
                // out-of-range number such as 5 or -1 is kept as is.
                currentTab = when (rawTab) {
                    is Number -> rawTab.toInt()
                    is String -> rawTab.toIntOrNull() ?: 0
                    else -> 0
                }

                // Entry mode has only two tabs, so a request for clips falls back to highlights.
                if (isEntryMode && currentTab == 2) currentTab = 0

                // Only indexes 1 and 2 are applied to the pager; index 0 and out-of-range values
                // leave the config default in place.
                if (currentTab >= 0 && currentTab < 3 && currentTab != 0) {
                    localViewPager.setCurrentItem(currentTab, false)
                }

                // 订阅当前 tab 的加载状态
                when (currentTab) {
                    // Only the current tab's load state is observed. With an out-of-range
                    // currentTab no branch matches, onListLoadState never runs, and only
                    // dismissCallback hides the loading view.
                    0 -> SubscribeHelper.selectSubscribeWithDefaults(
                        this, highlightListVM, HighlightSelector, null,
                        { _, loadState -> onListLoadState(loadState) }, 6
                    )
                    1 -> SubscribeHelper.selectSubscribeWithDefaults(
                        this, replayListVM, ReplaySelector, null,
                        { _, loadState -> onListLoadState(loadState) }, 6
                    )
                    // After the clamp above, currentTab can be 2 only outside entry mode.
                    2 -> if (!isEntryMode) {
                        SubscribeHelper.selectSubscribeWithDefaults(
                            this, myClipsListVM, ClipsSelector, null,
                            { _, loadState -> onListLoadState(loadState) }, 6
                        )
                    }
                }
            }
        }

        // The divider starts hidden and is shown by the notification subscription below.
        dividerView?.let { ViewUtils4.hideLoading(it) }

        SubscribeHelper.selectSubscribeWithDefaults(
            this, notificationBarVM, NotificationSelector, null,
            { _, notification ->
                dividerView?.let {
                    // A null notification hides the divider, and any non-null value shows it.
                    if (notification != null) ViewUtils4.show(it) else ViewUtils4.hideLoading(it)
                }
            }, 6
        )
        SubscribeHelper.selectSubscribeWithDefaults(this, guideVM, GuideSelector, null, { _, _ -> }, 6)
    }

    /**
     * isPaused is false on the very first resume, so the period tracker is resumed only after a
     * pause has happened.
     */
    override fun onResume() {
        super.onResume()
        if (isPaused) {
            val periodTracker = AudiencePeriodTracker
            periodTracker.prepare()
            AudiencePeriodTracker.pageName = "replay_list_page_period"
            periodTracker.resume()
        }
        // Registration here is matched by BroadcastController.clear in onDestroy.
        BroadcastController.register("live_replay")
        ReplayTracker.resume("live_replay")
        // 回写待恢复的播放进度
        val pendingKey = PendingReplayState.pendingProgressKey
        // The pending value is applied only when the key is non-zero and the value is above zero.
        // Example: key 42 with 37.5 stores progressHistory[42]=37.5; if item 42 is playing,
        // savedVolumePercent becomes 37.5 and the player block below seeks there.
        val pendingVol = PendingReplayState.pendingVolume
        if (pendingKey != 0L && pendingVol > 0f) {
            val pVM = sharedPlayerVM
            pVM.progressHistory[pendingKey] = pendingVol

            // Only the item that is currently playing gets the immediate seek; others keep the
            // value in progressHistory.
            if (pVM.state.playingItemId == pendingKey) {
                pVM.savedVolumePercent = pendingVol
            }
            // The pending values are zeroed so a later resume does not apply them again.
            PendingReplayState.pendingProgressKey = 0L
            PendingReplayState.pendingVolume = 0f
        }

        // 按需刷新/移除列表项
        if (PendingReplayState.pendingClipsRefresh || PendingReplayState.pendingRemoveById || PendingReplayState.pendingRemoveByRoom) {
            // Removals by replayId reach all three lists, or only highlights and replay in entry
            // mode. The key list is checked whenever any of the three pending flags is set.
            val removeKeys = PendingReplayState.pendingRemoveKeys
            if (removeKeys.isNotEmpty()) {
                // 从回放列表移除
                val replayList = replayListVM.listGetAll()
                if (replayList != null) {
                    // filter builds a separate list first, so items are removed from the view
                    // model without changing the list being iterated.
                    replayList.filter { it.replayId in removeKeys }.forEach { replayListVM.listRemoveItem(it) }
                }
                // 从精彩列表移除
                val highlightList = highlightListVM.listGetAll()
                if (highlightList != null) {
                    highlightList.filter { it.replayId in removeKeys }.forEach { highlightListVM.listRemoveItem(it) }
                }
                // 从我的剪辑移除
                if (!isEntryMode) {
                    val clipsList = myClipsListVM.listGetAll()
                    if (clipsList != null) {
                        clipsList.filter { it.replayId in removeKeys }.forEach { myClipsListVM.listRemoveItem(it) }
                    }
                }
            }
            // 按 id 移除
            val removeIds = PendingReplayState.pendingRemoveIds
            // Removals by itemId reach only the highlight and clips lists; the replay list is not
            // matched by itemId.
            if (removeIds.isNotEmpty()) {
                val highlightList = highlightListVM.listGetAll()
                if (highlightList != null) {
                    highlightList.filter { it.itemId in removeIds }.forEach { highlightListVM.listRemoveItem(it) }
                }
                if (!isEntryMode) {
                    val clipsList = myClipsListVM.listGetAll()
                    if (clipsList != null) {
                        clipsList.filter { it.itemId in removeIds }.forEach { myClipsListVM.listRemoveItem(it) }
                    }
                }
            }
            // 刷新我的剪辑列表
            if (!isEntryMode && PendingReplayState.pendingClipsRefresh) {
                // A refresh is requested first, and any items still held are cleared afterwards.
                // This happens only when the clips-refresh flag is set.
                myClipsListVM.manualListRefresh()
                val currentList = myClipsListVM.listGetAll()
                if (currentList != null && currentList.isNotEmpty()) {
                    // PendingReplayState.reset then clears every pending flag and list, so each
                    // request is handled on one resume only.
                    myClipsListVM.listClear()
                }
            }
            // 清除所有待恢复标志
            PendingReplayState.reset()
        }

        // 恢复播放，并按 mute 状态恢复音量
        val sVM = sharedPlayerVM
        // The player is resumed only while the owner reference is still alive.
        if (sVM.ownerRef?.get() != null) {
            // Attaching again here pairs with the detach in onStop, and the mute state is
            // reapplied before playback resumes.
            sVM.player?.let { player ->
                player.attach(sVM)
                // 先按 mute 状态恢复音量
                if (sVM.muted) {
                    player.listener?.mute()
                } else {
                    player.listener?.unmute()
                }
                // 恢复进度 (如果有保存的)
                sVM.savedVolumePercent?.let { progress ->
                    player.seek(progress)
                    // savedVolumePercent is used as the seek target and set to null afterwards, so
                    // each saved value is applied once.
                    LiveLogger.info(
                        "LiveRecordingV2",
                        "resumePlayer: seek to $progress%"
                    )
                    sVM.savedVolumePercent = null
                }
                // Playback resumes after the mute state and any seek have been applied.
                player.resume()
            }
            // Player duration and seekability are reset whenever the owner is alive, even if no
            // player exists.
            sVM.setState { copy(playerDuration = 0, canSeek = false) }
            LiveLogger.info(
                "LiveRecordingV2",
                "resumePlayer: mute=${sVM.muted}"
            )
        }
    }

    /**
     * Each pause also hides the loading view through the main handler and ends the period tracker.
     */
    override fun onPause() {
        super.onPause()
        ReplayTracker.pause("live_replay")
        MainHandler2.post { dismissCallback() }
        // The tracker is paused only on the first pause, since isPaused never goes back to false.
        if (!isPaused) {
            AudiencePeriodTracker.pause()
        }
        isPaused = true
        AudiencePeriodTracker.end()
    }

    /**
     * Pausing and detaching here pairs with the attach and resume in onResume.
     */
    override fun onStop() {
        super.onStop()
        // 暂停并解绑播放器
        val sVM = sharedPlayerVM
        sVM.player?.let {
            it.pause()
            it.detach(sVM)
        }
        LiveLogger.info(
            "LiveRecordingV2",
            "pausePlayer"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Guide conditions are reset when the view goes away, not when the fragment is destroyed.
        GuideConditions.reset()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the broadcast registration made in onResume and stops the replay tracker, keyed
        // by roomId.
        BroadcastController.clear()
        ReplayTracker.stop(roomId, "live_replay")

        // These fields are written in onViewCreated from publish_params; they are cleared directly
        // so the next screen does not inherit them.
        AnchorInfoHolder.anchorBusinessType = null
        AnchorInfoHolder.anchorBusinessTitle = null
        AnchorInfoHolder.anchorUser = null
    }
}
