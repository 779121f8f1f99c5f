/*
 * Supplies Under16FeatureImpl as the IIMSaasUnder16Proxy implementation for IAabDelegate.
 * Construction waits until the LazyValue is first read, and both getters share that holder rather
 * than creating instances themselves.
 */
package com.ss.android.ugc.aweme.im.saas.api.privacy

import common.LazyFactory
import common.LazyMode
import common.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.service.impl.u16.controller.Under16FeatureImpl

object com_ss_android_ugc_aweme_im_saas_api_privacy_IIMSaasUnder16Proxy_SPI_AAB_DELEGATE: IAabDelegate<com.ss.android.ugc.aweme.im.saas.api.privacy.IIMSaasUnder16Proxy> {
  private val under16FeatureImplInstance: LazyValue<Under16FeatureImpl> =
      LazyFactory.create(LazyMode.PUBLICATION) {
      Under16FeatureImpl()
  }

  private val under16FeatureImpl: Under16FeatureImpl
    get() = under16FeatureImplInstance.value

  override fun getService(): com.ss.android.ugc.aweme.im.saas.api.privacy.IIMSaasUnder16Proxy {
    return under16FeatureImpl
  }

  /**
   * Wraps the held instance in a new single-element list each time it is called.
   */
  override fun getServices() =
      ArrayList<com.ss.android.ugc.aweme.im.saas.api.privacy.IIMSaasUnder16Proxy>().apply {
    this.add(under16FeatureImpl)
  }
}
