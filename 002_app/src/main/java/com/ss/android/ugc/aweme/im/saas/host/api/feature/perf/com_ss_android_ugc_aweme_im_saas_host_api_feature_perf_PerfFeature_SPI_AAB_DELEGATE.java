/*
 * Serves PerfFeature through the IAabDelegate interface from one PerfFeatureImpl kept in a static
 * LazyValue. getService returns that instance directly, and getServices wraps the same instance in
 * a one-element list. Every path goes through getPerfFeatureImplinstance, so
 * PerfFeatureImplFactory is consulted through a single shared value.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.perf;

import app.ui.LazyFactory;
import app.ui.LazyMode;
import app.ui.LazyValue;
import app.ui.PerfFeatureImplFactory;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.perf.PerfFeatureImpl;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_im_saas_host_api_feature_perf_PerfFeature_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_im_saas_host_api_feature_perf_PerfFeature_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_saas_host_api_feature_perf_PerfFeature_SPI_AAB_DELEGATE();
    public static final LazyValue PerfFeatureImplinstance$delegate = LazyFactory.lazy(LazyMode.PUBLICATION, new PerfFeatureImplFactory());
    public static final int $stable;

    static {
        $stable = 8;
    }

    private final PerfFeatureImpl getPerfFeatureImplinstance() {
        // The cast to PerfFeatureImpl throws a ClassCastException if the factory yields another
        // type. Both public methods would then fail.
        return (PerfFeatureImpl) PerfFeatureImplinstance$delegate.getValue();
    }

    @Override
    public PerfFeature getService() {
        return getPerfFeatureImplinstance();
    }

    @Override
    public ArrayList<PerfFeature> getServices() {
        // A new ArrayList is created per call with exactly one element, the shared instance.
        // Mutating it never alters what later calls return.
        ArrayList<PerfFeature> arrayList = new ArrayList<>();
        arrayList.add(getPerfFeatureImplinstance());
        return arrayList;
    }
}
