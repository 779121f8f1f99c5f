/*
 * Supplies one lazily built HyperlinkFeatureImpl as the HyperlinkFeature service; getService and
 * getServices both read the same cached instance.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.hyperlink

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.spark.HyperlinkFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_hyperlink_HyperlinkFeature_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * Under PUBLICATION mode, racing first reads may each construct an instance, but only one is
     * stored and returned after that.
     */
    private val `hyperlinkFeatureImplinstance`: HyperlinkFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) { HyperlinkFeatureImpl() }
    override fun getService(): HyperlinkFeature = `hyperlinkFeatureImplinstance`
    override fun getServices(): ArrayList<HyperlinkFeature> = arrayListOf<HyperlinkFeature>().apply {
        add(`hyperlinkFeatureImplinstance`)
    }
}
