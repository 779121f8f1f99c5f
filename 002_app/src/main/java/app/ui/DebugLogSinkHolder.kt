package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMDebugLogSinkApi

import kotlin.jvm.internal.AFwS163S0000000_37_I1

object DebugLogSinkHolder {
    private val sinkApi: LazyValue<IMDebugLogSinkApi?> =
        LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(211))

    @JvmStatic
    fun getSinkApi(): IMDebugLogSinkApi? {
        return sinkApi.value
    }
}
