/*
 * Serves IMHostRuntimeService as the IMHostRuntime implementation through IAabDelegate. The
 * service is constructed lazily by LazyFactory, and getService and getServices both read the same
 * LazyValue instead of constructing their own.
 */
package com.ss.android.ugc.aweme.im.saas.api

import common.LazyFactory
import common.LazyMode
import common.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.service.IMHostRuntimeService

object com_ss_android_ugc_aweme_im_saas_api_IMHostRuntime_SPI_AAB_DELEGATE: IAabDelegate<com.ss.android.ugc.aweme.im.saas.api.IMHostRuntime> {
  private val imHostRuntimeServiceInstance: LazyValue<IMHostRuntimeService> = LazyFactory.create(LazyMode.PUBLICATION) {
      IMHostRuntimeService()
  }

  private val imHostRuntimeService: IMHostRuntimeService
    get() = imHostRuntimeServiceInstance.value

  override fun getService(): com.ss.android.ugc.aweme.im.saas.api.IMHostRuntime {
    return imHostRuntimeService
  }

  /**
   * Each call returns a fresh list with exactly one entry, the instance held by the lazy holder.
   */
  override fun getServices(): ArrayList<com.ss.android.ugc.aweme.im.saas.api.IMHostRuntime> =
      ArrayList<com.ss.android.ugc.aweme.im.saas.api.IMHostRuntime>().apply {
    this.add(imHostRuntimeService)
  }
}
