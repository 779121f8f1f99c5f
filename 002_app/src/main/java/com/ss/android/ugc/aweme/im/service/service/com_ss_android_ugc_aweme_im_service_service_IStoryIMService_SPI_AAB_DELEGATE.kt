/*
 * Returns StoryIMService as the IStoryIMService implementation for IAabDelegate lookups. The
 * constructor lives in a LazyFactory lambda, and both getters go through one delegated property.
 */
package com.ss.android.ugc.aweme.im.service.service

import lazy.LazyFactory
import lazy.LazyMode
import lazy.LazyValue

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.service.impl.StoryIMService

import java.util.ArrayList

/**
 * Supplies the lazily created IStoryIMService implementation.
 */
object com_ss_android_ugc_aweme_im_service_service_IStoryIMService_SPI_AAB_DELEGATE : IAabDelegate {
  /**
   * The constructor call lives inside the lambda, so the object's own initialization creates only
   * the LazyValue wrapper.
   */
  private val storyIMServiceDelegate: LazyValue = LazyFactory.create(LazyMode.PUBLICATION) {
      StoryIMService() }

  private val storyIMService : com.ss.android.ugc.aweme.im.service.impl.StoryIMService by
      storyIMServiceDelegate

  override fun getService(): IStoryIMService = storyIMService

  override fun getServices(): ArrayList<IStoryIMService> = arrayListOf(
     storyIMService
  )
}
