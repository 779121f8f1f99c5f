/*
 * Provides a lazily built FavoriteFeatureImpl to IAabDelegate callers, returning the same instance
 * from getService and inside the getServices list.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.favorite

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.favorite.FavoriteFeatureImpl

import java.util.ArrayList

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_favorite_FavoriteFeature_SPI_AAB_DELEGATE :
        IAabDelegate<FavoriteFeature> {
    private val favoriteFeatureImplinstance: FavoriteFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) {
        FavoriteFeatureImpl()
    }

    override fun getService(): FavoriteFeature {
        return favoriteFeatureImplinstance
    }

    /**
     * The list is created anew on each call and holds exactly one element, the cached instance.
     */
    override fun getServices(): ArrayList<FavoriteFeature> {
        return arrayListOf<FavoriteFeature>().also { serviceList ->
            serviceList.add(favoriteFeatureImplinstance)
        }
    }
}
