/*
 * Serves DeepLinkFeature from a single DeepLinkFeatureImpl that is created on first use and held
 * for the life of this object.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.deeplink

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.deeplink.DeepLinkFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_deeplink_DeepLinkFeature_SPI_AAB_DELEGATE:IAabDelegate{

  @JvmField
  val  `DeepLinkFeatureImplinstance$delegate` : Lazy<DeepLinkFeatureImpl> = lazy(LazyThreadSafetyMode.PUBLICATION){DeepLinkFeatureImpl()}

  private fun  getDeepLinkFeatureImplinstance():com.ss.android.ugc.aweme.im.saas.host.impl.feature.deeplink.DeepLinkFeatureImpl{
  return   `DeepLinkFeatureImplinstance$delegate`.value
  }

  	
	override fun getService(): com.ss.android.ugc.aweme.im.saas.host.api.feature.deeplink.DeepLinkFeature { 
			return getDeepLinkFeatureImplinstance() 
	}

	
	override fun getServices(): java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.feature.deeplink.DeepLinkFeature> { 
	 // The list is new on every call and holds only the shared instance, so its size is one.
	 val result = java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.feature.deeplink.DeepLinkFeature>()
	 result.add(getDeepLinkFeatureImplinstance())
	 return result
	}
}
