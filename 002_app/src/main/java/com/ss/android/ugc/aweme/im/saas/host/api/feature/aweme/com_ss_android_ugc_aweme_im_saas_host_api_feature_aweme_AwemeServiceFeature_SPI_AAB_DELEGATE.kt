/*
 * Binds AwemeServiceFeature to a single AwemeServiceFeatureImpl for IAabDelegate callers, with
 * creation put off until a getter is first called.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.aweme

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.aweme.AwemeServiceFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_aweme_AwemeServiceFeature_SPI_AAB_DELEGATE:IAabDelegate{

  @JvmField
  val  `AwemeServiceFeatureImplinstance$delegate` : Lazy<AwemeServiceFeatureImpl> = lazy(LazyThreadSafetyMode.PUBLICATION){AwemeServiceFeatureImpl()}

  private fun  getAwemeServiceFeatureImplinstance():com.ss.android.ugc.aweme.im.saas.host.impl.feature.aweme.AwemeServiceFeatureImpl{
  return   `AwemeServiceFeatureImplinstance$delegate`.value
  }

  	
	override fun getService(): com.ss.android.ugc.aweme.im.saas.host.api.feature.aweme.AwemeServiceFeature { 
			return getAwemeServiceFeatureImplinstance() 
	}

	
	override fun getServices(): java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.feature.aweme.AwemeServiceFeature> { 
	 // Adding the shared instance rather than a new one keeps both getters in step.
	 val result = java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.feature.aweme.AwemeServiceFeature>()
	 result.add(getAwemeServiceFeatureImplinstance())
	 return result
	}
}
