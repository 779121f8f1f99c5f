package app.ui

import kotlin.jvm.internal.AFwS154S0000000_29_I1

object SocialSearchServiceHolder {
    val serviceLazy = LazyFactory.create(AFwS154S0000000_29_I1.`get$arr$`(276))
    val service by serviceLazy
}
