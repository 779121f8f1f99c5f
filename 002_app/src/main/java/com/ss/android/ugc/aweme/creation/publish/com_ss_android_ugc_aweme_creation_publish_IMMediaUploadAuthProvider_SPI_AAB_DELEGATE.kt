/*
 * Serves IMMediaUploadAuthProvider lookups from one shared IMMediaUploadAuthProviderImpl, returned
 * directly by getService and wrapped in a fresh single-element list by getServices.
 */
package com.ss.android.ugc.aweme.creation.publish

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList

public object com_ss_android_ugc_aweme_creation_publish_IMMediaUploadAuthProvider_SPI_AAB_DELEGATE : IAabDelegate<IMMediaUploadAuthProvider> {
  /**
   * With PUBLICATION, racing threads may each construct an instance, but only the first one
   * published is kept.
   */
  private val IMMediaUploadAuthProviderImplinstance: IMMediaUploadAuthProviderImpl by
      lazy(LazyThreadSafetyMode.PUBLICATION) { IMMediaUploadAuthProviderImpl() }

  public override fun getServices(): ArrayList<IMMediaUploadAuthProvider>  {
     val services=ArrayList<IMMediaUploadAuthProvider>()
     services.add(IMMediaUploadAuthProviderImplinstance)
     return services
  }

  public override fun getService(): IMMediaUploadAuthProvider  {
     return IMMediaUploadAuthProviderImplinstance
  }
}
