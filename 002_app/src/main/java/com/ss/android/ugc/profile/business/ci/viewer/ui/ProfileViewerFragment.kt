package com.ss.android.ugc.profile.business.ci.viewer.ui

import app.ui.ActionButton
import app.ui.ActivityBinder
import app.ui.ActivityEventListener
import app.ui.ActivityUtils
import app.ui.AttrResolver
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EntryButton
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.FragmentCallbackHelper
import app.ui.GradientDrawableBuilder
import app.ui.HostActivity
import app.ui.LogConfig
import app.ui.Logger
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NoticeView
import app.ui.PageAnnotation
import app.ui.PageConfig
import app.ui.ParamBuilder
import app.ui.PopupAnchor
import app.ui.PopupContext
import app.ui.PopupHost
import app.ui.PopupHostDelegate
import app.ui.PowerListView
import app.ui.PrivacyBannerView
import app.ui.ProfileViewerItem
import app.ui.PublishEntryConfig
import app.ui.RelationManager
import app.ui.StandardStatusUi
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.StrokedBackgroundDrawable
import app.ui.TaskRunner
import app.ui.ViewUtils
import app.ui.ViewerCallback
import app.ui.ViewerFeatureGate
import app.ui.ViewerLoadedState
import app.ui.ViewerPopup
import app.ui.ViewerUserMapper

import Y.ACListenerS157S0100000_30_I1
import Y.AObserverS221S0100000_33_I1
import Y.AObserverS223S0100000_35_I1
import Y.ATListenerS355S0200000_26_I1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.ies.powerlist.PowerAdapter
import com.bytedance.ies.powerlist.page.config.PowerPageSource
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.util.UpdateProfilePopupLauncher
import com.ss.android.ugc.profile.business.ci.viewer.viewmodel.ProfileViewerViewModel

import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS33S0010000_35_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1

import online.lihon.tiktok.R

/**
 * Profile viewers page: a list of viewers, a privacy banner, a status view and an optional publish entry.
 */
@PageAnnotation
class ProfileViewerFragment : BaseFragment(), ActivityEventListener, ViewerCallback, PopupHost {

    @JvmField var viewModel: ProfileViewerViewModel? = null
    @JvmField var featureEnabled: Boolean? = null
    @JvmField var viewerList: PowerListView? = null
    @JvmField var loadingView: NoticeView? = null
    @JvmField var navBar: TuxNavBar? = null
    @JvmField var privacyBanner: PrivacyBannerView? = null
    @JvmField var statusView: StatusView? = null
    @JvmField var cardView: EntryButton? = null
    @JvmField var cardLayout: FrameLayout? = null
    @JvmField var pageFlag: Boolean = false

    @JvmField val buildFlag: Int = FeatureFlags.lazyInitFlag
    @JvmField val enterFrom = RouteArgExtension.optionalArg(
        this, AFwS211S0000000_35_I1.`get$arr$`(216), "enter_from", String::class.java
    )
    @JvmField val FLAG_BITS: Lazy<Any?>? = if (buildFlag < 0) lazy<Any?>(AwS518S0100000_15_I1(this, 1042)) else null
    @JvmField val darkCardColors: Lazy<Any?>? = if (buildFlag < 0) lazy<Any?>(AwS538S0100000_35_I1(this, 820)) else null
    @JvmField val statusModelLazy: Lazy<Any?> = lazy<Any?>(AwS538S0100000_35_I1(this, 821))
    @JvmField val lifecycleHelper: Lazy<Any?> = lazy<Any?>(AwS518S0100000_15_I1(this, 1040))
    @JvmField val emptyCallbacks: Lazy<Any?> = lazy<Any?>(AwS518S0100000_15_I1(this, 1041))
    private val sceneId: String = "profile_viewers_page"

    fun getPrivacyBanner(): PrivacyBannerView? {
        var banner = privacyBanner
        if (banner == null) {
            banner = getView()?.findViewById(R.id.bfm)
            privacyBanner = banner
        }
        return banner
    }

    fun getLoadingView(): NoticeView? {
        var notice = loadingView
        if (notice == null) {
            notice = getView()?.findViewById(R.id.clh)
            loadingView = notice
        }
        return notice
    }

