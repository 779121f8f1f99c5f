/*
 * Serves one IMCustomizeServiceImpl through the IAabDelegate interface. The instance comes from
 * CustomizeServiceImplFactory and is held in a lazy holder created with LazyMode.PUBLICATION. Both
 * getService and getServices return that same instance. getServices wraps it in a new one-element
 * list on each call, so a caller changing the list does not affect the next result.
 */
package com.ss.android.ugc.aweme.service;

import app.ui.CustomizeServiceImplFactory;
import helpers.LazyFactory;
import helpers.LazyMode;
import helpers.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_service_IIMCustomizeService_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_service_IIMCustomizeService_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_service_IIMCustomizeService_SPI_AAB_DELEGATE();
    public static final LazyValue IMCustomizeServiceImplinstance$delegate = LazyFactory.lazy(LazyMode.PUBLICATION, new CustomizeServiceImplFactory());

    private final IMCustomizeServiceImpl getInstance() {
        return (IMCustomizeServiceImpl) IMCustomizeServiceImplinstance$delegate.getValue();
    }

    @Override
    public IIMCustomizeService getService() {
        return getInstance();
    }

    @Override
    public ArrayList<IIMCustomizeService> getServices() {
        ArrayList<IIMCustomizeService> services = new ArrayList<>();
        services.add(getInstance());
        return services;
    }
}
