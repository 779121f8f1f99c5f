package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object ConsentFeatureFlags {
    val featureLazy: Lazy<Any?> = lazy(AFwS155S0000000_30_I1.`get$arr$`(997))

    fun isConsentFeatureEnabled(): Boolean =
        featureLazy.value as Boolean
}
