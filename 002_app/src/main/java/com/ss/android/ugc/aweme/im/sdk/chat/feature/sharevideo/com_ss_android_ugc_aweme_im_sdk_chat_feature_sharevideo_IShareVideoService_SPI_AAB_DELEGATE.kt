/*
 * Serves as the delegate that hands out the share-video service. The single-service and list
 * getters both return the same cached instance, which is obtained from ShareVideoService.get() on
 * first use.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.sharevideo

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sharevideopanel.ShareVideoService

public object com_ss_android_ugc_aweme_im_sdk_chat_feature_sharevideo_IShareVideoService_SPI_AAB_DELEGATE : IAabDelegate {
  /**
   * PUBLICATION mode may let racing threads each call get(), but every caller sees the first
   * stored value.
   */
  private val shareVideoServiceinstance: ShareVideoService by
      lazy(LazyThreadSafetyMode.PUBLICATION) { ShareVideoService.get() }
  override fun getService(): IShareVideoService {
    return shareVideoServiceinstance
  }

  override fun getServices(): ArrayList<IShareVideoService> {
    val serviceList = ArrayList<IShareVideoService>()
    serviceList.add(shareVideoServiceinstance)
    return serviceList
  }
}
