/*
 * Lazily creates one CastingFeatureImpl and serves it as the CastingFeature for both single and
 * list requests made through IAabDelegate.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.casting

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.casting.CastingFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_casting_CastingFeature_SPI_AAB_DELEGATE:IAabDelegate{

  @JvmField
  val  `CastingFeatureImplinstance$delegate` : Lazy<CastingFeatureImpl> = lazy(LazyThreadSafetyMode.PUBLICATION){CastingFeatureImpl()}

  private fun  getCastingFeatureImplinstance():com.ss.android.ugc.aweme.im.saas.host.impl.feature.casting.CastingFeatureImpl{
  return   `CastingFeatureImplinstance$delegate`.value
  }

  	
	override fun getService(): com.ss.android.ugc.aweme.im.saas.host.api.feature.casting.CastingFeature { 
			return getCastingFeatureImplinstance() 
	}

	
	override fun getServices(): java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.feature.casting.CastingFeature> { 
	 // Each call allocates its own ArrayList with one element.
	 val result = java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.feature.casting.CastingFeature>()
	 result.add(getCastingFeatureImplinstance())
	 return result
	}
}
