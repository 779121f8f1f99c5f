/*
 * Hosts a full-screen shop overlay whose job is to route to a landing deeplink passed in its
 * arguments. onCreateView inflates the layout and registers the fragment on the root as lifecycle,
 * ViewModel-store and saved-state owner. onViewCreated then styles the status bar, makes a tap on
 * the container close the overlay and resolves the application dependency service. It then either
 * routes the deeplink directly or hands it to a lifecycle-driven callback. onResume attaches a
 * pending overlay held by OverlayManager, and closeOverlay finishes the fragment.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.popup.view

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import common.ViewUtils
import app.ui.ViewListenerUtils
import app.ui.BtmPageProvider
import app.ui.OverlayManager
import app.ui.FeatureFlags6
import app.ui.ServiceLocator6
import app.ui.ServiceLoadReporter
import common.AttrResolver
import common.CoroutineLauncher2
import app.ui.ImmersionBarHelper
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.OverlayTracker
import app.ui.TrackingContext
import app.ui.PageLifecycleCallbacks
import app.ui.DeeplinkRouter
import app.ui.MallLandingConfig
import app.ui.LandingLifecycleCallback

import online.lihon.tiktok.R

/**
 * 商城浮层页面，关闭时直接 finish 自身。
 * 目标页 deeplink 通过 Bundle 参数 "extra_landing_deeplink" 传入。
 */
class ShopTabOverlayFragment : SAFTikTokFragment(), BtmPageProvider, PageLifecycleCallbacks {

    /**
     * Cached handle to the R.id.n3m container, filled on the first lookup in onViewCreated so
     * later reads skip findViewById.
     */
    @JvmField
    var containerView: FrameLayout? = null

    init {
        MS {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is inflated with attachToRoot false, and the fragment registers itself on it so
        // views inside can find the lifecycle, ViewModel store and saved-state registry from the
        // view tree; any failure there is swallowed and the inflated view is still returned.
        return ViewUtils.inflate(
            inflater, R.layout.buq, container, false
        ).also {
            try {
                if (it != null) {
                    ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                    ViewTreeViewModelStoreOwner.set(it, this)
                    it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                    // The activity is passed only if it is an ActivityHost, otherwise bind
                    // receives null.
                    ActivityBinder.bind(activity as? ActivityHost)
                }
            } catch (_: Throwable) {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a view there is no root to search for an overlay, so nothing happens.
        val root = view ?: return
        // A pending overlay is attached only when an overlay is found for this root and the
        // pending one asks to resume; clearing it afterwards stops it from being attached again on
        // the next resume.
        OverlayManager.findOverlay(root, null)?.let { fragment ->
            OverlayManager.pendingOverlay?.takeIf { pending -> pending.shouldResume }?.let { pendingOverlay ->
                fragment.attach(pendingOverlay)
                OverlayManager.pendingOverlay = null
            }
        }
    }

    override fun getBtmPageCode(): String = "ShopTabOverlayFragment"


    override fun getExtraParams(): Map<String, String>? = null

    /**
     * Derived from the identity hash, so two open instances report different ids.
     */
    override fun getPageInstanceId(): String = hashCode().toString()

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGEmHELIOSL2s8Jj8mOGs6ICokZhYkJj8HKScDPyohJCQ1Dz0yLygpJzs="
    }

    override fun closeOverlay() {
        finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewListenerUtils.attachExposure(this, null)

        // The light status bar is switched off before the config is applied and committed.
        val immersionBar = ImmersionBarHelper.applyConfig(this)
        immersionBar.config.setLightStatusBar(false)
        immersionBar.config.applyStatusBar()
        immersionBar.commit()

        val container = containerView ?: getView()?.findViewById<FrameLayout>(R.id.n3m).also { containerView = it }
        // Tapping the container closes the overlay.
        ViewUtils.bindAction({ closeOverlay() }, container)

        // 按开关决定获取服务的方式，走 ServiceManager 时上报加载信息
        val service: IECommerceHostService?
        if (FeatureFlags6.isEnabled()) {
            ServiceLocator6.ensureInit()
            // The start time is read before the lookup and passed to the reporter, together with
            // the interface name, the found implementation's class name (or null) and whether one
            // was found.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceLocator6.ensureInit()
            service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
        }
        val appService = service as IApplicationDependencyService

        // Offline and regression-test runs get a visible label with the page name added to the
        // container.
        if (appService.isOffline() || appService.isRegressionTest() ) {
            val group = (containerView ?: getView()?.findViewById<FrameLayout>(R.id.n3m).also { containerView = it }) as ViewGroup
            val textView = TuxTextView(requireActivity()).apply {
                setText("ShopTabOverlayFragment")
                AttrResolver.resolveColor(R.attr.bt, context)?.let { setBackgroundColor(it) }
            }
            group.addView(
                textView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }

        // 从 Bundle 读取目标页 deeplink
        val deeplink = arguments?.getString("extra_landing_deeplink") ?: ""

        // If the argument is absent, an empty string is what gets tracked and routed; the tracker
        // call is skipped when no IMallLandingPerfTracker is plugged in.
        pluggableSpi(IMallLandingPerfTracker::class.java)?.trackLanding(null, deeplink)

        val config = MallLandingConfig.get()
        if (config.enableMonitorLifecycleCallback) {
            // 监听页面生命周期后再处理 deeplink
            CoroutineLauncher2.launch(this, LandingLifecycleCallback(config, this, deeplink, null))
        } else {
            // 直接路由 deeplink，失败则关闭
            if (!DeeplinkRouter.route(activity, deeplink, true, true, false)) {
                // When route returns false nothing was opened, so the overlay finishes instead of
                // staying on screen.
                finish()
            }
        }
        
        // Tracking runs after either branch, but only while an activity is attached.
        activity?.let { OverlayTracker.track(TrackingContext(it)) }
    }
}
