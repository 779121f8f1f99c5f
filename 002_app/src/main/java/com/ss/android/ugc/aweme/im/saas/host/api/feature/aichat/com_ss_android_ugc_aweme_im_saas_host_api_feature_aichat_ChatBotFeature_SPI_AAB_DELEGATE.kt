/*
 * Exposes a single ChatBotFeatureImpl as the ChatBotFeature service; it is built lazily the first
 * time either getter runs and reused after that.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.aichat

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.chatbot.ChatBotFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_aichat_ChatBotFeature_SPI_AAB_DELEGATE:IAabDelegate{

  @JvmField
  val  `ChatBotFeatureImplinstance$delegate` : Lazy<ChatBotFeatureImpl> = lazy(LazyThreadSafetyMode.PUBLICATION){ChatBotFeatureImpl()}

  private fun  getChatBotFeatureImplinstance():com.ss.android.ugc.aweme.im.saas.host.impl.feature.chatbot.ChatBotFeatureImpl{
  return   `ChatBotFeatureImplinstance$delegate`.value
  }

  	
	override fun getService(): com.ss.android.ugc.aweme.im.saas.host.api.feature.aichat.ChatBotFeature { 
			return getChatBotFeatureImplinstance() 
	}

	
	override fun getServices(): java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.feature.aichat.ChatBotFeature> { 
	 // Returns a new list on each call that holds just the shared instance.
	 val result = java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.feature.aichat.ChatBotFeature>()
	 result.add(getChatBotFeatureImplinstance())
	 return result
	}
}
