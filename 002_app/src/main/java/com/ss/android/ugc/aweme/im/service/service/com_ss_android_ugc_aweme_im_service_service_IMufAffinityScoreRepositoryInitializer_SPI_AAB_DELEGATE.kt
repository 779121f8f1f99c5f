/*
 * Backs IMufAffinityScoreRepositoryInitializer with the nested MufAffinityScoreRepository.Service
 * for IAabDelegate lookups. The service is built inside a LazyFactory lambda held in a private
 * LazyValue, and both getters pull it through one delegated property.
 */
package com.ss.android.ugc.aweme.im.service.service

import lazy.LazyFactory
import lazy.LazyMode
import lazy.LazyValue

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.sdk.chat.feature.mufquickdm.MufAffinityScoreRepository

import java.util.ArrayList

/**
 * Supplies the lazily created IMufAffinityScoreRepositoryInitializer implementation.
 */
object com_ss_android_ugc_aweme_im_service_service_IMufAffinityScoreRepositoryInitializer_SPI_AAB_DELEGATE : IAabDelegate {
  private val mufAffinityScoreRepositoryServiceDelegate: LazyValue =
      LazyFactory.create(LazyMode.PUBLICATION) { MufAffinityScoreRepository.Service() }

  /**
   * Reads go through the LazyValue by Kotlin property delegation, so LazyValue must supply a
   * getValue operator. No separate backing field stores the instance.
   */
  private val mufAffinityScoreRepositoryService : com.ss.android.ugc.aweme.im.sdk.chat.feature.mufquickdm.MufAffinityScoreRepository.Service by mufAffinityScoreRepositoryServiceDelegate

  /**
   * Returns the nested Service upcast to the initializer interface.
   */
  override fun getService(): IMufAffinityScoreRepositoryInitializer = mufAffinityScoreRepositoryService

  override fun getServices(): ArrayList<IMufAffinityScoreRepositoryInitializer> = arrayListOf(
     mufAffinityScoreRepositoryService
  )
}
