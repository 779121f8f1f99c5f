/*
 * Serves one IMMediaServiceImpl through the IAabDelegate interface. The instance comes from
 * MediaServiceImplFactory and is held in a lazy holder created with LazyMode.PUBLICATION. Both
 * getService and getServices return that same instance. getServices wraps it in a new one-element
 * list on each call, so changing the returned list leaves later results untouched.
 */
package com.ss.android.ugc.aweme.service;

import helpers.LazyFactory;
import helpers.LazyMode;
import helpers.LazyValue;
import app.ui.MediaServiceImplFactory;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_service_IIMMediaService_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_service_IIMMediaService_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_service_IIMMediaService_SPI_AAB_DELEGATE();
    public static final LazyValue IMMediaServiceImplinstance$delegate = LazyFactory.lazy(LazyMode.PUBLICATION, new MediaServiceImplFactory());
    public static final int $stable = 8;

    private final IMMediaServiceImpl getInstance() {
        return (IMMediaServiceImpl) IMMediaServiceImplinstance$delegate.getValue();
    }

    @Override
    public IIMMediaService getService() {
        return getInstance();
    }

    @Override
    public ArrayList<IIMMediaService> getServices() {
        ArrayList<IIMMediaService> services = new ArrayList<>();
        services.add(getInstance());
        return services;
    }
}
