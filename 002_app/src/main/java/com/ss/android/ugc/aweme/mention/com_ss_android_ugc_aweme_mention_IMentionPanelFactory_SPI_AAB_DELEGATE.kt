package com.ss.android.ugc.aweme.mention

import app.ui.LazyFactory
import app.ui.LazyMode
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList
import kotlin.jvm.internal.AFwS154S0000000_29_I1

object com_ss_android_ugc_aweme_mention_IMentionPanelFactory_SPI_AAB_DELEGATE :
        IAabDelegate<IMentionPanelFactory> {

  private val mentionPanelFactoryImplInstance: MentionPanelFactoryImpl
      by LazyFactory.create(LazyMode.PUBLICATION, AFwS154S0000000_29_I1.`get$arr$`(257))

  override fun getService(): IMentionPanelFactory = mentionPanelFactoryImplInstance

  override fun getServices(): ArrayList<IMentionPanelFactory> = arrayListOf(mentionPanelFactoryImplInstance)
}
