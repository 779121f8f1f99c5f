package com.ss.android.ugc.aweme.poi.identifiedlist

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ApiToken
import app.ui.AssemLoader
import app.ui.CampusHost
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EventKeyBuilder
import app.ui.PlatformProxy
import app.ui.PoiListPayload
import app.ui.WindowManagerProxy
import com.bytedance.router.arg.RouteArgExtension
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R

class PoiIdentifiedListFragment : SAFTikTokFragment(), CampusHost {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGE6LCAiPSHELIOSY1ISAoJSYgPGscJiYaLCAiPSY1ISAoBSYgPAM+KCg+LSs4"
    }

    val poiIdsArg by RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(197), "poi_ids", String::class.java)
    val titleArg by RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(267), "title", String::class.java)
    val subtitleArg by RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(266), "subtitle", String::class.java)
    val enterFromArg by RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(261), "enter_from", String::class.java)
    val hostAwemeIdArg by RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(262), "host_aweme_id", String::class.java)
    val hostAwemeTypeArg by RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(263), "host_aweme_type", String::class.java)
    val hostPoiIdArg by RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(264), "host_poi_id", String::class.java)
    val sourceBtmTokenArg by RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(265), "source_btm_token", String::class.java)

    val poiListResult = lazy(AwS528S0100000_25_I1(this, 657))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = PlatformProxy.inflate(inflater, R.layout.e88, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)

                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val result = (poiListResult.value as Result<PoiListPayload>).getOrNull()

        EventKeyBuilder.bind(this, "a4257.b57214", result?.logId?.takeIf { it.isNotEmpty() })

        val poiIds = (poiListResult.value as Result<PoiListPayload>).getOrNull()?.poiIds
        if (poiIds != null) {
            val dataCount = poiIds.size
            val contentLayout = view.findViewById<View>(R.id.rzb)

            val contentLayoutPadding = contentLayout.paddingTop + contentLayout.paddingBottom
            val contentLayoutHeight = dataCount * DensityUtils.roundToInt(DimensionUtils.dp(112)) + contentLayoutPadding

            val windowManager = PlatformProxy.getSystemService(view.context, Context.WINDOW_SERVICE) as WindowManager
            val screenHeight = if (Build.VERSION.SDK_INT >= 30) {
                WindowManagerProxy.getCurrentWindowMetrics(
                    windowManager,
                    ApiToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqnatHH2DfLo4kXVIhKmj6kRScBlBG8QQqD8ZenUupzpQ/0sB2YWMklE3pAIdAWcUkX9t1nLO6VriJAgGUKFmy0t6eFsg99iIVv9Xo1R7PDQj6go8BWRt+TsRXJSw==",
                        null
                    )
                ).bounds.height()
            } else {
                val point = Point()
                WindowManagerProxy.getDefaultDisplay(
                    windowManager,
                    ApiToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqnatHH2DfLo4kXVIhKmj6kRScBlBG8QQqD8ZenUupzpQ/0sB2YWMklE3pAIdAWcUkX9t1nLO6VriJAgGUKFmy0t6eFsg99iIVv9Xo1R7PDQj6go8BWRt+TsRXJSw==",
                        null
                    )
                ).getRealSize(point)
                point.y
            }
            // The list never takes more than 60% of the screen height.
            val maxHeightFromWindow = (screenHeight * 0.6f).toInt()
            val contentLayoutDesiredHeight = DensityUtils.roundToInt(DimensionUtils.dp(52)) + contentLayoutHeight
            val contentHeight = if (contentLayoutDesiredHeight <= maxHeightFromWindow) contentLayoutDesiredHeight else maxHeightFromWindow
            val contentContainer = view.findViewById<View>(R.id.rze)
            val layoutParams = contentContainer.layoutParams
            layoutParams.height = contentHeight
            PlatformProxy.setLayoutParams(contentContainer, layoutParams)
        }

        AssemLoader.load(this, false, null, AwS559S0100000_25_I1(this, 291), 3)
    }

    override fun getScrollableView(): View? {
        return view?.findViewById(R.id.rzb)
    }

}
