/*
 * Supplies TarsProcessorSpi through IAabDelegate, backed by one lazily created TarsProcessorImpl.
 */
package com.ss.android.ugc.aweme.tars.core

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.tars.processor.TarsProcessorImpl

object com_ss_android_ugc_aweme_tars_core_TarsProcessorSpi_SPI_AAB_DELEGATE : IAabDelegate {
    private val TarsProcessorImplinstance: TarsProcessorImpl by lazy(
        LazyThreadSafetyMode.PUBLICATION
    ) {
        TarsProcessorImpl()
    }

    override fun getService(): TarsProcessorSpi {
        return TarsProcessorImplinstance
    }

    /**
     * Each call builds a new one-element list around the same shared instance.
     */
    override fun getServices(): java.util.ArrayList<TarsProcessorSpi> {
        val arrayList = java.util.ArrayList<TarsProcessorSpi>()
        arrayList.add(TarsProcessorImplinstance)
        return arrayList
    }
}
