package app.ui

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS205S0000000_32_I1

object GeoFencingHistoryRegistry {
    @JvmField
    val registered = AtomicBoolean(false)

    @JvmField
    val publishFunction: AFwS205S0000000_32_I1 = AFwS205S0000000_32_I1.`get$arr$`(403)

    @JvmField
    val publishCallback = GeoFencingPublishCallback()
}
