package com.ss.android.ugc.aweme.im.saas.host.api.feature.route

import util.LazyFactory
import util.LazyMode
import util.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.service.impl.player.AwemeOpenHelper
import java.util.ArrayList
import kotlin.jvm.internal.AFwS154S0000000_29_I1

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_route_AwemeOpenFeature_SPI_AAB_DELEGATE : IAabDelegate<AwemeOpenFeature> {
  // Creates the service once, on first access.
  @JvmField
  public val `Serviceinstance$delegate`: LazyValue<AwemeOpenHelper.Service> =
      LazyFactory.create(LazyMode.PUBLICATION, AFwS154S0000000_29_I1.`get$arr$`(160))

  private fun getServiceinstance() = `Serviceinstance$delegate`.getValue()

  public override fun getService(): AwemeOpenFeature = getServiceinstance()

  public override fun getServices(): ArrayList<AwemeOpenFeature> = ArrayList<AwemeOpenFeature>().apply {
    this.add(getServiceinstance())
  }
}
