package com.ss.android.ugc.aweme.im.saas.host.api.feature.repost

import util.LazyFactory
import util.LazyMode
import util.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.repost.RepostFeatureImpl
import java.util.ArrayList
import kotlin.jvm.internal.AFwS154S0000000_29_I1

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_repost_RepostFeature_SPI_AAB_DELEGATE : IAabDelegate<RepostFeature> {
  // Creates the implementation once, on first access.
  @JvmField
  public val `RepostFeatureImplinstance$delegate`: LazyValue<RepostFeatureImpl> =
      LazyFactory.create(
      LazyMode.PUBLICATION, AFwS154S0000000_29_I1.`get$arr$`(159))

  private fun getRepostFeatureImplinstance(): RepostFeatureImpl =
      `RepostFeatureImplinstance$delegate`.getValue()

  public override fun getService(): RepostFeature = getRepostFeatureImplinstance()

  public override fun getServices(): ArrayList<RepostFeature> {
    val result = ArrayList<RepostFeature>()
    result.add(getRepostFeatureImplinstance())
    return result
  }
}
