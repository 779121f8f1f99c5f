/*
 * Provides the AIRemixFeature service as one lazily built AIRemixFeatureImpl; getService returns
 * it directly and getServices wraps it in a one-item list.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.airemix

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.airemix.AIRemixFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_airemix_AIRemixFeature_SPI_AAB_DELEGATE:IAabDelegate{

  @JvmField
  val  `AIRemixFeatureImplinstance$delegate` : Lazy<AIRemixFeatureImpl> = lazy(LazyThreadSafetyMode.PUBLICATION){AIRemixFeatureImpl()}

  private fun  getAIRemixFeatureImplinstance():com.ss.android.ugc.aweme.im.saas.host.impl.feature.airemix.AIRemixFeatureImpl{
  return   `AIRemixFeatureImplinstance$delegate`.value
  }

  	
	override fun getService(): com.ss.android.ugc.aweme.im.saas.host.api.feature.airemix.AIRemixFeature { 
			return getAIRemixFeatureImplinstance() 
	}

	
	override fun getServices(): java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.feature.airemix.AIRemixFeature> { 
	 // The list is built anew on each call, so callers own it.
	 val result = java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.feature.airemix.AIRemixFeature>()
	 result.add(getAIRemixFeatureImplinstance())
	 return result
	}
}
