/*
 * Serves AigcC2paFeatureImpl as the AigcC2paFeature implementation through IAabDelegate, creating
 * one instance on demand and handing that same object to every caller.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.aigc

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.aigc.AigcC2paFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_aigc_AigcC2paFeature_SPI_AAB_DELEGATE:IAabDelegate{

  @JvmField
  val  `AigcC2paFeatureImplinstance$delegate` : Lazy<AigcC2paFeatureImpl> = lazy(LazyThreadSafetyMode.PUBLICATION){AigcC2paFeatureImpl()}

  /**
   * Both getters go through here, so this is the only point where the lazy value is forced.
   */
  private fun  getAigcC2paFeatureImplinstance():com.ss.android.ugc.aweme.im.saas.host.impl.feature.aigc.AigcC2paFeatureImpl{
  return   `AigcC2paFeatureImplinstance$delegate`.value
  }

  	
	override fun getService(): com.ss.android.ugc.aweme.im.saas.host.api.feature.aigc.AigcC2paFeature { 
			return getAigcC2paFeatureImplinstance() 
	}

	
	override fun getServices(): java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.feature.aigc.AigcC2paFeature> { 
	 // The list size is always one, so a single-result request and a list request yield the same
	 // object.
	 val result = java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.feature.aigc.AigcC2paFeature>()
	 result.add(getAigcC2paFeatureImplinstance())
	 return result
	}
}
