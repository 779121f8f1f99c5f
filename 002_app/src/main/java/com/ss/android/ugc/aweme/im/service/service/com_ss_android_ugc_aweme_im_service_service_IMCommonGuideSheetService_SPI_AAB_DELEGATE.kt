/*
 * Provides IMCommonGuideSheetServiceImpl to IAabDelegate callers, as a single instance or as a
 * one-item list. The implementation is built through LazyFactory and read through Kotlin property
 * delegation, so getService and getServices share one source.
 */
package com.ss.android.ugc.aweme.im.service.service

import lazy.LazyFactory
import lazy.LazyMode
import lazy.LazyValue

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.service.impl.IMCommonGuideSheetServiceImpl

import java.util.ArrayList

/**
 * Supplies the lazily created IMCommonGuideSheetService implementation.
 */
object com_ss_android_ugc_aweme_im_service_service_IMCommonGuideSheetService_SPI_AAB_DELEGATE : IAabDelegate {
  /**
   * Construction stays inside the lambda, and the PUBLICATION argument goes straight to
   * LazyFactory, which alone decides how it applies.
   */
  private val imCommonGuideSheetServiceImplDelegate: LazyValue = LazyFactory.create(LazyMode.PUBLICATION) { IMCommonGuideSheetServiceImpl() }

  private val imCommonGuideSheetServiceImpl : com.ss.android.ugc.aweme.im.service.impl.IMCommonGuideSheetServiceImpl by imCommonGuideSheetServiceImplDelegate

  override fun getService(): IMCommonGuideSheetService = imCommonGuideSheetServiceImpl

  override fun getServices(): ArrayList<IMCommonGuideSheetService> = arrayListOf(
     imCommonGuideSheetServiceImpl
  )
}
