/*
 * Exposes the IM message-open implementation through the IAabDelegate interface. The object builds
 * it only inside a LazyFactory lambda, not when the object loads. Both getters read one delegated
 * property, so they hand out whatever instance the stored LazyValue yields.
 */
package com.ss.android.ugc.aweme.im.service.service

import lazy.LazyFactory
import lazy.LazyMode
import lazy.LazyValue

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.sdk.common.data.service.IMMessageOpenServiceImpl

import java.util.ArrayList

/**
 * Supplies the lazily created IIMMessageOpenService implementation.
 */
object com_ss_android_ugc_aweme_im_service_service_IIMMessageOpenService_SPI_AAB_DELEGATE : IAabDelegate {
  private val imMessageOpenServiceImplDelegate: LazyValue = LazyFactory.create(LazyMode.PUBLICATION) { IMMessageOpenServiceImpl() }

  private val imMessageOpenServiceImpl : com.ss.android.ugc.aweme.im.sdk.common.data.service.IMMessageOpenServiceImpl by imMessageOpenServiceImplDelegate

  override fun getService(): IIMMessageOpenService = imMessageOpenServiceImpl

  /**
   * Builds a new one-element list on every call, so a caller that edits it changes nothing held by
   * this object.
   */
  override fun getServices(): ArrayList<IIMMessageOpenService> = arrayListOf(
     imMessageOpenServiceImpl
  )
}
