/*
 * Routes StoryFeature lookups to a single StoryFeatureImpl. getService returns it directly, and
 * getServices wraps it in a one-element list. Both calls read StoryFeatureImplinstance$delegate, a
 * static lazy value built from a StoryFeatureImplFactory in LazyMode.PUBLICATION.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.story;

import app.LazyFactory;
import app.LazyMode;
import app.LazyValue;
import app.StoryFeatureImplFactory;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.story.StoryFeatureImpl;

import java.util.ArrayList;

/**
 * Serves a lazily created, shared {@link StoryFeatureImpl} as the {@link StoryFeature} service.
 */
public final class com_ss_android_ugc_aweme_im_saas_host_api_feature_story_StoryFeature_SPI_AAB_DELEGATE implements IAabDelegate  {

    public static final com_ss_android_ugc_aweme_im_saas_host_api_feature_story_StoryFeature_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_saas_host_api_feature_story_StoryFeature_SPI_AAB_DELEGATE();

    /**
     * The downcast depends on StoryFeatureImplFactory; any other product type would throw a
     * ClassCastException here.
     */
    private final StoryFeatureImpl getStoryFeatureImplinstance() {
        return (StoryFeatureImpl) StoryFeatureImplinstance$delegate.getValue();
    }

    /**
     * The holder is assigned during class initialization, after INSTANCE, since static fields
     * initialize in textual order.
     */
    public static final LazyValue StoryFeatureImplinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new StoryFeatureImplFactory());

    @Override
    public StoryFeature getService() {
        return getStoryFeatureImplinstance();
    }

    @Override
    public ArrayList<StoryFeature> getServices() {
        // Every call allocates a fresh list, so changes made by one caller never reach another.
        ArrayList<StoryFeature> services = new ArrayList<>();
        services.add(getStoryFeatureImplinstance());
        return services;
    }

    public static final int $stable = 8;

}
