/*
 * Exposes HostServiceImpl as the IHostService implementation through IAabDelegate. Construction is
 * left to a LazyValue, and getService and getServices both read from it instead of constructing
 * anything.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime

import common.LazyFactory
import common.LazyMode
import common.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.baseruntime.HostServiceImpl

object com_ss_android_ugc_aweme_im_saas_host_api_baseruntime_IHostService_SPI_AAB_DELEGATE: IAabDelegate<com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IHostService> {
  private val hostServiceImplInstance: LazyValue<HostServiceImpl> =
      LazyFactory.create(LazyMode.PUBLICATION) {
      HostServiceImpl()
  }

  private val hostServiceImpl: HostServiceImpl
    get() = hostServiceImplInstance.value

  override fun getService(): com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IHostService {
    return hostServiceImpl
  }

  /**
   * A fresh single-element list is built per call, holding the lazily created host service.
   */
  override fun getServices() =
      ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IHostService>().apply {
    this.add(hostServiceImpl)
  }
}
