/*
 * Provides the AI remix config registrar through a singleton delegate. Every getter reads the one
 * static LazyValue, which is built in PUBLICATION mode from AIRemixConfigRegistrarFactory.
 */
package com.ss.android.ugc.aweme.aikit.api.config;

import app.ui.AIRemixConfigRegistrarFactory;
import helpers.LazyFactory;
import helpers.LazyMode;
import helpers.LazyValue;

import com.ss.android.ugc.airemix.impl.config.AIRemixConfigRegistrar;
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfAiRemixRegistrar_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfAiRemixRegistrar_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfAiRemixRegistrar_SPI_AAB_DELEGATE();
    public static final int $stable = 8;
    public static final LazyValue AIRemixConfigRegistrarinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new AIRemixConfigRegistrarFactory());

    private final AIRemixConfigRegistrar getAIRemixConfigRegistrarinstance() {
        // The cast to AIRemixConfigRegistrar throws ClassCastException if the factory produces any
        // other type.
        return (AIRemixConfigRegistrar) AIRemixConfigRegistrarinstance$delegate.getValue();
    }

    @Override
    public IAIGCConfigDfAiRemixRegistrar getService() {
        return getAIRemixConfigRegistrarinstance();
    }

    @Override
    public ArrayList<IAIGCConfigDfAiRemixRegistrar> getServices() {
        // A new single-element list is returned on each call, so one caller's changes do not reach
        // another.
        ArrayList<IAIGCConfigDfAiRemixRegistrar> result = new ArrayList<>();
        result.add(getAIRemixConfigRegistrarinstance());
        return result;
    }
}
