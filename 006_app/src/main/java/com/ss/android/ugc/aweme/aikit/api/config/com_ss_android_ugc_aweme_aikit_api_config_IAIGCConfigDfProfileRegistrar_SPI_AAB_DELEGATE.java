/*
 * Answers lookups for the profile registrar interface with an AITheaterProfileConfigRegistrar,
 * through a singleton delegate. Both getters read the one static LazyValue, which is built in
 * PUBLICATION mode from AITheaterProfileConfigRegistrarFactory.
 */
package com.ss.android.ugc.aweme.aikit.api.config;

import app.ui.AITheaterProfileConfigRegistrarFactory;
import helpers.LazyFactory;
import helpers.LazyMode;
import helpers.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileConfigRegistrar;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfProfileRegistrar_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfProfileRegistrar_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfProfileRegistrar_SPI_AAB_DELEGATE();
    public static final int $stable = 8;
    public static final LazyValue AITheaterProfileConfigRegistrarinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new AITheaterProfileConfigRegistrarFactory());

    private final AITheaterProfileConfigRegistrar getAITheaterProfileConfigRegistrarinstance() {
        // The value is cast to AITheaterProfileConfigRegistrar and throws ClassCastException if
        // the factory produces any other type.
        return (AITheaterProfileConfigRegistrar) AITheaterProfileConfigRegistrarinstance$delegate.getValue();
    }

    @Override
    public IAIGCConfigDfProfileRegistrar getService() {
        return getAITheaterProfileConfigRegistrarinstance();
    }

    @Override
    public ArrayList<IAIGCConfigDfProfileRegistrar> getServices() {
        // A new list holding exactly one registrar is built on every call, so no two callers share
        // it.
        ArrayList<IAIGCConfigDfProfileRegistrar> result = new ArrayList<>();
        result.add(getAITheaterProfileConfigRegistrarinstance());
        return result;
    }
}
