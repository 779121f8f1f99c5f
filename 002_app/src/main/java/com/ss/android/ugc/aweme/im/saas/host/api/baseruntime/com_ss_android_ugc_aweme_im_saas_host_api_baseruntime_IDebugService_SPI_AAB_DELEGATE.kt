/*
 * Publishes DebugServiceImpl as the IDebugService implementation for IAabDelegate. The instance is
 * created only when first read from its LazyValue, and both getters go through that single holder.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime

import common.LazyFactory
import common.LazyMode
import common.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.baseruntime.DebugServiceImpl

object com_ss_android_ugc_aweme_im_saas_host_api_baseruntime_IDebugService_SPI_AAB_DELEGATE: IAabDelegate<com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IDebugService> {
  private val debugServiceImplInstance: LazyValue<DebugServiceImpl> =
      LazyFactory.create(LazyMode.PUBLICATION) {
      DebugServiceImpl()
  }

  private val debugServiceImpl: DebugServiceImpl
    get() = debugServiceImplInstance.value

  override fun getService(): com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IDebugService {
    return debugServiceImpl
  }

  /**
   * Returns a newly built list on each call, with the held debug service as its only element.
   */
  override fun getServices() =
      ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IDebugService>().apply {
    this.add(debugServiceImpl)
  }
}
