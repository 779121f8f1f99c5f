/*
 * Provides the AwemeFeatureConfigBridgeImpl nested in AwemeFeatureConfig as the
 * IAwemeFeatureConfigBridge implementation.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.feature.expriment.AwemeFeatureConfig

import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_IAwemeFeatureConfigBridge_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * Built on first access. Under PUBLICATION, parallel first calls may construct more than once,
     * but only one result is kept and shared.
     */
    private val AwemeFeatureConfigBridgeImplinstance by lazy(LazyThreadSafetyMode.PUBLICATION) {
        AwemeFeatureConfig.AwemeFeatureConfigBridgeImpl()
    }

    override fun getService(): IAwemeFeatureConfigBridge {
        return AwemeFeatureConfigBridgeImplinstance
    }

    /**
     * A fresh list is made on each call, always containing just the shared bridge.
     */
    override fun getServices(): ArrayList<IAwemeFeatureConfigBridge> {
        return arrayListOf<IAwemeFeatureConfigBridge>().also {
            it.add(AwemeFeatureConfigBridgeImplinstance)
        }
    }
}
