/*
 * Hands out one shared BertTokenizerImpl as the BertTokenizerService, created on first request.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.utils.BertTokenizerImpl

import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_BertTokenizerService_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * PUBLICATION mode may run the constructor on several threads at once, but only the first
     * finished value is kept.
     */
    private val BertTokenizerImplinstance by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BertTokenizerImpl()
    }

    override fun getService(): BertTokenizerService {
        return BertTokenizerImplinstance
    }

    /**
     * Builds a new one-element list on each call, around the same shared instance.
     */
    override fun getServices(): ArrayList<BertTokenizerService> {
        return arrayListOf<BertTokenizerService>().also {
            it.add(BertTokenizerImplinstance)
        }
    }
}
