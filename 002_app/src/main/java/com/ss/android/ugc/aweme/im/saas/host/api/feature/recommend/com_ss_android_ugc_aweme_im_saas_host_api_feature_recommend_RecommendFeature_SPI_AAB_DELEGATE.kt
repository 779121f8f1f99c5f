package com.ss.android.ugc.aweme.im.saas.host.api.feature.recommend

import util.LazyFactory
import util.LazyMode
import util.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.recommend.RecommendFeatureImpl
import java.util.ArrayList
import kotlin.jvm.internal.AFwS142S0000000_21_I1

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_recommend_RecommendFeature_SPI_AAB_DELEGATE : IAabDelegate<RecommendFeature> {
  // Creates the implementation once, on first access.
  @JvmField
  public val `RecommendFeatureImplinstance$delegate`: LazyValue<RecommendFeatureImpl> =
      LazyFactory.create(
      LazyMode.PUBLICATION, AFwS142S0000000_21_I1.`get$arr$`(168))

  private fun getRecommendFeatureImplinstance(): RecommendFeatureImpl =
      `RecommendFeatureImplinstance$delegate`.getValue()

  public override fun getService(): RecommendFeature = getRecommendFeatureImplinstance()

  public override fun getServices(): ArrayList<RecommendFeature> {
    val result = ArrayList<RecommendFeature>()
    result.add(getRecommendFeatureImplinstance())
    return result
  }
}
