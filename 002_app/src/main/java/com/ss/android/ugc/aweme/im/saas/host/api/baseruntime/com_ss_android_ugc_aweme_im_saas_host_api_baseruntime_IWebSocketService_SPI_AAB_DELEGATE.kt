/*
 * Supplies WebSocketServiceImpl as the IWebSocketService implementation for IAabDelegate. The
 * service is made on demand by LazyFactory, and getService and getServices share that one holder
 * rather than creating their own instances.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime

import common.LazyFactory
import common.LazyMode
import common.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.baseruntime.WebSocketServiceImpl

object com_ss_android_ugc_aweme_im_saas_host_api_baseruntime_IWebSocketService_SPI_AAB_DELEGATE: IAabDelegate<com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IWebSocketService> {
  private val webSocketServiceImplInstance: LazyValue<WebSocketServiceImpl> =
      LazyFactory.create(LazyMode.PUBLICATION) {
      WebSocketServiceImpl()
  }

  private val webSocketServiceImpl: WebSocketServiceImpl
    get() = webSocketServiceImplInstance.value

  override fun getService(): com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IWebSocketService {
    return webSocketServiceImpl
  }

  /**
   * Builds a new one-entry list on every call, containing the held web socket service.
   */
  override fun getServices() =
      ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IWebSocketService>().apply {
    this.add(webSocketServiceImpl)
  }
}
