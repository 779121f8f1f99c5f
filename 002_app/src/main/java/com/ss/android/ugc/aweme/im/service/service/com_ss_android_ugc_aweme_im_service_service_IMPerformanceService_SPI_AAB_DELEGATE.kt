/*
 * Delivers the performance-service implementation behind IMPerformanceService for IAabDelegate
 * lookups. A factory-made LazyValue owns its creation, and both public methods read the same
 * delegated property.
 */
package com.ss.android.ugc.aweme.im.service.service

import lazy.LazyFactory
import lazy.LazyMode
import lazy.LazyValue

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.service.impl.IMPerformanceServiceImpl

import java.util.ArrayList

/**
 * Supplies the lazily created IMPerformanceService implementation.
 */
object com_ss_android_ugc_aweme_im_service_service_IMPerformanceService_SPI_AAB_DELEGATE : IAabDelegate {
  private val imPerformanceServiceImplDelegate: LazyValue = LazyFactory.create(LazyMode.PUBLICATION) { IMPerformanceServiceImpl() }

  private val imPerformanceServiceImpl : com.ss.android.ugc.aweme.im.service.impl.IMPerformanceServiceImpl by imPerformanceServiceImplDelegate

  override fun getService(): IMPerformanceService = imPerformanceServiceImpl

  /**
   * Each call allocates a fresh ArrayList holding exactly that one instance.
   */
  override fun getServices(): ArrayList<IMPerformanceService> = arrayListOf(
     imPerformanceServiceImpl
  )
}