    fun getStatusView(): StatusView? {
        var status = statusView
        if (status == null) {
            status = getView()?.findViewById(R.id.x73)
            statusView = status
        }
        return status
    }

    fun getNavBar(): TuxNavBar? {
        var bar = navBar
        if (bar == null) {
            bar = getView()?.findViewById(R.id.z9g)
            navBar = bar
        }
        return bar
    }

    override fun createPopupAnchor(): PopupAnchor {
        return PopupAnchor(getViewerList(), PopupHostDelegate(this))
    }

    fun getViewerList(): PowerListView? {
        var list = viewerList
        if (list == null) {
            list = getView()?.findViewById(R.id.viewer_list)
            viewerList = list
        }
        return list
    }

    fun adjustListPaddingForEmptyState() {
        val layout = cardLayout
        if (layout != null) {
            ViewUtils.setVisibilityOf(8, layout)
        }
        val list = getViewerList()
        if (list != null) {
            list.setPadding(0, DimenUtils.roundToInt(DpConverter.dp(8)), 0, 0)
            list.setClipToPadding(false)
        }
    }

    override fun isResumedCompat(): Boolean =
        getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)

    fun refreshStatus() {
        if (PublishEntryConfig.isEnabled()) {
            adjustListPaddingForEmptyState()
        }
        ViewUtils.changeVisibility(8, getViewerList())
        val banner = getPrivacyBanner()
        if (banner != null) {
            ViewUtils.setViewVisibility(banner, 8)
        }
        ViewUtils.toggleVisibility(getStatusView(), 0)
        val statusUi = StandardStatusUi.instance
        if (statusUi.isStandardUIEnable()) {
            statusUi.setStatusView(getStatusView(), "profile_viewer", AwS538S0100000_35_I1(this, 822), null)
            statusUi.triggerNetworkTips(getActivity(), "profile_viewer", null, getStatusView())
        } else {
            getStatusView()!!.setStatus(statusModelLazy.value as StatusModel)
        }
        updateNavEndAction(false)
    }

    fun showPublishEntry() {
        val cl = cardLayout
        if (cl != null && cl.getVisibility() == 8) {
            val eventJson = ParamBuilder()
            eventJson.put("enter_from", "profile_visitor_list")
            EventTracker.sendEvent("profile_views_publish_entry_show", eventJson.map)
        }
        val layout = cardLayout
        if (layout != null) {
            ViewUtils.setVisibilityOf(0, layout)
        }
        val list = getViewerList()
        if (list != null) {
            list.setPadding(
                0,
                DimenUtils.roundToInt(DpConverter.dp(8)),
                0,
                DimenUtils.roundToInt(DpConverter.dp(96))
            )
            list.setClipToPadding(false)
        }
    }

    override fun createPageConfig(): PopupContext? {
        val context = getContext() ?: return null
        return PopupContext(context, this, null)
    }

    override fun getSceneId(): String = sceneId

    override fun onPageReady() {
        FragmentCallbackHelper.dispatchPageReady(this)
        LogConfig.level
        ActivityUtils.apply(getActivity(), null)
    }

    override fun onDestroy() {
        super.onDestroy()
        obtainViewModel().getPresenter()?.destroy()
        ServiceManager.get().getService(UpdateProfilePopupLauncher::class.java).reset()
        PopupManager.LIZJ(ViewerPopup::class.java)
        TaskRunner.run(AFwS160S0000000_35_I1.`get$arr$`(921))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewerList = null
        loadingView = null
        navBar = null
        privacyBanner = null
        statusView = null
    }

    override fun onResume() {
        super.onResume()
        if (obtainViewModel().getListState().value is ViewerLoadedState &&
            ViewerFeatureGate.isEnabled() &&
            getViewerList() != null &&
            getViewerList()!!.getVisibility() == 0
        ) {
            val size = getViewerList()!!.getState().getItems().size
            for (i in 0 until size) {
                val item = getViewerList()!!.getState().getItem(i)
                if (item is ProfileViewerItem) {
                    val uid = item.viewer.user.uid
                    if (!uid.isNullOrEmpty()) {
                        // Refresh the labels of viewers whose relation may have changed
                        val labels = ViewerUserMapper.buildLabels(item.viewer.user)
                        getViewerList()!!.getState().replaceItem(i, item.copy(labels = labels))
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        obtainViewModel().getPresenter()?.onStart()
    }

    override fun onStop() {
        super.onStop()
        obtainViewModel().getPresenter()?.onStop()
    }

    fun applyCardBackground(context: Context) {
        val card = cardView
        if (card != null) {
            val builder = GradientDrawableBuilder()
            builder.colorAttr = R.attr.bx
            builder.cornerRadius = DpConverter.dp(99)
            card.setBackground(builder.build(context))
        }
        val layout = cardLayout
        if (layout != null) {
            applyLayoutBackground(layout, true, false)
        }
    }

    fun updateNavEndAction(enabled: Boolean) {
        getNavBar()!!.LJJ(AwS33S0010000_35_I1(enabled, 2), "navbar_end_action")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityConfiguration(AFwS211S0000000_35_I1.`get$arr$`(217))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TaskRunner.run(AFwS160S0000000_35_I1.`get$arr$`(923))
        super.onCreate(savedInstanceState)
        zS(AFwS207S0000000_33_I1.`get$arr$`(412))
        val settings = ServiceManager.get().getService(IPrivacyService::class.java).getPrivacyUserSettings()
        val historyStatus = if (settings?.getSetting("profile_view_history") == 1) 1 else 0
        val enterFromValue = enterFrom.value as String?
        val eventJson = ParamBuilder()
        eventJson.put("enter_from", enterFromValue ?: "")
        eventJson.putInt(historyStatus, "profile_visitor_status")
        EventTracker.sendEvent("enter_profile_visitor", eventJson.map)
        val listObserver = AObserverS223S0100000_35_I1(this, 61)
        obtainViewModel().getListState().observe(requireActivity(), listObserver)
        val entryObserver = AObserverS223S0100000_35_I1(this, 60)
        obtainViewModel().getEntryState().observe(requireActivity(), entryObserver)
        obtainViewModel().enterFrom = enterFrom.value as String?
        val model = obtainViewModel()
        // Maps the entry point to the source type kept by the view model
        model.enterFromType = when ((enterFrom.value as String?) ?: "") {
            "notification_page" -> 2
            "personal_homepage" -> 1
            "email_direct_marketing" -> 4
            "push" -> 3
            "push_single" -> 6
            "inner_push" -> 5
            else -> -1
        }
        obtainViewModel().actionEvent.observe(this, AObserverS221S0100000_33_I1(this, 16))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = getContext()
        if (context != null) {
            val color = AttrResolver.resolveColor(R.attr.a04, context)
            if (color != null) {
                getNavBar()!!.setNavBackground(color)
            }
        }
        val backAction = NavIconAction()
        backAction.asIcon()
        backAction.iconRes = R.raw.icon_arrow_left_ltr
        backAction.contentDescription = getString(2131823486)
        backAction.setClickAction(AwS538S0100000_35_I1(this, 1239))
        val title = NavTitle()
        title.text = getString(2131846859)
        val settingsAction = NavIconAction()
        settingsAction.tag = "navbar_end_action"
        settingsAction.asIcon()
        settingsAction.iconRes = R.raw.icon_gear
        settingsAction.setClickAction(AwS538S0100000_35_I1(this, 1238))
        val bar = getNavBar()
        val actions = NavActionsBuilder()
        actions.addStartAction(backAction)
        actions.title = title
        actions.addEndAction(settingsAction)
        actions.separatorVisible = false
        bar!!.setNavActions(actions)
        updateNavEndAction(false)
        val list = getViewerList()!!
        list.setItemAnimator(null)
        list.registerCells(ProfileViewerCell::class.java, SectionHeaderCell::class.java, SummaryHeaderCell::class.java)
        list.setPageConfig(obtainViewModel().pageSource.value as PageConfig)
        (list.getAdapter() as PowerAdapter).LLLJIL(this, ViewerCallback::class.java)
        RelationManager.instance.getRelationService().getRelationObservable()
            .subscribe(this, AObserverS223S0100000_35_I1(this, 98))
        val banner = getPrivacyBanner()
        if (banner != null) {
            banner.contentView.findViewById<ActionButton>(R.id.cza).setButtonVariant(1)
        }
        val clickBanner = getPrivacyBanner()
        if (clickBanner != null) {
            clickBanner.setOnClickNotNowListener(AwS569S0100000_35_I1(this, 523))
            clickBanner.setOnClickTurnOnListener(AwS569S0100000_35_I1(this, 524))
        }
        if (PublishEntryConfig.isEnabled()) {
            cardLayout = view.findViewById(R.id.ip5)
            cardView = view.findViewById(R.id.tz4)
            if (DarkModeChecker.isDarkMode(view.getContext())) {
                val layout = cardLayout
                if (layout != null) {
                    applyLayoutBackground(layout, false, true)
                }
            } else {
                val layout = cardLayout
                if (layout != null) {
                    applyLayoutBackground(layout, true, false)
                }
            }
            val card = cardView
            if (card != null) {
                if (DarkModeChecker.isDarkMode(view.getContext())) {
                    val drawable = StateListDrawable()
                    val pressedState = intArrayOf(android.R.attr.state_pressed)
                    val pressedBuilder = GradientDrawableBuilder()
                    pressedBuilder.colorAttr = R.attr.a0q
                    pressedBuilder.cornerRadius = DpConverter.dp(99)
                    drawable.addState(pressedState, pressedBuilder.build(card.getContext()))
                    val defaultState = IntArray(0)
                    val defaultBuilder = GradientDrawableBuilder()
                    defaultBuilder.colorAttr = R.attr.c3
                    defaultBuilder.cornerRadius = DpConverter.dp(99)
                    drawable.addState(defaultState, defaultBuilder.build(card.getContext()))
                    card.setBackground(drawable)
                } else {
                    card.setOnTouchListener(ATListenerS355S0200000_26_I1(card, this, 2))
                }
                ViewUtils.setSafeClickListener(card, ACListenerS157S0100000_30_I1(card, 458))
            }
        }
        LogConfig.level
        Logger.info("PVFragment", "Enter ProfileViewerFragment")
        (obtainViewModel().pageSource.value as PowerPageSource).getOperator().refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflateLayout(inflater, R.layout.elc, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val activity = getActivity()
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onUserVisibleChanged(visible: Boolean) {}

    fun obtainViewModel(): ProfileViewerViewModel {
        if (buildFlag < 0) {
            return FLAG_BITS!!.value as ProfileViewerViewModel
        }
        var model = viewModel
        if (model == null) {
            model = ViewModelProviders.of(requireActivity()).get(ProfileViewerViewModel::class.java)
            viewModel = model
        }
        return model
    }

    fun isFeatureEnabled(): Boolean {
        if (buildFlag < 0) {
            return darkCardColors!!.value as Boolean
        }
        var enabled = featureEnabled
        if (enabled == null) {
            enabled = obtainViewModel().isFeatureEnabled()
            featureEnabled = enabled
        }
        return enabled
    }

    override fun onActivitySaveState(outState: Bundle?) {}

    override fun onHostActivityCreated(activity: Activity?) {}

    override fun interceptBack(): Boolean = false

    override fun onActivityFinish() {}

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityNotify() {}

    override fun onActivityNewIntent(intent: Intent?) {}

    override fun onActivityResultReceived(requestCode: Int, resultCode: Int, data: Intent?) {
        FragmentCallbackHelper.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9HELIOSKyxiPyY2PyA+Zzo6ZhU+Jik6JCAaICokLTcKOy40JSAiPQ=="

        @JvmStatic
        fun applyLayoutBackground(layout: FrameLayout, lightStyle: Boolean, darkMode: Boolean) {
            val baseColor = if (darkMode) {
                AttrResolver.resolveColor(R.attr.c3, layout.getContext())
            } else {
                AttrResolver.resolveColor(R.attr.bx, layout.getContext())
            }
            val pressedColor = AttrResolver.resolveColor(R.attr.a0q, layout.getContext())
            val strokeColor = AttrResolver.resolveColor(R.attr.a0q, layout.getContext())
            if (baseColor != null && pressedColor != null && strokeColor != null) {
                layout.setBackground(StrokedBackgroundDrawable(baseColor, pressedColor, strokeColor, lightStyle))
            }
        }
    }
}
