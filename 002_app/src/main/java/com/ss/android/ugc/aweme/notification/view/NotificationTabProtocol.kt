/*
 * Describes the inbox tab of the home bottom bar: its icon set, label, fragment class, launch
 * arguments and click behavior. The icons are fixed at construction from feature flags and the
 * experiment version. When lazyMode is negative, the fragment class and click listener come from
 * LazyFactory holders; otherwise they are looked up or built on first call and cached in fields.
 * On that path init must run before clickListener, because the listener needs the stored context.
 * Tapping the tab while logged out opens login instead of running the click listener.
 */
package com.ss.android.ugc.aweme.notification.view

import common.ClickListenerLambda
import app.ui.ContextUtils
import app.ui.EventParams9
import app.ui.EventSender2
import app.ui.FeatureFlags52
import common.FragmentClassLambda
import common.FriendsTabExperiment
import common.FriendsTabExperimentVersion
import common.FriendsTabFlags
import common.InboxClickListener
import common.LazyFactory
import common.LoginResultListener
import app.ui.ServiceLocator3
import common.TabIconRes
import common.TabIconSet
import common.TabType2
import app.ui.UserService2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tiktok.homepage.mainfragment.BottomTabProtocol
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.api.ui.HomePageUIFrameService
import com.ss.android.ugc.aweme.services.IExternalService
import online.lihon.tiktok.R

class NotificationTabProtocol : BottomTabProtocol() {
    /**
     * Holds the click listener that clickListener caches when lazyMode is not negative.
     */
    private var arityApi: InboxClickListener? = null
    private var fragmentClassCache: Class<*>? = null
    /**
     * Set by init; clickListener needs it to build the listener.
     */
    private var context: Context? = null
    private val lazyMode = FeatureFlags52.lazyMode

    // A negative lazy mode takes values from lazy holders, otherwise they are created on first use
    private val clickListenerLazy = if (lazyMode < 0) LazyFactory.create(ClickListenerLambda(this)) else null
    private val apiComponent: TabIconSet

    init {
        // The bottom-icon flag takes precedence over the experiment, and every branch uses the
        // same tab id.
        apiComponent = if (FriendsTabFlags.useTabBottomIcons()) {
            TabIconSet(
                unsubscribedSelectedCurated = TabIconRes(R.raw.icon_tab_bottom_inbox_fill, R.attr.a2a),
                unsubscribedSelectedNonCurated = TabIconRes(R.raw.icon_tab_bottom_inbox_fill, R.attr.a2a),
                unselectedCurated = TabIconRes(R.raw.icon_tab_bottom_inbox, R.attr.a2d),
                unselectedNonCurated = TabIconRes(R.raw.icon_tab_bottom_inbox, R.attr.a2d),
                tabId = R.id.olx
            )
        } else {
            // V2 and V5 use Lottie animations for every state; any other version falls back to
            // static drawables.
            when (FriendsTabExperiment.version()) {
                FriendsTabExperimentVersion.V2 -> {
                    TabIconSet(
                        unsubscribedSelectedCurated = TabIconRes(R.raw.icon_bitmap_exp_02_icon_inbox_fill_light, R.attr.a2a, isLottie = true),
                        unsubscribedSelectedNonCurated = TabIconRes(R.raw.icon_bitmap_exp_02_icon_inbox_fill_dark, R.attr.a2a, isLottie = true),
                        unselectedCurated = TabIconRes(R.raw.icon_bitmap_exp_02_icon_inbox_dark, R.attr.a2d, isLottie = true),
                        unselectedNonCurated = TabIconRes(R.raw.icon_bitmap_exp_02_icon_inbox_light, R.attr.a2d, isLottie = true),
                        tabId = R.id.olx
                    )
                }
                // V5 keeps V2's selected animations but swaps in different unselected ones, and it
                // uses the same attribute for all four states.
                FriendsTabExperimentVersion.V5 -> {
                    TabIconSet(
                        unsubscribedSelectedCurated = TabIconRes(R.raw.icon_bitmap_exp_02_icon_inbox_fill_light, R.attr.a2a, isLottie = true),
                        unsubscribedSelectedNonCurated = TabIconRes(R.raw.icon_bitmap_exp_02_icon_inbox_fill_dark, R.attr.a2a, isLottie = true),
                        unselectedCurated = TabIconRes(R.raw.icon_bitmap_exp_05_icon_inbox_dark, R.attr.a2a, isLottie = true),
                        unselectedNonCurated = TabIconRes(R.raw.icon_bitmap_exp_05_icon_inbox_light, R.attr.a2a, isLottie = true),
                        tabId = R.id.olx
                    )
                }
                else -> {
                    TabIconSet(
                        unsubscribedSelectedCurated = TabIconRes(R.drawable.cto, R.attr.a2a),
                        unsubscribedSelectedNonCurated = TabIconRes(R.drawable.ctn, R.attr.er),
                        unselectedCurated = TabIconRes(R.drawable.ctm, R.attr.et),
                        unselectedNonCurated = TabIconRes(R.drawable.ctp, R.attr.a2d),
                        tabId = R.id.olx
                    )
                }
            }
        }
    }

