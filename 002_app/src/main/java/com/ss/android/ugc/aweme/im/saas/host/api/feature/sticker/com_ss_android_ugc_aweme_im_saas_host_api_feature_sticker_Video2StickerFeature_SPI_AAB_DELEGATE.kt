package com.ss.android.ugc.aweme.im.saas.host.api.feature.sticker

import util.LazyFactory
import util.LazyMode
import util.LazyValue
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.sticker.Video2StickerFeatureImpl
import java.util.ArrayList
import kotlin.jvm.internal.AFwS154S0000000_29_I1

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_sticker_Video2StickerFeature_SPI_AAB_DELEGATE : IAabDelegate<Video2StickerFeature> {
  // Creates the implementation once, on first access.
  @JvmField
  public val `Video2StickerFeatureImplinstance$delegate`: LazyValue<Video2StickerFeatureImpl> =
      LazyFactory.create(
      LazyMode.PUBLICATION, AFwS154S0000000_29_I1.`get$arr$`(161))

  private fun getVideo2StickerFeatureImplinstance(): Video2StickerFeatureImpl =
      `Video2StickerFeatureImplinstance$delegate`.getValue()

  public override fun getService(): Video2StickerFeature = getVideo2StickerFeatureImplinstance()

  public override fun getServices(): ArrayList<Video2StickerFeature> {
    val result = ArrayList<Video2StickerFeature>()
    result.add(getVideo2StickerFeatureImplinstance())
    return result
  }
}
