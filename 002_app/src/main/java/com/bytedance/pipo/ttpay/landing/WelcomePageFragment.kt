package com.bytedance.pipo.ttpay.landing

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AppContextHolder9
import app.ui.BioEventLogger
import app.ui.DefaultPageSettings
import app.ui.ExitHandler
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LifecycleBinder
import app.ui.ListUtils3
import app.ui.MapUtils
import app.ui.MapUtils2
import app.ui.PageAnnotation
import app.ui.PageEventLogger
import app.ui.SourcePageEvent
import app.ui.Subscribe
import app.ui.ViewUtils
import app.ui.WelcomeParams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.pipo.stellar.base.ab.PipoStellarPageSettingsModel
import com.bytedance.router.arg.RouteArgExtension

import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

@PageAnnotation
class WelcomePageFragment : BaseFragment() {
    val initialMode: Int = FeatureFlags52.MODE
    var cachedParams: Map<String, Any?>? = null

    val sessionIdArg = RouteArgExtension.optionalArgNotNull(this, AFwS205S0000000_32_I1.`get$arr$`(65),
        "session_id", String::class.java)
    val hostArg = RouteArgExtension.optionalArgNotNull(this, AFwS205S0000000_32_I1.`get$arr$`(62),
        "host", String::class.java)
    val enterFromArg = RouteArgExtension.optionalArgNotNull(this, AFwS205S0000000_32_I1.`get$arr$`(61),
        "enter_from", String::class.java)
    val previousPageIdArg = RouteArgExtension.optionalArgNotNull(this, AFwS205S0000000_32_I1.`get$arr$`(64),
        "previous_page_id", String::class.java)
    val traceIdArg = RouteArgExtension.optionalArgNotNull(this, AFwS205S0000000_32_I1.`get$arr$`(67),
        "trace_id", String::class.java)
    val sourceBtmTokenArg = RouteArgExtension.optionalArg(this, AFwS205S0000000_32_I1.`get$arr$`(66),
        "source_btm_token", String::class.java)
    val cachedParamsLazy = if (initialMode < 0 ) LazyFactory.create(AwS535S0100000_32_I1(this, 61)) else null

    override fun onCreate(bundle: Bundle?) {
        EventBus.LIZLLL().LJIJJ(this)
        setPageKey(AFwS205S0000000_32_I1.`get$arr$`(63))
        super.onCreate(bundle)
        if (bundle != null) {
            val settings = SettingsManager.getInstance().getSetting(
                "pipo_stellar_page_settings",
                PipoStellarPageSettingsModel::class.java,
                DefaultPageSettings.DEFAULT
            ) as PipoStellarPageSettingsModel?
            val disableTargets = (settings ?: DefaultPageSettings.DEFAULT).disableRecreateTargets

            if (ListUtils3.contains("ttpay_welcome_page", disableTargets)) {
                BioEventLogger.logRecreate(
                    bundle,
                    "ttpay_welcome_page"
                )
                activity?.finish()
                return
            }
        }
        WelcomeParams.sessionId = sessionIdArg.value as String
        WelcomeParams.host = hostArg.value as String
        // 拦截返回键
        val host = activity
        if (host != null) {
            host.onBackPressedDispatcher.addCallback(host, ExitHandler(host))
        }
        runCatching {
            (sourceBtmTokenArg.value as String?)?.let { token ->
                BtmSDK.registerBtmPageOnCreate(this, "a2270.b32145", token)
            }
            BtmSDK.setBcmPageParams(PageFinder.via(this), BcmParams().apply {
                put("active_scenario", "WELCOME")
            }, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return (ViewUtils.inflate(inflater, R.layout.cb4, container, false) as? View)?.apply {
            runCatching {
                ViewTreeLifecycleOwner.set(this, this@WelcomePageFragment.getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(this, this@WelcomePageFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@WelcomePageFragment)
                ActivityBinder.bind(this@WelcomePageFragment.getActivity() as? ActivityHost)
            }
        }
    }

    override fun onDestroy() {
        EventBus.LIZLLL().LJJI(this)
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(event: SourcePageEvent) {
        if (event.action.equals("close_source_page", ignoreCase = true)) {
            activity?.finish()
        }
    }
    
    override fun onStart() {
        super.onStart()
        val baseCommonParams = if (initialMode < 0) {
            cachedParamsLazy!!.value as Map<String, Any?>
        } else {
            cachedParams ?: MapUtils2.mapOfPairs(
                "entrance_from" to enterFromArg.value,
                "previous_page_id" to previousPageIdArg.value,
                "page_id" to "landing_page",
                "priority_region" to AppContextHolder9.regionService().getPriorityRegion()
            ).also { cachedParams = it }
        }
        PageEventLogger.logEvent(
            "pipo_page_enter",
            MapUtils2.plus(baseCommonParams, MapUtils.mapOfPair("busi_line" to "tiktokpay"))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleBinder.observe(this, false, null, AwS566S0100000_32_I1(this, 27), 3)
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWs8ID88ZjE4OS4qZiktHELIOSJys6JiJiHio/KyohLB8yLyAKOy40JSAiPQ=="
    }
}
