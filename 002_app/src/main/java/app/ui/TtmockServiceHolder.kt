package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.ttmock.ITtmockService
import kotlin.jvm.internal.AFwS167S0000000_41_I1

object TtmockServiceHolder {
    @JvmField
    val ttmockService = pluggableSpi(ITtmockService::class.java, false, false) as ITtmockService

    @JvmField val settingLazy: LazyValue = LazyFactory.create(AFwS167S0000000_41_I1.`get$arr$`(244))
}
