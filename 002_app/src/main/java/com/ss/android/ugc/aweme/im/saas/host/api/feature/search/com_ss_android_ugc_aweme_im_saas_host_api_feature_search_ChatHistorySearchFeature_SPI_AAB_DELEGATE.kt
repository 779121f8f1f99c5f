package com.ss.android.ugc.aweme.im.saas.host.api.feature.search

import util.LazyFactory
import util.LazyMode
import util.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.search.ChatHistorySearchFeatureImpl
import java.util.ArrayList
import kotlin.jvm.internal.AFwS142S0000000_21_I1

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_search_ChatHistorySearchFeature_SPI_AAB_DELEGATE : IAabDelegate<ChatHistorySearchFeature> {
  // Creates the implementation once, on first access.
  @JvmField
  public val `ChatHistorySearchFeatureImplinstance$delegate`: LazyValue<ChatHistorySearchFeatureImpl> =
      LazyFactory.create(
      LazyMode.PUBLICATION, AFwS142S0000000_21_I1.`get$arr$`(169))

  private fun getChatHistorySearchFeatureImplinstance(): ChatHistorySearchFeatureImpl =
      `ChatHistorySearchFeatureImplinstance$delegate`.getValue()

  public override fun getService(): ChatHistorySearchFeature = getChatHistorySearchFeatureImplinstance()

  public override fun getServices(): ArrayList<ChatHistorySearchFeature> {
    val result = ArrayList<ChatHistorySearchFeature>()
    result.add(getChatHistorySearchFeatureImplinstance())
    return result
  }
}
