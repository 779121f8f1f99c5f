/*
 * Supplies the call-room service through IAabDelegate, backed by one IMCallRoomServiceImpl that
 * the lazy value builds on first request and then keeps. Both getters read the same static lazy
 * value, so every caller gets the same service object.
 */
package com.ss.android.ugc.aweme.im.callroom.api.service;

import app.ui.CallRoomServiceProvider;
import common.LazyFactory;
import common.LazyMode;
import common.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.im.callroom.service.IMCallRoomServiceImpl;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_im_callroom_api_service_IIMCallRoomService_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_im_callroom_api_service_IIMCallRoomService_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_im_callroom_api_service_IIMCallRoomService_SPI_AAB_DELEGATE();
    /**
     * Static, so the delegate singleton and any other reader share one service instance.
     */
    public static final LazyValue IMCallRoomServiceImplinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new CallRoomServiceProvider());
    public static final int $stable = 8;

    private IMCallRoomServiceImpl getIMCallRoomServiceImplinstance() {
        LazyValue lazyValue = IMCallRoomServiceImplinstance$delegate;
        return (IMCallRoomServiceImpl) lazyValue.getValue();
    }

    @Override // com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
    public final IIMCallRoomService getService() {
        return getIMCallRoomServiceImplinstance();
    }

    @Override // com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
    public final ArrayList<IIMCallRoomService> getServices() {
        // Each call returns a new one-element list, but its element is the same instance that
        // getService returns.
        ArrayList<IIMCallRoomService> services = new ArrayList<>();
        services.add(getIMCallRoomServiceImplinstance());
        return services;
    }
}
