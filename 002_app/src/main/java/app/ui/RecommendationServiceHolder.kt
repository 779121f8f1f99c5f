package app.ui

import kotlin.jvm.internal.AFwS135S0000000_15_I1

object RecommendationServiceHolder {
    private val service: LazyValue<KeyValueStore4> = LazyFactory.create(AFwS135S0000000_15_I1.`get$arr$`(13))

    fun getService(): KeyValueStore4 {
        return service.value
    }
}
