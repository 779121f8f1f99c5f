/*
 * Provides a lazily created CameraCardFeatureImpl as the CameraCardFeature service, returned by
 * getService and listed alone by getServices.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.messagelist.CameraCardFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_messagelist_CameraCardFeature_SPI_AAB_DELEGATE : IAabDelegate {
    private val `cameraCardFeatureImplinstance`: CameraCardFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) { CameraCardFeatureImpl() }
    override fun getService(): CameraCardFeature = `cameraCardFeatureImplinstance`
    /**
     * The list is freshly allocated per call and holds exactly one element, the same object
     * getService returns.
     */
    override fun getServices(): ArrayList<CameraCardFeature> = arrayListOf<CameraCardFeature>().apply {
        add(`cameraCardFeatureImplinstance`)
    }
}
