/*
 * Serves IMediaPublishManager lookups from one lazily created DMPublishManager.Service, returned
 * directly by getService and wrapped in a fresh single-element list by getServices.
 */
package com.ss.android.ugc.aweme.creation.publish

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList

public object com_ss_android_ugc_aweme_creation_publish_IMediaPublishManager_SPI_AAB_DELEGATE : IAabDelegate<IMediaPublishManager> {
  /**
   * With PUBLICATION, concurrent first accesses may construct extra instances, but every caller
   * sees the first one stored.
   */
  private val serviceinstance: com.ss.android.ugc.aweme.creation.publisher.DMPublishManager.Service
      by lazy(LazyThreadSafetyMode.PUBLICATION) {
      com.ss.android.ugc.aweme.creation.publisher.DMPublishManager.Service()
  }

  public override fun getServices(): ArrayList<IMediaPublishManager>  {
     val services=ArrayList<IMediaPublishManager>()
     services.add(serviceinstance)
     return services
  }

  public override fun getService(): IMediaPublishManager  {
     return serviceinstance
  }
}
