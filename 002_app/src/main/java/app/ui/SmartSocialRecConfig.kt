package app.ui

import com.ss.android.ugc.aweme.ml.ab.SmartSocialRecUserPopupConfig
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AFwS166S0000000_40_I1

class SmartSocialRecConfig {

    @JvmField
    var modelType: Int? = null

    @JvmField
    var enableSmartModel: Boolean? = null

    @JvmField
    var candidateCount: Int? = null

    @JvmField
    var recommendCount: Int? = null

    @JvmField
    var showLimit: Int? = null

    @JvmField
    var dailyShowLimit: Int? = null

    @JvmField
    var modelName: String? = null

    @JvmField
    var featureVersion: Int? = null

    @JvmField
    var scoreThreshold: Float? = null

    @JvmField
    var enableLog: Boolean? = null

    @JvmField
    var minFollowerCount: Int? = null

    @JvmField
    var maxFollowerCount: Int? = null

    @JvmField
    var cooldownDays: Int? = null

    @JvmField
    var intervalDays: Int? = null

    @JvmField
    var popupDelay: Int? = null

    // A negative flag makes every value come from the lazy providers instead of the local caches.
    @JvmField
    val featureFlag: Int = FeatureFlags52.value

    @JvmField
    val configVersion: Long = 1L

    @JvmField
    val modelTypeLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(709)) else null

    @JvmField
    val enableSmartModelLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(704)) else null

    @JvmField
    val candidateCountLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(708)) else null

    @JvmField
    val showLimitLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(699)) else null

    @JvmField
    val dailyShowLimitLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(703)) else null

    @JvmField
    val modelNameLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(706)) else null

    @JvmField
    val featureVersionLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(707)) else null

    @JvmField
    val scoreThresholdLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(705)) else null

    @JvmField
    val enableLogLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(701)) else null

    @JvmField
    val minFollowerCountLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(702)) else null

    @JvmField
    val maxFollowerCountLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(700)) else null

    @JvmField
    val historyDays: Int = 14

    @JvmField
    val recommendCountLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(1873)) else null

    @JvmField
    val popupDelayLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(1875)) else null

    @JvmField
    val cooldownDaysLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(1874)) else null

    @JvmField
    val intervalDaysLazy: LazyValue<*>? =
        if (featureFlag < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(1872)) else null

    fun isSmartModelEnabled(): Boolean {
        if (featureFlag < 0) {
            return enableSmartModelLazy!!.value as Boolean
        }
        var enabled = enableSmartModel
        if (enabled == null) {
            val config: SmartSocialRecUserPopupConfig? = SmartSocialRecSettings.config
            enabled = if (config != null) config.enableSmartModel else false
            enableSmartModel = enabled
        }
        return enabled
    }

    fun resolvePopupDelay(): Int {
        if (featureFlag < 0) {
            return popupDelayLazy!!.value as Int
        }
        var num = popupDelay
        if (num == null) {
            num = (SmartRecPopupSettings.delayLazy.value as Number).toInt()
            popupDelay = num
        }
        return num
    }

    fun resolveRecommendCount(): Int {
        if (featureFlag < 0) {
            return recommendCountLazy!!.value as Int
        }
        var num = recommendCount
        if (num == null) {
            num = 2
            recommendCount = num
        }
        return num
    }
}
