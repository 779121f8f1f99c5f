/*
 * Serves the avatar implementation to the service lookup. Both service methods pass through one
 * private getter, which reads a static lazy value that a SocialAvatarFeatureImplFactory fills in
 * LazyMode.PUBLICATION. Because that holder is static, every call goes through the same lazy
 * value, whichever delegate reference is used.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.sticker;

import app.LazyFactory;
import app.LazyMode;
import app.LazyValue;
import app.SocialAvatarFeatureImplFactory;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.sticker.SocialAvatarFeatureImpl;

import java.util.ArrayList;

/**
 * Serves a lazily created, shared {@link SocialAvatarFeatureImpl} as the {@link SocialAvatarFeature} service.
 */
public final class com_ss_android_ugc_aweme_im_saas_host_api_feature_sticker_SocialAvatarFeature_SPI_AAB_DELEGATE implements IAabDelegate  {

    public static final com_ss_android_ugc_aweme_im_saas_host_api_feature_sticker_SocialAvatarFeature_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_saas_host_api_feature_sticker_SocialAvatarFeature_SPI_AAB_DELEGATE();

    /**
     * An unchecked downcast: it holds only while the factory yields a SocialAvatarFeatureImpl, and
     * otherwise it fails at run time with a ClassCastException.
     */
    private final SocialAvatarFeatureImpl getSocialAvatarFeatureImplinstance() {
        return (SocialAvatarFeatureImpl) SocialAvatarFeatureImplinstance$delegate.getValue();
    }

    public static final LazyValue SocialAvatarFeatureImplinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new SocialAvatarFeatureImplFactory());

    @Override
    public SocialAvatarFeature getService() {
        return getSocialAvatarFeatureImplinstance();
    }

    @Override
    public ArrayList<SocialAvatarFeature> getServices() {
        // The list is freshly made and holds exactly one element, so callers cannot disturb one
        // another through it.
        ArrayList<SocialAvatarFeature> services = new ArrayList<>();
        services.add(getSocialAvatarFeatureImplinstance());
        return services;
    }

    public static final int $stable = 8;

}
