/*
 * Serves MiloFeature through the IAabDelegate interface from one MiloFeatureImpl held in a static
 * LazyValue shared by every caller. Both getService and getServices read that same value, so
 * whichever runs first asks MiloFeatureImplFactory for the instance and later calls reuse it.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.perf;

import app.ui.LazyFactory;
import app.ui.LazyMode;
import app.ui.LazyValue;
import app.ui.MiloFeatureImplFactory;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;

import java.util.ArrayList;

import unnamed.MiloFeatureImpl;

public final class com_ss_android_ugc_aweme_im_saas_host_api_feature_perf_MiloFeature_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_im_saas_host_api_feature_perf_MiloFeature_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_saas_host_api_feature_perf_MiloFeature_SPI_AAB_DELEGATE();
    public static final LazyValue MiloFeatureImplinstance$delegate = LazyFactory.lazy(LazyMode.PUBLICATION, new MiloFeatureImplFactory());
    public static final int $stable;

    static {
        $stable = 8;
    }

    private final MiloFeatureImpl getMiloFeatureImplinstance() {
        // The cast means a factory result of any other type fails here with a ClassCastException,
        // not when the LazyValue is built.
        return (MiloFeatureImpl) MiloFeatureImplinstance$delegate.getValue();
    }

    @Override
    public MiloFeature getService() {
        return getMiloFeatureImplinstance();
    }

    @Override
    public ArrayList<MiloFeature> getServices() {
        // A fresh list is built on every call and holds only the shared instance. A caller that
        // changes it leaves later results unaffected.
        ArrayList<MiloFeature> arrayList = new ArrayList<>();
        arrayList.add(getMiloFeatureImplinstance());
        return arrayList;
    }
}
