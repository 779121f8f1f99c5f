/*
 * Works as a nullable factory function. Each invoke looks up the IRetrofitFactory plugin, builds a
 * client for the search source and creates a TakoRollingReplyApi from it.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.commentloading.TakoRollingReplyApi

/**
 * 获取 [TakoRollingReplyApi] 实例的提供者。
 */
private class TakoRollingReplyApiProvider constructor(
    dispatcher: TakoReplyDispatcher,
) : () -> TakoRollingReplyApi? {

    /**
     * A missing factory or any null step yields null, and runCatching also turns any thrown
     * exception into null.
     */
    override fun invoke(): TakoRollingReplyApi? = runCatching {
        val factory = pluggableSpi(IRetrofitFactory::class.java)
        factory?.createBuilder(SearchServiceProxy.getSearchSource())
            ?.build()
            ?.retrofit
            ?.create(TakoRollingReplyApi::class.java)
    }.getOrNull()
}
