/*
 * Serves one IMMediaCreativeServiceImpl through the IAabDelegate interface. The instance comes
 * from MediaCreativeServiceFactory and is held in a lazy holder created with LazyMode.PUBLICATION,
 * so every getService call returns the same object. getServices builds a fresh one-element list
 * around that instance on each call, which means callers may modify the returned list without
 * affecting later calls.
 */
package com.ss.android.ugc.aweme.service;

import helpers.LazyFactory;
import helpers.LazyMode;
import helpers.LazyValue;
import app.ui.MediaCreativeServiceFactory;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_service_IIMMediaCreativeService_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_service_IIMMediaCreativeService_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_service_IIMMediaCreativeService_SPI_AAB_DELEGATE();
    public static final LazyValue IMMediaCreativeServiceImplinstance$delegate = LazyFactory.lazy(LazyMode.PUBLICATION, new MediaCreativeServiceFactory());
    public static final int $stable = 8;

    private final IMMediaCreativeServiceImpl getInstance() {
        return (IMMediaCreativeServiceImpl) IMMediaCreativeServiceImplinstance$delegate.getValue();
    }

    @Override
    public IIMMediaCreativeService getService() {
        return getInstance();
    }

    @Override
    public ArrayList<IIMMediaCreativeService> getServices() {
        ArrayList<IIMMediaCreativeService> services = new ArrayList<>();
        services.add(getInstance());
        return services;
    }
}
