package com.ss.android.ugc.aweme.im.saas.host.api.feature.postmode

import util.LazyFactory
import util.LazyMode
import util.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.postmode.PostModeFeatureImpl
import java.util.ArrayList
import kotlin.jvm.internal.AFwS154S0000000_29_I1

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_postmode_PostModeFeature_SPI_AAB_DELEGATE : IAabDelegate<PostModeFeature> {
  // Creates the implementation once, on first access.
  @JvmField
  public val `PostModeFeatureImplinstance$delegate`: LazyValue<PostModeFeatureImpl> =
      LazyFactory.create(
      LazyMode.PUBLICATION, AFwS154S0000000_29_I1.`get$arr$`(156))

  private fun getPostModeFeatureImplinstance(): PostModeFeatureImpl =
      `PostModeFeatureImplinstance$delegate`.getValue()

  public override fun getService(): PostModeFeature = getPostModeFeatureImplinstance()

  public override fun getServices(): ArrayList<PostModeFeature> {
    val result = ArrayList<PostModeFeature>()
    result.add(getPostModeFeatureImplinstance())
    return result
  }
}
