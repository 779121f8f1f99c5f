/*
 * Exposes the creation AI theater card service implementation through the IAabDelegate interface,
 * backed by one lazily built instance. Both getService and getServices read the same static lazy
 * value, so every caller gets the shared CreationAITheaterCardServiceImpl produced by
 * CreationServiceInitializer on first access, cast from whatever the lazy value returns.
 */
package com.ss.android.ugc.aweme.theater.card.api;

import app.ui.CreationServiceInitializer;
import app.ui.LazyFactory;
import app.ui.LazyMode;
import app.ui.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.theater.creation.fypcard.CreationAITheaterCardServiceImpl;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_theater_card_api_ICreationAITheaterCardService_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_theater_card_api_ICreationAITheaterCardService_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_theater_card_api_ICreationAITheaterCardService_SPI_AAB_DELEGATE();
    /**
     * Created with LazyMode.PUBLICATION and shared by the singleton INSTANCE and any other
     * instance, since the field is static.
     */
    public static final LazyValue CreationAITheaterCardServiceImplinstance$delegate = LazyFactory.lazyWithMode(LazyMode.PUBLICATION, new CreationServiceInitializer());
    
    private final CreationAITheaterCardServiceImpl getCreationAITheaterCardServiceImplinstance() {
        return (CreationAITheaterCardServiceImpl)CreationAITheaterCardServiceImplinstance$delegate.getValue();
    }
    
    @Override
    public ICreationAITheaterCardService getService() {
        return getCreationAITheaterCardServiceImplinstance();
    }
    
    @Override
    public ArrayList<ICreationAITheaterCardService> getServices() {
        // A new one-element list is built on each call, but the element is always the same shared
        // implementation object.
        ArrayList<ICreationAITheaterCardService> list = new ArrayList<ICreationAITheaterCardService>();
        list.add(getCreationAITheaterCardServiceImplinstance());
        return list;
    }
}
