/*
 * Builds an OpenAiApi client on demand. It gets IRetrofitFactory through pluggableSpi, creates a
 * Retrofit for the execution's baseUrl and asks it for the interface.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ugc.android.clientai.lang.forward.ByteLangEdgeExecution

/**
 * 数据提供 - 网络请求提供者
 */
class OpenAiApiProvider(
    private val execution: ByteLangEdgeExecution,
) : Function0<ByteLangEdgeExecution.OpenAiApi?> {

    /**
     * Returns null when the factory or createRetrofit yields null. This method keeps no instance
     * between calls.
     */
    override fun invoke(): ByteLangEdgeExecution.OpenAiApi? {
        // OpenAIApi
        return pluggableSpi(IRetrofitFactory::class.java)?.createRetrofit(
            execution.baseUrl
        )?.create(ByteLangEdgeExecution.OpenAiApi::class.java)
    }

}
