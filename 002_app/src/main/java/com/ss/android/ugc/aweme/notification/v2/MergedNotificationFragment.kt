package com.ss.android.ugc.aweme.notification.v2

import X._02y1
import X._03zp

import app.lambda.EligibilityClickListener
import app.lambda.FragmentClickListener
import app.lambda.VmLazyLambda

import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityKeyHandler
import app.ui.ActivityPodStore
import app.ui.ActivityScope
import app.ui.AssemVMLazyFactory
import app.ui.AssemVmHelpers
import app.ui.AttrResolver
import app.ui.BadgeView3
import app.ui.BusinessAccountHelper
import app.ui.CopyLinkContext
import app.ui.CountFormatter
import app.ui.DefaultArgumentProducer
import app.ui.DensityUtils
import app.ui.DimenUtils
import app.ui.DirectionalLayout
import app.ui.DismissableDialog2
import app.ui.ExperimentFlag76
import app.ui.FragmentHost
import app.ui.FragmentScope
import app.ui.IntentExtrasHelper
import app.ui.LayoutDirection3
import app.ui.Logger4
import app.ui.MergedVmInitializer
import app.ui.NoticeGroup
import app.ui.NoticeTabTracker
import app.ui.NotificationVmInitializer
import app.ui.PageAnnotation
import app.ui.PageCallbacks
import app.ui.ParentScope
import app.ui.PopupBuilder
import app.ui.PopupDialog
import app.ui.PopupGravity
import app.ui.PowerHostDispatcher
import app.ui.ServiceLocator3
import app.ui.SettingsManager2
import app.ui.SwitchBusinessAccountEvent
import app.ui.TabHeaderViews
import app.ui.TabLayoutListener
import app.ui.TabPageChangeListener3
import app.ui.TabPagerAdapter
import app.ui.TransparencyNoticeHelper
import app.ui.TransparencyNoticeSetting
import app.ui.UnreadState
import app.ui.ViewUtils
import app.ui.VmFactoryProducer
import app.ui.VmHostProducer
import app.ui.VmLifecycleOwnerProducer
import app.ui.VmSavedStateProducer
import app.ui.VmStoreOwnerProducer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.notification.v2.viewmodel.NotificationFragmentV2ViewModel
import com.ss.android.ugc.aweme.pns.gatekeeper.GatekeeperEngine
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi

import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS116S0400000_37_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

@PageAnnotation
class MergedNotificationFragment : BaseFragment(), FragmentHost, PageCallbacks, ActivityKeyHandler {

    var eligibilityModel: DecisionMakerNetworkApi.EligibilityModel? = null
    var cachedIsCreator: Boolean? = null
    var followerTooltip: PopupDialog? = null
    var viewPager: ViewPager2? = null
    var activityTabText: TuxTextView? = null
    var followerTabText: TuxTextView? = null
    var activityTabIcon: TuxIconView? = null
    var activityBadge: BadgeView3? = null
    var followerBadge: BadgeView3? = null
    var followerTabIcon: TuxIconView? = null
    var activityTabContainer: View? = null
    var followerTabContainer: View? = null
    var backIcon: TuxIconView? = null
    var activityClickArea: View? = null
    var followerClickArea: View? = null
    var tabDivider: View? = null
    var scrollView: HorizontalScrollView? = null
    var tabHeaderViews: TabHeaderViews? = null
    var dialog: DismissableDialog2? = null

    val pnsGateFlag = ExperimentFlag76.value

    val pnsGatedCreator: Lazy<Any?>? =
        if (pnsGateFlag < 0) lazy(AFwS163S0000000_37_I1.`get$arr$`(255)) else null

    var selectedTab = -1

    val notificationViewModelLazy: AssemVMLazy<NotificationFragmentV2ViewModel>

    val mergedViewModelLazy: AssemVMLazy<MergedNotificationViewModel>

