package com.ss.android.ugc.aweme.rss.link.ui

import adapters.ClassKeyProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AlbumPageMarker
import app.ui.AssemViewModelFactory
import app.ui.BackNavHelper
import app.ui.DefaultAssemConfig
import app.ui.EventParams
import app.ui.EventReporter
import app.ui.FeatureFlags
import app.ui.FragmentLaunchers
import app.ui.LinkExitAction
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.PageInfoProvider
import app.ui.RssLinkFragmentViewModelInit
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.rss.link.models.RssLinkParam
import com.ss.android.ugc.aweme.rss.link.viewmodel.RssLinkViewModel
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import online.lihon.tiktok.R

@AlbumPageMarker
class RssLinkFragment : BaseFragment(), PageInfoProvider {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zjc/HELIOSOmE/ISsnZzo6Zhc/OgM6Ji4KOy40JSAiPQ=="
    }

    @JvmField
    var cachedParam: RssLinkParam? = null

    @JvmField
    var navBar: TuxNavBar? = null

    @JvmField
    val navArgMode: Int = FeatureFlags.NAV_ARG_MODE

    @JvmField
    val navArgParam: Lazy<*> = RouteArgExtension.navArg(this)

    @JvmField
    val fallback: Lazy<*>? = if (navArgMode < 0) lazy(AwS518S0100000_15_I1(this, 910)) else null

    @JvmField
    val viewModelLazy: AssemVMLazy<RssLinkViewModel> = AssemVMLazy(
        AssemViewModelFactory.keyOf(this, RssLinkViewModel::class),
        ClassKeyProvider(RssLinkViewModel::class, 348),
        DefaultAssemConfig(),
        AssemViewModelFactory.storeOwnerOf(this),
        AssemViewModelFactory.lifecycleOwnerOf(this),
        AwS518S0100000_15_I1(this, 911),
        RssLinkFragmentViewModelInit.INSTANCE
    )

    override fun onActivityWindowFocusChanged(hasFocus: Boolean) {
    }

    val param: RssLinkParam
        get() {
            if (navArgMode < 0) return fallback!!.value as RssLinkParam
            var current = cachedParam
            if (current == null) {
                // 路由参数缺失时使用空参数
                current = navArgParam.value as RssLinkParam? ?: RssLinkParam("", "")
                cachedParam = current
            }
            return current
        }

    override fun onActivitySaveInstanceState(outState: Bundle?) {
    }

    override fun onActivityAttached(activity: Activity?) {
    }

    override fun onActivityBackPressed() {
        val viewModel = viewModelLazy.value
        viewModel.withState(AwS380S0200000_15_I1(viewModel, LinkExitAction.BACK, 161))
        BackNavHelper.onBackPressed(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityConfiguration(AFwS177S0000000_15_I1.`get$arr$`(411))
    }

    override fun onActivityFinish() {
    }

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zS(AFwS177S0000000_15_I1.`get$arr$`(412))

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.et1, container, false)
        // 绑定失败时忽略，仍返回已创建的视图
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@RssLinkFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@RssLinkFragment)
                ActivityHostBinder.bindActivityHost(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navBar = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navBar = navBar ?: (getView()?.findViewById(R.id.ux9))
        val bar = navBar
        if (bar != null) {
            val actions = NavActions()
            val backIcon = NavBarIconConfig()
            backIcon.applyDefaults()
            backIcon.iconRes = R.raw.icon_arrow_left_ltr
            backIcon.setClickAction(AwS518S0100000_15_I1(this, 909))
            actions.setStartActions(arrayOf<NavAction>(backIcon))
            bar.setNavActions(actions)
        }

        FragmentLaunchers.launch(this, false, null, AwS549S0100000_15_I1(this, 418), 3)
        FragmentLaunchers.launch(this, false, null, AwS549S0100000_15_I1(this, 419), 3)

        // 上报进入链接输入页
        val enterFrom = param.enterFrom
        val eventParams = EventParams()
        eventParams.put("enter_from", enterFrom)
        EventReporter.onEvent("enter_url_input_page", eventParams.map)
    }

    override fun onActivityUserLeaveHint() {
    }

    override fun onActivityNewIntent(intent: Intent?) {
    }

    override fun onActivityResultReceived(requestCode: Int, resultCode: Int, data: Intent?) {
        BackNavHelper.onActivityResult(this, requestCode, resultCode, data)
    }
}
