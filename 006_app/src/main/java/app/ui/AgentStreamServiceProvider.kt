/*
 * Creates the agent stream service through the plugged-in Retrofit factory at ApiConfig.baseUrl.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.aichateditor.chatpage.sendmessage.network.AIChatEditorAgentStreamService

/**
 * Factory for creating [AIChatEditorAgentStreamService].
 */
object AgentStreamServiceProvider {

  /**
   * Create an [AIChatEditorAgentStreamService] pointing at [ApiConfig.baseUrl].
   */
  @JvmStatic
  fun createAgentStreamService(): AIChatEditorAgentStreamService? {
    // Null means no factory is registered, so callers must handle a missing service.
    val retrofitFactory = pluggableSpi(IRetrofitFactory::class.java) ?: return null
    val retrofit = retrofitFactory.create(ApiConfig.baseUrl) ?: return null
    // Retrofit's create builds a proxy that implements the interface's annotated endpoints.
    return retrofit.create(AIChatEditorAgentStreamService::class.java)
  }
}
