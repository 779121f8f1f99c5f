package com.ss.android.ugc.aweme.im.saas.host.api.feature.pushguide

import util.LazyFactory
import util.LazyMode
import util.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.notice.PushGuideFeatureImpl
import java.util.ArrayList
import kotlin.jvm.internal.AFwS154S0000000_29_I1

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_pushguide_PushGuideFeature_SPI_AAB_DELEGATE : IAabDelegate<PushGuideFeature> {
  // Creates the implementation once, on first access.
  @JvmField
  public val `PushGuideFeatureImplinstance$delegate`: LazyValue<PushGuideFeatureImpl> =
      LazyFactory.create(
      LazyMode.PUBLICATION, AFwS154S0000000_29_I1.`get$arr$`(158))

  private fun getPushGuideFeatureImplinstance(): PushGuideFeatureImpl =
      `PushGuideFeatureImplinstance$delegate`.getValue()

  public override fun getService(): PushGuideFeature = getPushGuideFeatureImplinstance()

  public override fun getServices(): ArrayList<PushGuideFeature> {
    val result = ArrayList<PushGuideFeature>()
    result.add(getPushGuideFeatureImplinstance())
    return result
  }
}
