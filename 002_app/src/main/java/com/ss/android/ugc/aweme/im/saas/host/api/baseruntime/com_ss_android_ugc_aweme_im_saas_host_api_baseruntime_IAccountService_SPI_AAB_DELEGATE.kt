/*
 * Provides AccountServiceImpl as the IAccountService implementation behind IAabDelegate. The
 * instance is built lazily in a LazyValue, and getService and getServices both read that shared
 * holder.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime

import common.LazyFactory
import common.LazyMode
import common.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.baseruntime.AccountServiceImpl

object com_ss_android_ugc_aweme_im_saas_host_api_baseruntime_IAccountService_SPI_AAB_DELEGATE: IAabDelegate<com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IAccountService> {
  private val accountServiceImplInstance: LazyValue<AccountServiceImpl> =
      LazyFactory.create(LazyMode.PUBLICATION) {
      AccountServiceImpl()
  }

  private val accountServiceImpl: AccountServiceImpl
    get() = accountServiceImplInstance.value

  override fun getService(): com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IAccountService {
    return accountServiceImpl
  }

  /**
   * Each call creates a new one-item list holding the same account service that getService
   * returns.
   */
  override fun getServices() =
      ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.IAccountService>().apply {
    this.add(accountServiceImpl)
  }
}
