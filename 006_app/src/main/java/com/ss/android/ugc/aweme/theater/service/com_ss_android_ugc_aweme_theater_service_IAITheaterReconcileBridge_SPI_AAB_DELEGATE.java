/*
 * Hands the framework the reconcile bridge implementation through one shared delegate object. Both
 * getService and getServices read the implementation from the single static lazy holder, which
 * AITheaterReconcileBridgeImplFactory fills in PUBLICATION mode.
 */
package com.ss.android.ugc.aweme.theater.service;

import app.ui.AITheaterReconcileBridgeImplFactory;
import app.ui.LazyFactory;
import app.ui.LazyMode;
import app.ui.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_theater_service_IAITheaterReconcileBridge_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_theater_service_IAITheaterReconcileBridge_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_theater_service_IAITheaterReconcileBridge_SPI_AAB_DELEGATE();
    /**
     * The holder is static, so every caller of this delegate reads the same one.
     */
    public static final LazyValue AITheaterReconcileBridgeImplinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new AITheaterReconcileBridgeImplFactory());

    @Override
    public IAITheaterReconcileBridge getService() {
        return getAITheaterReconcileBridgeImplinstance();
    }

    @Override
    public ArrayList<IAITheaterReconcileBridge> getServices() {
        ArrayList<IAITheaterReconcileBridge> list = new ArrayList<>();
        // Each call builds a fresh one-element list around the shared instance.
        list.add(getAITheaterReconcileBridgeImplinstance());
        return list;
    }

    private final AITheaterReconcileBridgeImpl getAITheaterReconcileBridgeImplinstance() {
        // The factory must yield an AITheaterReconcileBridgeImpl, or this cast throws
        // ClassCastException at the first lookup.
        return (AITheaterReconcileBridgeImpl) AITheaterReconcileBridgeImplinstance$delegate.getValue();
    }
}
