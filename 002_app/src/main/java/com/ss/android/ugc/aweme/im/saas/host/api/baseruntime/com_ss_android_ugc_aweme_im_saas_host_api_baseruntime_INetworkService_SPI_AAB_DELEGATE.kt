/*
 * Serves NetworkServiceImpl, not the offline INetworkServiceDowngradeImpl, as the INetworkService
 * implementation behind IAabDelegate. The instance comes from one LazyValue that both getters
 * read.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime

import common.LazyFactory
import common.LazyMode
import common.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.baseruntime.NetworkServiceImpl

object com_ss_android_ugc_aweme_im_saas_host_api_baseruntime_INetworkService_SPI_AAB_DELEGATE: IAabDelegate<com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.INetworkService> {
  private val networkServiceImplInstance: LazyValue<NetworkServiceImpl> =
      LazyFactory.create(LazyMode.PUBLICATION) {
      NetworkServiceImpl()
  }

  private val networkServiceImpl: NetworkServiceImpl
    get() = networkServiceImplInstance.value

  override fun getService(): com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.INetworkService {
    return networkServiceImpl
  }

  /**
   * Each call returns a new list whose sole element is the same NetworkServiceImpl that getService
   * returns.
   */
  override fun getServices() =
      ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.INetworkService>().apply {
    this.add(networkServiceImpl)
  }
}