    init {
        val scope: Any = FragmentScope
        val notificationVmClass = NotificationFragmentV2ViewModel::class
        val notificationKeyProvider = VmLazyLambda(notificationVmClass, 73)
        val notificationInitializer = NotificationVmInitializer
        notificationViewModelLazy = if (scope == scope) {
            AssemVMLazy(
                AssemVmHelpers.vmKey(this, notificationVmClass), notificationKeyProvider, DefaultArgumentProducer(),
                VmStoreOwnerProducer(this, true), VmFactoryProducer(this, true), VmLazyLambda(this, 74),
                notificationInitializer, VmLifecycleOwnerProducer(this, true), VmSavedStateProducer(this, true),
                VmHostProducer(this, true)
            )
        } else if (scope is ParentScope) {
            val parentKeyProvider = VmLazyLambda(this, 75)
            AssemVMLazyFactory.create(
                this, scope, AssemVmHelpers.vmKey(this, notificationVmClass), notificationKeyProvider,
                parentKeyProvider, notificationInitializer, null, null, null
            )
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVmHelpers.vmKey(this, notificationVmClass), notificationKeyProvider, DefaultArgumentProducer(),
                AssemVmHelpers.activityStoreOwnerProducer(this), AssemVmHelpers.activityFactoryProducer(this),
                VmLazyLambda(this, 76), notificationInitializer, VmLifecycleOwnerProducer(this, false),
                VmSavedStateProducer(this, false), VmHostProducer(this, false)
            )
        }