    override val tag = "NOTIFICATION"
    private val fragmentClassLazy = if (lazyMode < 0) LazyFactory.create(FragmentClassLambda(this)) else null
    private val tabType = TabType2.TAB_4
    override val mob = "notification_page"

    override fun iconSet() = apiComponent

    override fun tabType() = tabType

    /**
     * The cast is unchecked: the value from the service or the lazy holder is returned as a
     * Fragment class as it is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fragmentClass(): Class<out Fragment>? {
        if (lazyMode < 0) {
            return fragmentClassLazy!!.value as Class<out Fragment>?
        }
        // The class is looked up once from HomePageUIFrameService by this tab's tag and then
        // reused; a null result is not cached, so the lookup runs again on the next call.
        var fragmentClass = fragmentClassCache
        if (fragmentClass == null) {
            fragmentClass = ServiceManager.get().getService(HomePageUIFrameService::class.java).getFragmentClass(tag)
            fragmentClassCache = fragmentClass
        }
        return fragmentClass as Class<out Fragment>?
    }

    override fun onTabClick(mainActivity: Context) {
        val traced = MethodIDManager.enter(71935)
        val userService = ServiceLocator3.accountUserService()
        // Only a present user service that reports logged out diverts to login; when there is no
        // service, the normal click runs.
        if (userService != null && !(userService as UserService2).isLogin()) {
            val enterFromService = pluggableSpi(IExternalService::class.java)?.enterFromService()
            // Maps the entry point to a login source, so USER becomes personal_homepage; unknown
            // values pass through unchanged, and a missing value becomes an empty string.
            val enterByService = when (enterFromService?.enterFrom) {
                "HOME" -> "homepage_hot"
                "USER" -> "personal_homepage"
                "NOTIFICATION" -> "message"
                else -> enterFromService?.enterFrom ?: ""
            }

            val activity = ContextUtils.findHost(mainActivity)
            // These flags ask the login flow to show the login page first and to prevent multiple
            // panels.
            val eventParamsHelper = EventParams9().apply {
                bundle.putBoolean("show_login_page_first", true)
                bundle.putBoolean("prevent_multiple_panels", true)
            }
            EventSender2.showLogin(
                    activity,
                    enterByService,
                    "click_inbox_tab",
                    eventParamsHelper.bundle,
                    LoginResultListener(this)
            )
            // The trace exit runs only when enter returned true, and it runs on both return paths
            // so that enter and exit stay paired.
            if (traced) {
                MethodIDManager.exit()
            }
            return
        }
        // The listener receives no view, since the click comes from the tab rather than from a
        // view.
        clickListener().onClick(null)
        if (traced) {
            MethodIDManager.exit()
        }
    }

    override fun fragmentArguments(context: Context): Bundle {
        // The arguments are the host activity's intent extras; with no activity, no intent or no
        // extras, or if reading them throws, an empty Bundle is returned.
        val activity: Activity? = ContextUtils.getActivity(context)
        val intent = activity?.intent
        if (intent != null) {
            try {
                val extras = intent.extras
                if (extras != null) return extras
            } catch (e: Exception) {
                // unreadable extras fall back to an empty bundle
            }
        }
        return Bundle()
    }

    /**
     * Only stores the context; the listener is built later, on the first call to clickListener.
     */
    override fun init(context: Context) {
        this.context = context
    }

    override fun tabText(context: Context) : String {
        return context.resources.getString(R.string.aol)
    }

    fun clickListener(): View.OnClickListener {
        if (lazyMode < 0) {
            return clickListenerLazy!!.value as View.OnClickListener
        }
        var listener = arityApi
        if (listener == null) {
            // Throws IllegalArgumentException if init has not been called.
            val ctx = requireNotNull(context) { "context is null" }
            listener = InboxClickListener(ctx)
            arityApi = listener
        }
        return listener
    }

    override fun enable() = true
}
