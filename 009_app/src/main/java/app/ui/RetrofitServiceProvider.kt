package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Lazy provider for [RemoteApi] — creates the Retrofit service from the
 * [IRetrofitFactory] builder. Returns `null` when the factory or its builder
 * is unavailable.
 */
class RetrofitServiceProvider : Function0<RemoteApi?> {
  /**
   * A null at any step (factory, build result, retrofit) makes the whole call return null.
   */
  override fun invoke(): RemoteApi? =
    pluggableSpi(IRetrofitFactory::class.java)
      ?.createBuilder(ApiUrls.API_HOST)
      ?.build()?.retrofit?.LIZ(RemoteApi::class.java)
}