        val mergedVmClass = MergedNotificationViewModel::class
        val mergedKeyProvider = VmLazyLambda(mergedVmClass, 77)
        val mergedInitializer = MergedVmInitializer
        mergedViewModelLazy = if (scope == scope) {
            AssemVMLazy(
                AssemVmHelpers.vmKey(this, mergedVmClass), mergedKeyProvider, DefaultArgumentProducer(),
                VmStoreOwnerProducer(this, true), VmFactoryProducer(this, true), VmLazyLambda(this, 78),
                mergedInitializer, VmLifecycleOwnerProducer(this, true), VmSavedStateProducer(this, true),
                VmHostProducer(this, true)
            )
        } else if (scope is ParentScope) {
            val parentKeyProvider = VmLazyLambda(this, 79)
            AssemVMLazyFactory.create(
                this, scope, AssemVmHelpers.vmKey(this, mergedVmClass), mergedKeyProvider,
                parentKeyProvider, mergedInitializer, null, null, null
            )
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVmHelpers.vmKey(this, mergedVmClass), mergedKeyProvider, DefaultArgumentProducer(),
                AssemVmHelpers.activityStoreOwnerProducer(this), AssemVmHelpers.activityFactoryProducer(this),
                VmLazyLambda(this, 72), mergedInitializer, VmLifecycleOwnerProducer(this, false),
                VmSavedStateProducer(this, false), VmHostProducer(this, false)
            )
        }
    }

    val pnsGatedEligibility: Lazy<Any?>? =
        if (pnsGateFlag < 0) lazy(AFwS163S0000000_37_I1.`get$arr$`(256)) else null

    override fun onVisibilityChanged(visible: Boolean) {}

    fun getDefaultTab(): Int = arguments?.getInt("default_tab", 0) ?: 0

    fun selectTab(position: Int) {
        if (position == selectedTab) return
        selectedTab = position
        val activeIsNew = position == 0

        tabHeaderViews?.let { header ->
            val active = header.titleActive
            val inactive = header.titleInactive
            if (active != null && inactive != null) {
                val ctx = active.context
                val textColorPrimary = AttrResolver.resolveColor(R.attr.a2a, ctx) ?: return@let
                val textColorSecondary = AttrResolver.resolveColor(R.attr.a2d, ctx) ?: return@let
                active.setTextColor(if (activeIsNew) textColorPrimary else textColorSecondary)
                inactive.setTextColor(if (activeIsNew) textColorSecondary else textColorPrimary)

                val fontSize = if (header.useLargeFont) 42 else 32
                header.titleActive?.setTuxFont(fontSize)
                header.titleInactive?.setTuxFont(fontSize)

                header.tabIcon?.setTintColor(if (activeIsNew) textColorPrimary else textColorSecondary)

                header.tabLayout1?.let { ViewUtils.setVisibilityOf(if (activeIsNew) 0 else 8, it) }
                header.tabLayout2?.let { ViewUtils.setVisibilityOf(if (activeIsNew) 8 else 0, it) }
            }
        }

        tabHeaderViews?.scrollView?.let { sv ->
            if (sv.width > 0) {
                if (activeIsNew) {
                    sv.scrollTo(0, 0)
                } else {
                    val child = sv.getChildAt(0)
                    if (child != null) {
                        val visibleWidth = sv.width - sv.paddingLeft - sv.paddingRight
                        val maxScroll = child.width - visibleWidth
                        sv.scrollTo(if (maxScroll < 0) 0 else maxScroll, 0)
                    }
                }
            }
        }

        tabHeaderViews?.let { header ->
            if (activeIsNew) {
                header.badge1?.let { ViewUtils.setBadgeVisibility(it, 8) }
            } else {
                header.badge2?.let { ViewUtils.setBadgeVisibility(it, 8) }
            }
        }

        tabHeaderViews?.let { header ->
            header.icon?.let { icon ->
                val visibility = if (header.showInfoIcon) {
                    if (activeIsNew) 4 else 0
                } else 8
                if (icon.visibility != visibility) ViewUtils.setViewVisibility(icon, visibility)
            }
        }

        NoticeTabTracker.currentTab = if (activeIsNew) "new_activities" else "merged_activity_follow"
        NoticeTabTracker.lastTab = if (!activeIsNew) "merged_activity_follow" else "new_activities"

        if (position == 1 &&
            SettingsManager2.getInstance().getIntValue(31744, 0, "inbox_merge_follower_tooltip", true) > 0
        ) {
            val vp = viewPager
            if (vp != null && vp.currentItem == 1) {
                followerClickArea?.let { anchor ->
                    if (!anchor.isAttachedToWindow) return@let

                    ServiceLocator3.ensureInitialized()
                    val savedData = Keva.getRepo("inbox_merge_follower_tooltip_keva:${ServiceLocator3.instance.getUserService().getCurUserId()}")
                    val currentExpValue = SettingsManager2.getInstance().getIntValue(31744, 0, "inbox_merge_follower_tooltip", true)

                    // A new experiment round allows the tooltip to be shown again.
                    if (currentExpValue > savedData.getInt("follower_tab_tooltip_exp_value", 0)) {
                        savedData.storeInt("follower_tab_tooltip_exp_value", currentExpValue)
                        savedData.storeBoolean("follower_tab_tooltip_shown", false)
                        Logger4.info("MergedNotificationFragment", "tooltip new exp round, reset shown. value=$currentExpValue")
                    }

                    if (!savedData.getBoolean("follower_tab_tooltip_shown", false)) {
                        val popup = PopupBuilder(anchor.context).apply {
                            params.anchor = anchor
                            params.gravity = PopupGravity.BOTTOM
                            setText(2131838209)
                            params.offset = DimenUtils.roundPx(DensityUtils.dpToPx(12))
                            params.duration = 5000L
                            params.dismissible = true
                        }.build()
                        popup.show()
                        followerTooltip = popup

                        savedData.storeBoolean("follower_tab_tooltip_shown", true)
                        Logger4.info("MergedNotificationFragment", "show follower tab tooltip")
                    }
                }
            }
        }
        Logger4.info("MergedNotificationFragment", "onTabSelected position=$position")
    }

    fun isCreator(): Boolean {
        if (pnsGateFlag < 0) {
            return pnsGatedCreator!!.value as Boolean
        }
        var creator = cachedIsCreator
        if (creator == null) {
            creator = CopyLinkContext.instance.isCreatorAccount()
            cachedIsCreator = creator
        }
        return creator
    }

    override fun onFragmentRestored(savedInstanceState: Bundle?) {}

    override fun onPageEvent(event: String) {}

    override fun getEnterMethod(): String = "notification_page"

    override fun getPageName(): String = "merged_notification_page"

    override fun onActivityAttached(activityHost: Activity) {}

    override fun onRefreshRequested() {
        PowerHostDispatcher.dispatchRefresh(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityConfiguration(AFwS215S0000000_37_I1.`get$arr$`(270))
    }

    override fun onActivityFinish() {}

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent): Boolean? = null

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent): Boolean? = null

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent): Boolean? = null

    override fun onAttach(activity: Activity) {
        if ((arguments?.getInt("default_tab", 0) ?: 0) == 0) {
            val newGroup = arguments?.getInt("group", -1)?.takeIf { it != -1 }
                ?: arguments?.getString("group")?.toIntOrNull()
            if (newGroup != null && newGroup != -1) {
                NoticeGroup.selectedGroup = newGroup
            }
        }
        super.onAttach(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentConfiguration(AFwS207S0000000_33_I1.`get$arr$`(174))
        EventBus.getDefault().LJIJJ(this)
        val extras = activity?.intent?.let {
            try {
                it.extras
            } catch (e: Exception) {
                null
            }
        }
        IntentExtrasHelper.parseExtras(extras)
        val bundle = activity?.intent?.let {
            try {
                it.extras
            } catch (e: Exception) {
                null
            }
        }
        IntentExtrasHelper.applyExtras(this, bundle, 0)
        Logger4.info("MergedNotificationFragment", "onCreate, defaultTab=${getDefaultTab()}, isCreator=${isCreator()}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = ViewUtils.inflate(inflater, R.layout.a9m, container, false) as? View
        runCatching {
            root?.apply {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@MergedNotificationFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@MergedNotificationFragment)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().LJJI(this)
        dialog?.dismiss()
        dialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        followerTooltip?.dismiss()
        followerTooltip = null
        viewPager = null
        activityTabText = null
        followerTabText = null
        activityTabIcon = null
        activityBadge = null
        followerBadge = null
        followerTabIcon = null
        activityTabContainer = null
        followerTabContainer = null
        backIcon = null
        activityClickArea = null
        followerClickArea = null
        scrollView = null
        tabHeaderViews = null
    }

    override fun onPause() {
        super.onPause()
        NoticeTabTracker.currentTab = null
        NoticeTabTracker.lastTab = null
    }

    override fun onResume() {
        super.onResume()
        val currentItem = viewPager?.currentItem ?: 0
        val page = if (currentItem == 0) "new_activities" else "merged_activity_follow"
        val prePage = if (currentItem != 0) "merged_activity_follow" else "new_activities"
        NoticeTabTracker.currentTab = page
        NoticeTabTracker.lastTab = prePage
    }

    @_03zp(threadMode = ThreadMode.MAIN)
    fun onSwitchBusinessAccountSuccessEvent(event: SwitchBusinessAccountEvent) {
        BusinessAccountHelper.onAccountSwitched(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = view.findViewById(R.id.oyr)
        tabDivider = view.findViewById(R.id.oyp)
        scrollView = view.findViewById(R.id.oyq)

        activityTabText = view.findViewById(R.id.y2r)
        followerTabText = view.findViewById(R.id.y3j)

        activityTabIcon = view.findViewById(R.id.y2n)
        activityBadge = view.findViewById(R.id.y2o)
        followerBadge = view.findViewById(R.id.y3g)
        followerTabIcon = view.findViewById(R.id.y3k)
        activityTabContainer = view.findViewById<View?>(R.id.y2q)
        followerTabContainer = view.findViewById<View?>(R.id.y3i)
        backIcon = view.findViewById(R.id.oyn)
        activityClickArea = view.findViewById(R.id.y2p)
        followerClickArea = view.findViewById(R.id.y3h)
        view.findViewById<DirectionalLayout?>(R.id.y3m)?.setDirection(LayoutDirection3.START)
        view.findViewById<DirectionalLayout?>(R.id.y3l)?.setDirection(LayoutDirection3.END)
        tabHeaderViews = TabHeaderViews(
            activityTabText,
            followerTabText,
            activityTabIcon,
            activityBadge,
            followerBadge,
            followerTabIcon,
            activityTabContainer,
            followerTabContainer,
            activityClickArea,
            followerClickArea,
            scrollView
        )
        backIcon?.let { ViewUtils.setClickListener(it, FragmentClickListener(this, 188)) }
        activityClickArea?.let { ViewUtils.bindClick(FragmentClickListener(this, 189), it) }
        followerClickArea?.let { ViewUtils.bindClick(FragmentClickListener(this, 190), it) }

        if (!isCreator()) {
            activityTabIcon?.let { ViewUtils.setViewVisibility(it, 0) }
            activityClickArea?.let { ViewUtils.bindClick(FragmentClickListener(this, 191), it) }
        }

        val dynamicMarginStart = if (!isCreator()) {
            0
        } else (4 * resources.displayMetrics.density).toInt()
        (activityBadge?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginStart(dynamicMarginStart)

        if ((TransparencyNoticeSetting.setting.value as Number).toInt() == 1) {
            tabHeaderViews?.let { h ->
                val eligibility = if (pnsGateFlag < 0) {
                    pnsGatedEligibility!!.value as DecisionMakerNetworkApi.EligibilityModel?
                } else {
                    eligibilityModel
                        ?: run {
                            if (GatekeeperEngine.INSTANCE != null) GatekeeperEngine.getDecisionMakerEligibilityData("follower_request_transparency")
                            else null
                        }.also { eligibilityModel = it }
                }
                h.showInfoIcon = TransparencyNoticeHelper.isEligible(eligibility)
                followerTabIcon?.apply {
                    isClickable = h.showInfoIcon
                    ViewUtils.setClickListener(this, EligibilityClickListener(eligibility, 165))
                }

                val activeIsNew = getDefaultTab() == 0

                h.icon?.let { icon ->
                    val visibility = if (!h.showInfoIcon) 8 else if (activeIsNew) 4 else 0
                    if (icon.visibility != visibility) ViewUtils.setViewVisibility(icon, visibility)
                }
            }
        }

        if (SettingsManager2.getInstance().getIntValue(31744, 0, "inbox_merge_follower_tab_dot_offline", true) < 1) {
            val state = mergedViewModelLazy.value.getState_2() as UnreadState
            tabHeaderViews?.apply {
                val activityUnread = state.activityUnread
                val followerUnread = state.followerUnread
                val u1 = CountFormatter.normalizeCount(activityUnread)
                badge1?.let { badge ->
                    if (u1 > 0) {
                        badge.setCount(u1)
                        ViewUtils.setBadgeVisibility(badge, 0)
                    } else {
                        ViewUtils.setBadgeVisibility(badge, 8)
                    }
                }

                val u2 = CountFormatter.normalizeCount(followerUnread)
                badge2?.let { badge ->
                    if (u2 > 0) {
                        badge.setCount(u2)
                        ViewUtils.setBadgeVisibility(badge, 0)
                    } else {
                        ViewUtils.setBadgeVisibility(badge, 8)
                    }
                }
            }
        }

        // Filter types and groups per inbox entrance cell, falling back to defaults.
        val mergedViewModel = mergedViewModelLazy.value
        val entranceCells = ActivityPodStore.getEntranceCells()
        if (entranceCells == null) {
            Logger4.info("MergedNotificationViewModel", "initFilterTypes: entranceCellList is null, using defaults")
        } else {
            val activityFilterType = _02y1()
            activityFilterType.element = 13
            val activityGroup = _02y1()
            activityGroup.element = 602
            val followerFilterType = _02y1()
            followerFilterType.element = 9
            val followerGroup = _02y1()
            followerGroup.element = 533
            for (cell in entranceCells) {
                val cellId = cell.cellId
                if (cellId == 1) {
                    val filterType = cell.filterType
                    if (filterType != Int.MIN_VALUE) {
                        activityFilterType.element = filterType
                    }
                    val group = cell.group
                    if (group != 0) {
                        activityGroup.element = group
                    }
                } else if (cellId == 2) {
                    val filterType = cell.filterType
                    if (filterType != Int.MIN_VALUE) {
                        followerFilterType.element = filterType
                    }
                    val group = cell.group
                    if (group != 0) {
                        followerGroup.element = group
                    }
                }
            }
            mergedViewModel.setState(AwS116S0400000_37_I1(activityFilterType, activityGroup, followerFilterType, followerGroup, 4))
            Logger4.info(
                "MergedNotificationViewModel",
                "initFilterTypes: activity(filterType=${activityFilterType.element}, group=${activityGroup.element}), follower(filterType=${followerFilterType.element}, group=${followerGroup.element})"
            )
        }

        viewPager?.apply {
            adapter = TabPagerAdapter(this@MergedNotificationFragment, this@MergedNotificationFragment)
            val disableTabSwiping = SettingsManager2.getInstance().getIntValue(31744, 0, "inbox_merge_disable_swipe_tab", true) >= 1
            isUserInputEnabled = !disableTabSwiping
            LJFF(TabPageChangeListener3(this@MergedNotificationFragment))
        }

        val defaultTabPage = if (getDefaultTab() == 0) "new_activities" else "merged_activity_follow"
        NoticeTabTracker.currentTab = defaultTabPage
        NoticeTabTracker.lastTab = defaultTabPage

        val defaultTab = getDefaultTab()
        viewPager?.LJIIIIZZ(defaultTab, false)
        ViewUtils.addLayoutListener(view.viewTreeObserver, TabLayoutListener(view, this))
    }

    override fun onPageHidden() {}

    override fun onNewIntent(intent: Intent?) {
        val extras = if (intent != null) {
            try {
                intent.extras
            } catch (e: Exception) {
                null
            }
        } else null
        IntentExtrasHelper.parseExtras(extras)
        val bundle = if (intent != null) {
            try {
                intent.extras
            } catch (e: Exception) {
                null
            }
        } else null
        IntentExtrasHelper.applyExtras(this, bundle, 0)
    }

    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZisjPSY1ISYtPSHELIOSY8Jms6e2EeLTcrLCsdJzElLyYwKTElJiEVOiQrJCo9PA=="
    }
}
