/*
 * Exposes BitmapFloatArrayInputSpiImpl as the FloatArrayInputSpi service, creating one instance on
 * first request.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.tiktok.clientai.android.bitmap.BitmapFloatArrayInputSpiImpl

import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_FloatArrayInputSpi_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * With PUBLICATION, racing threads may construct extra instances, yet all of them read the
     * first stored value.
     */
    private val BitmapFloatArrayInputSpiImplinstance by lazy(LazyThreadSafetyMode.PUBLICATION) {
        BitmapFloatArrayInputSpiImpl()
    }

    override fun getService(): FloatArrayInputSpi {
        return BitmapFloatArrayInputSpiImplinstance
    }

    /**
     * Returns a new single-entry list every time, so callers may modify it.
     */
    override fun getServices(): ArrayList<FloatArrayInputSpi> {
        return arrayListOf<FloatArrayInputSpi>().also {
            it.add(BitmapFloatArrayInputSpiImplinstance)
        }
    }
}
