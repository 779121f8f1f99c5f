package com.ss.android.ugc.aweme.mention

import app.ui.LazyFactory
import app.ui.LazyMode
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList
import kotlin.jvm.internal.AFwS142S0000000_21_I1

object com_ss_android_ugc_aweme_mention_IMentionService_SPI_AAB_DELEGATE :
        IAabDelegate<IMentionService> {

  private val iMentionServiceImplInstance: IMentionServiceImpl
      by LazyFactory.create(LazyMode.PUBLICATION, AFwS142S0000000_21_I1.`get$arr$`(236))

  override fun getService(): IMentionService = iMentionServiceImplInstance

  override fun getServices(): ArrayList<IMentionService> = arrayListOf(iMentionServiceImplInstance)
}
