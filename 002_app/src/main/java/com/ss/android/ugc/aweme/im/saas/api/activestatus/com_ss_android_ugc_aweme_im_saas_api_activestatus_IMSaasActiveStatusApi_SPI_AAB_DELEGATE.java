/*
 * Supplies the IMSaasActiveStatusApi service to the IAabDelegate lookup by handing out a lazily
 * created IMActiveStatusImpl. Both getService and getServices read the one LazyValue built at
 * class initialization, so they return the same held object.
 */
package com.ss.android.ugc.aweme.im.saas.api.activestatus;

import app.ui.IMActiveStatusFactory;
import common.LazyFactory;
import common.LazyMode;
import common.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.activestatus.impl.IMActiveStatusImpl;

public final class com_ss_android_ugc_aweme_im_saas_api_activestatus_IMSaasActiveStatusApi_SPI_AAB_DELEGATE implements IAabDelegate {

    public static final com_ss_android_ugc_aweme_im_saas_api_activestatus_IMSaasActiveStatusApi_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_saas_api_activestatus_IMSaasActiveStatusApi_SPI_AAB_DELEGATE();
    public static final LazyValue IMActiveStatusImplinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new IMActiveStatusFactory());
    /**
     * The cast assumes the factory yields an IMActiveStatusImpl; any other type fails here with
     * ClassCastException.
     */
    private final IMActiveStatusImpl getIMActiveStatusImplinstance() {
        return (IMActiveStatusImpl) IMActiveStatusImplinstance$delegate.getValue();
    }

    @Override
    public IMSaasActiveStatusApi getService() {
        return getIMActiveStatusImplinstance();
    }

    @Override
    public java.util.ArrayList<IMSaasActiveStatusApi> getServices() {
        // A new single-element list is built on each call, so changes to it do not carry over.
        java.util.ArrayList<IMSaasActiveStatusApi> services = new java.util.ArrayList();
        services.add(getIMActiveStatusImplinstance());
        return services;
    }
}
