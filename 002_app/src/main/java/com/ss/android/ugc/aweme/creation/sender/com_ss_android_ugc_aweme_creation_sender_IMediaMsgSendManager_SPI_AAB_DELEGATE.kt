/*
 * Serves IMediaMsgSendManager lookups from one lazily built MediaMsgSendManager.Service. Both
 * getService and getServices hand back that same instance, the latter inside a new list.
 */
package com.ss.android.ugc.aweme.creation.sender

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList

public object com_ss_android_ugc_aweme_creation_sender_IMediaMsgSendManager_SPI_AAB_DELEGATE : IAabDelegate<IMediaMsgSendManager> {
  /**
   * With PUBLICATION, racing initializers may run more than once, but only one result is kept.
   */
  private val serviceinstance: MediaMsgSendManager.Service by
      lazy(LazyThreadSafetyMode.PUBLICATION) { MediaMsgSendManager.Service() }

  public override fun getServices(): ArrayList<IMediaMsgSendManager>  {
     val services=ArrayList<IMediaMsgSendManager>()
     services.add(serviceinstance)
     return services
  }

  public override fun getService(): IMediaMsgSendManager  {
     return serviceinstance
  }
}
