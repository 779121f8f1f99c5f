package app.ui

import com.bytedance.android.livesdk.livesetting.feed.LiveTopliveDefaultLandingExp1Setting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS132S0000000_12_I1
import kotlin.jvm.internal.AFwS152S0000000_28_I1

class NearbyLandingHelper {
    val tabMode =
        FeatureFlags52.landingMode

    val kevaLazy =
        if (tabMode < 0) LazyFactory.lazy(AFwS152S0000000_28_I1.`get$arr$`(281)) else null

    var kevaRepo: Keva? = null

    fun getLandingTabPosition(config: EnterRoomConfig?): Int {
        val isFromBubble = config?.mRoomsData?.isFromBubble
        if (isFromBubble != null && isFromBubble > 0) {
            Logger13.info("NearbyLandingHelper", "getLandingTabPosition from bubble → Discover")
            return 0
        }
        val context = ServiceLocator7.get(
            IHostAppContext::class.java
        ).context()

        if (context == null || !GpsHelper.isGranted(context)) {
            Logger13.info("NearbyLandingHelper", "getLandingTabPosition GPS not granted → Discover")
            return 0
        }
        val schemaTab = config?.mLogData?.landingTab
        if (schemaTab == "nearby") {
            Logger13.info("NearbyLandingHelper", "getLandingTabPosition from schema nearby")
            return 1
        }
        if (LiveTopliveDefaultLandingExp1Setting.serverCache()) {
            val s =
                strategyId.value
            val defaultIsNearby = s == "default_landing_nearby"
            Logger13.info(
                "NearbyLandingHelper",
                "getLandingTabPosition from Exp1 strategyId=$s → ${if (defaultIsNearby) 1 else 0}"
            )
            return if (defaultIsNearby) 1 else 0
        }
        if (LiveTopliveDefaultLandingExp1Setting.nativeCache()) {
            val savedPosition = (if (tabMode < 0) kevaLazy!!.value as Keva else (kevaRepo
                ?: Keva.getRepo("top_live_tab").also { kevaRepo = it })).getInt(
                "landing_tab_position", 0
            )
            Logger13.info(
                "NearbyLandingHelper",
                "getLandingTabPosition from Exp2 keva → $savedPosition"
            )
            return savedPosition
        }
        Logger13.info("NearbyLandingHelper", "getLandingTabPosition default Discover")
        return 0
    }

    companion object {
        val strategyId = LazyFactory.lazy(AFwS132S0000000_12_I1.`get$arr$`(318))
    }
}
