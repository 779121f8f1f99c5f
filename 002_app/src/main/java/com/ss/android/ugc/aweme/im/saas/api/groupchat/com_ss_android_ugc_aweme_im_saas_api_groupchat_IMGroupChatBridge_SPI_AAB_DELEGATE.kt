/*
 * Hands out IMExposedGroupChatBridgeImpl wherever an IMGroupChatBridge is requested through
 * IAabDelegate. The bridge is created only when first read from its LazyValue, and the
 * single-service and list-returning getters both read that holder.
 */
package com.ss.android.ugc.aweme.im.saas.api.groupchat

import common.LazyFactory
import common.LazyMode
import common.LazyValue
import com.ss.android.ugc.aweme.exposed.IMExposedGroupChatBridgeImpl
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate

object com_ss_android_ugc_aweme_im_saas_api_groupchat_IMGroupChatBridge_SPI_AAB_DELEGATE: IAabDelegate<com.ss.android.ugc.aweme.im.saas.api.groupchat.IMGroupChatBridge> {
  private val imExposedGroupChatBridgeImplInstance: LazyValue<IMExposedGroupChatBridgeImpl> =
      LazyFactory.create(LazyMode.PUBLICATION) {
      IMExposedGroupChatBridgeImpl()
  }

  private val imExposedGroupChatBridgeImpl: IMExposedGroupChatBridgeImpl
    get() = imExposedGroupChatBridgeImplInstance.value

  override fun getService(): com.ss.android.ugc.aweme.im.saas.api.groupchat.IMGroupChatBridge {
    return imExposedGroupChatBridgeImpl
  }

  /**
   * The return type is inferred from the list built here. A new list with the one bridge instance
   * is made on every call.
   */
  override fun getServices() =
      ArrayList<com.ss.android.ugc.aweme.im.saas.api.groupchat.IMGroupChatBridge>().apply {
    this.add(imExposedGroupChatBridgeImpl)
  }
}
