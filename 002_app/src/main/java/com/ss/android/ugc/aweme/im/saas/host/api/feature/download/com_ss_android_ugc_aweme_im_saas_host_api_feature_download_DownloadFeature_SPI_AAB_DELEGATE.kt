/*
 * Serves one lazily built DownloadFeatureImpl through the IAabDelegate contract: getService
 * returns it directly, and getServices wraps it in a list.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.download

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.download.DownloadFeatureImpl

import java.util.ArrayList

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_download_DownloadFeature_SPI_AAB_DELEGATE :
        IAabDelegate<DownloadFeature> {
    /**
     * With PUBLICATION, threads racing on first access may each run the constructor, but only the
     * first stored result is kept and returned to every caller.
     */
    private val downloadFeatureImplinstance: DownloadFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) {
        DownloadFeatureImpl()
    }

    override fun getService(): DownloadFeature {
        return downloadFeatureImplinstance
    }

    override fun getServices(): ArrayList<DownloadFeature> {
        return arrayListOf<DownloadFeature>().also { serviceList ->
            serviceList.add(downloadFeatureImplinstance)
        }
    }
}
