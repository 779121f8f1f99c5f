package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

@TrackingExperiment("tako_tracking_optimization_andr")
object TakoTrackingFlags {
    @JvmField
    val enabledValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(758))

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabledValue.value as Boolean
    }
}
