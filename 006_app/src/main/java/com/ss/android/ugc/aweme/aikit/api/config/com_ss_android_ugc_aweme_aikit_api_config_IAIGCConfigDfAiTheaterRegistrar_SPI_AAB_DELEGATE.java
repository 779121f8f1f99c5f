/*
 * Provides the AI theater config registrar through a singleton delegate. Both getters read the one
 * static LazyValue, which is built in PUBLICATION mode from AITheaterConfigRegistrarFactory.
 */
package com.ss.android.ugc.aweme.aikit.api.config;

import app.ui.AITheaterConfigRegistrarFactory;
import helpers.LazyFactory;
import helpers.LazyMode;
import helpers.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.theater.config.AITheaterConfigRegistrar;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfAiTheaterRegistrar_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfAiTheaterRegistrar_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfAiTheaterRegistrar_SPI_AAB_DELEGATE();
    public static final LazyValue AITheaterConfigRegistrarinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new AITheaterConfigRegistrarFactory());

    private final AITheaterConfigRegistrar getAITheaterConfigRegistrarinstance() {
        // The stored value is cast to AITheaterConfigRegistrar, and getService returns it as
        // IAIGCConfigDfAiTheaterRegistrar.
        return (AITheaterConfigRegistrar) AITheaterConfigRegistrarinstance$delegate.getValue();
    }

    @Override
    public IAIGCConfigDfAiTheaterRegistrar getService() {
        return getAITheaterConfigRegistrarinstance();
    }

    @Override
    public ArrayList<IAIGCConfigDfAiTheaterRegistrar> getServices() {
        // A fresh list with exactly one registrar is made for every call.
        ArrayList<IAIGCConfigDfAiTheaterRegistrar> result = new ArrayList<>();
        result.add(getAITheaterConfigRegistrarinstance());
        return result;
    }
}
