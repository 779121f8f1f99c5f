/*
 * Supplies one shared EventTrackingServiceImpl as the IEventTrackingService behind the
 * IAabDelegate contract, and creates it on first request. getService and getServices both read the
 * same lazy holder, so all callers share that one instance.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.baseruntime.EventTrackingServiceImpl

object com_ss_android_ugc_aweme_im_saas_host_api_baseruntime_analytics_IEventTrackingService_SPI_AAB_DELEGATE:IAabDelegate{

  @JvmField
  val  `EventTrackingServiceImplinstance$delegate` : Lazy<EventTrackingServiceImpl> = lazy(LazyThreadSafetyMode.PUBLICATION){EventTrackingServiceImpl()}

  private fun  getEventTrackingServiceImplinstance():com.ss.android.ugc.aweme.im.saas.host.impl.baseruntime.EventTrackingServiceImpl{
  return   `EventTrackingServiceImplinstance$delegate`.value
  }

  	
	override fun getService(): com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService { 
			return getEventTrackingServiceImplinstance() 
	}

	
	override fun getServices(): java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService> { 
	 // Each call builds a fresh one-item list, so changing it leaves the stored instance
	 // untouched.
	 val result = java.util.ArrayList<com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService>()
	 result.add(getEventTrackingServiceImplinstance())
	 return result
	}
}
