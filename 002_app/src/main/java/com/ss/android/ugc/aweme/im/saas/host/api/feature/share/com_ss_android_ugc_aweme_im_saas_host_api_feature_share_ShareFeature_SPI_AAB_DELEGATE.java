/*
 * Hands the share implementation to the service lookup through IAabDelegate. Both getService and
 * getServices read the single lazy value in ShareFeatureImplinstance$delegate, which is built from
 * a ShareFeatureImplFactory in LazyMode.PUBLICATION.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.share;

import app.LazyFactory;
import app.LazyMode;
import app.LazyValue;
import app.ShareFeatureImplFactory;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.share.ShareFeatureImpl;

import java.util.ArrayList;

/**
 * Serves a lazily created, shared {@link ShareFeatureImpl} as the {@link ShareFeature} service.
 */
public final class com_ss_android_ugc_aweme_im_saas_host_api_feature_share_ShareFeature_SPI_AAB_DELEGATE implements IAabDelegate  {

    /**
     * The class has no instance fields; all state is static, so this object only routes calls.
     */
    public static final com_ss_android_ugc_aweme_im_saas_host_api_feature_share_ShareFeature_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_saas_host_api_feature_share_ShareFeature_SPI_AAB_DELEGATE();

    /**
     * The cast trusts the factory; if it produced another type, a ClassCastException would surface
     * here.
     */
    private final ShareFeatureImpl getShareFeatureImplinstance() {
        return (ShareFeatureImpl) ShareFeatureImplinstance$delegate.getValue();
    }

    /**
     * Static initializers run top to bottom, so INSTANCE is constructed before this holder is
     * assigned.
     */
    public static final LazyValue ShareFeatureImplinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new ShareFeatureImplFactory());

    @Override
    public ShareFeature getService() {
        return getShareFeatureImplinstance();
    }

    @Override
    public ArrayList<ShareFeature> getServices() {
        // A new one-element list is built on every call, so callers may change it without
        // affecting later calls.
        ArrayList<ShareFeature> services = new ArrayList<>();
        services.add(getShareFeatureImplinstance());
        return services;
    }

    public static final int $stable = 8;

}
