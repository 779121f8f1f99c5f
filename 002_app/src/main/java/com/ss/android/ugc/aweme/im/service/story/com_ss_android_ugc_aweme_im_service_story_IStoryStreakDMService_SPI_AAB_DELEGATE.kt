/*
 * Offers StoryStreakDMServiceImpl as the IStoryStreakDMService implementation for IAabDelegate
 * lookups. The instance is produced by a LazyFactory lambda and read through a delegated property
 * shared by both getters.
 */
package com.ss.android.ugc.aweme.im.service.story

import lazy.LazyFactory
import lazy.LazyMode
import lazy.LazyValue

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.sdk.chat.serviceimpl.StoryStreakDMServiceImpl

import java.util.ArrayList

/**
 * Supplies the lazily created IStoryStreakDMService implementation.
 */
object com_ss_android_ugc_aweme_im_service_story_IStoryStreakDMService_SPI_AAB_DELEGATE : IAabDelegate {
  private val storyStreakDMServiceImplDelegate: LazyValue =
      LazyFactory.create(LazyMode.PUBLICATION) { StoryStreakDMServiceImpl() }

  private val storyStreakDMServiceImpl : com.ss.android.ugc.aweme.im.sdk.chat.serviceimpl.StoryStreakDMServiceImpl by storyStreakDMServiceImplDelegate

  override fun getService(): IStoryStreakDMService = storyStreakDMServiceImpl

  /**
   * The returned list is newly built per call and always holds exactly the one delegated instance.
   */
  override fun getServices(): ArrayList<IStoryStreakDMService> = arrayListOf(
     storyStreakDMServiceImpl
  )
}
