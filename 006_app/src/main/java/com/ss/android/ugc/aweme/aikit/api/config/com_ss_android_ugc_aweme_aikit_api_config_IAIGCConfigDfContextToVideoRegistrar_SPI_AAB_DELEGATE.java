/*
 * Answers lookups for the context-to-video registrar interface with an
 * InspirationCardConfigRegistrar, through a singleton delegate. The registrar is taken from the
 * one static LazyValue built in PUBLICATION mode from InspirationCardConfigRegistrarFactory.
 */
package com.ss.android.ugc.aweme.aikit.api.config;

import app.ui.InspirationCardConfigRegistrarFactory;
import helpers.LazyFactory;
import helpers.LazyMode;
import helpers.LazyValue;

import com.ss.android.ugc.aweme.creation.fyp.inspiration.InspirationCardConfigRegistrar;
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfContextToVideoRegistrar_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfContextToVideoRegistrar_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfContextToVideoRegistrar_SPI_AAB_DELEGATE();
    public static final int $stable = 8;
    public static final LazyValue InspirationCardConfigRegistrarinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new InspirationCardConfigRegistrarFactory());

    private final InspirationCardConfigRegistrar getInspirationCardConfigRegistrarinstance() {
        // The cast expects an InspirationCardConfigRegistrar; any other produced type throws
        // ClassCastException here.
        return (InspirationCardConfigRegistrar) InspirationCardConfigRegistrarinstance$delegate.getValue();
    }

    @Override
    public IAIGCConfigDfContextToVideoRegistrar getService() {
        // The inspiration card registrar is returned under the
        // IAIGCConfigDfContextToVideoRegistrar interface.
        return getInspirationCardConfigRegistrarinstance();
    }

    @Override
    public ArrayList<IAIGCConfigDfContextToVideoRegistrar> getServices() {
        // Each call returns its own new one-element list.
        ArrayList<IAIGCConfigDfContextToVideoRegistrar> result = new ArrayList<>();
        result.add(getInspirationCardConfigRegistrarinstance());
        return result;
    }
}
