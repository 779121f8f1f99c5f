/*
 * Serves the nested InboxVisibilityChangeManager.Service as the IInboxVisibilityChangeManager
 * implementation for IAabDelegate lookups. Its constructor sits in a factory lambda that the
 * LazyValue field wraps, and both getters reach it through one delegated property.
 */
package com.ss.android.ugc.aweme.im.service.service

import lazy.LazyFactory
import lazy.LazyMode
import lazy.LazyValue

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.utils.InboxVisibilityChangeManager

import java.util.ArrayList

/**
 * Supplies the lazily created IInboxVisibilityChangeManager implementation.
 */
object com_ss_android_ugc_aweme_im_service_service_IInboxVisibilityChangeManager_SPI_AAB_DELEGATE : IAabDelegate {
  private val inboxVisibilityServiceDelegate: LazyValue = LazyFactory.create(LazyMode.PUBLICATION) { InboxVisibilityChangeManager.Service() }

  /**
   * The property is typed as the concrete Service class, and getService returns it upcast, which
   * compiles only because that class implements IInboxVisibilityChangeManager.
   */
  private val inboxVisibilityService : com.ss.android.ugc.utils.InboxVisibilityChangeManager.Service by inboxVisibilityServiceDelegate

  override fun getService(): IInboxVisibilityChangeManager = inboxVisibilityService

  override fun getServices(): ArrayList<IInboxVisibilityChangeManager> = arrayListOf(
     inboxVisibilityService
  )
}
