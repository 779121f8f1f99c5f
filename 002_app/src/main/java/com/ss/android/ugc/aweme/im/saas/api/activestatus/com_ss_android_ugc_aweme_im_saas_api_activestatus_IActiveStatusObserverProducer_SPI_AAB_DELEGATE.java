/*
 * Supplies the IActiveStatusObserverProducer service to the IAabDelegate lookup by handing out a
 * lazily created ActiveStatusObserverProducerImpl. The implementation comes from a LazyValue built
 * once when the class initializes. getService and getServices both read that same delegate, so
 * they return whatever single object it holds.
 */
package com.ss.android.ugc.aweme.im.saas.api.activestatus;

import common.ActiveStatusObserverProducerImplFactory;
import common.LazyFactory;
import common.LazyMode;
import common.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.activestatus.ActiveStatusObserverProducerImpl;

public final class com_ss_android_ugc_aweme_im_saas_api_activestatus_IActiveStatusObserverProducer_SPI_AAB_DELEGATE implements IAabDelegate {

    public static final com_ss_android_ugc_aweme_im_saas_api_activestatus_IActiveStatusObserverProducer_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_saas_api_activestatus_IActiveStatusObserverProducer_SPI_AAB_DELEGATE();
    public static final LazyValue ActiveStatusObserverProducerImplinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new ActiveStatusObserverProducerImplFactory());
    public static final int $stable = 8;
    /**
     * The cast assumes the factory yields an ActiveStatusObserverProducerImpl; any other type
     * fails here with ClassCastException.
     */
    private final ActiveStatusObserverProducerImpl getActiveStatusObserverProducerImplinstance() {
        return (ActiveStatusObserverProducerImpl) ActiveStatusObserverProducerImplinstance$delegate.getValue();
    }

    @Override
    public IActiveStatusObserverProducer getService() {
        return getActiveStatusObserverProducerImplinstance();
    }

    @Override
    public java.util.ArrayList<IActiveStatusObserverProducer> getServices() {
        // A fresh list is built on every call and holds exactly one element, so callers may modify
        // it without affecting later calls.
        java.util.ArrayList<IActiveStatusObserverProducer> services = new java.util.ArrayList();
        services.add(getActiveStatusObserverProducerImplinstance());
        return services;
    }
}
