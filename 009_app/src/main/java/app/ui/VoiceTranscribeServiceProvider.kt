package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.IMVoiceMessageTranscribeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Provider for [IMVoiceMessageTranscribeService].
 *
 * Creates the Retrofit service via [IRetrofitFactory]; throws
 * [IllegalArgumentException] when the factory is unavailable.
 */
class VoiceTranscribeServiceProvider : Function0<IMVoiceMessageTranscribeService> {
  override fun invoke(): IMVoiceMessageTranscribeService {
    // Unlike RetrofitServiceProvider, a missing factory throws IllegalArgumentException instead of
    // giving null. A new service is created on each invoke.
    val factory = requireNotNull(pluggableSpi(IRetrofitFactory::class.java))
    return factory.createRetrofit(ImApiUrlProvider.getBaseUrl())
      .create(IMVoiceMessageTranscribeService::class.java)
  }
}
