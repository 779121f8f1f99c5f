/*
 * Serves the single AIGroupShotFeatureImpl behind the AIGroupShotFeature contract through
 * IAabDelegate. On each call, getServices wraps that same instance in a new one-element list.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.groupshot

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.groupshot.AIGroupShotFeatureImpl

import java.util.ArrayList

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_groupshot_AIGroupShotFeature_SPI_AAB_DELEGATE :
        IAabDelegate<AIGroupShotFeature> {
    /**
     * A race on first access may construct extra instances under PUBLICATION, but callers only
     * ever receive the first one stored.
     */
    private val aiGroupShotFeatureImplinstance: AIGroupShotFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) {
        AIGroupShotFeatureImpl()
    }

    override fun getService(): AIGroupShotFeature {
        return aiGroupShotFeatureImplinstance
    }

    override fun getServices(): ArrayList<AIGroupShotFeature> {
        return arrayListOf<AIGroupShotFeature>().also { serviceList ->
            serviceList.add(aiGroupShotFeatureImplinstance)
        }
    }
}
