/*
 * Makes the AI portrait config registrar available through a singleton delegate. Both getters read
 * the one static LazyValue, which is created in PUBLICATION mode from
 * AIPortraitConfigRegistrarFactory.
 */
package com.ss.android.ugc.aweme.aikit.api.config;

import app.ui.AIPortraitConfigRegistrarFactory;
import helpers.LazyFactory;
import helpers.LazyMode;
import helpers.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.aweme.portrait.service.AIPortraitConfigRegistrar;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfAiPortraitRegistrar_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfAiPortraitRegistrar_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfAiPortraitRegistrar_SPI_AAB_DELEGATE();
    public static final int $stable = 8;
    public static final LazyValue AIPortraitConfigRegistrarinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new AIPortraitConfigRegistrarFactory());

    private final AIPortraitConfigRegistrar getAIPortraitConfigRegistrarinstance() {
        // Casts the stored value to AIPortraitConfigRegistrar; getService returns it as
        // IAIGCConfigDfAiPortraitRegistrar.
        return (AIPortraitConfigRegistrar) AIPortraitConfigRegistrarinstance$delegate.getValue();
    }

    @Override
    public IAIGCConfigDfAiPortraitRegistrar getService() {
        return getAIPortraitConfigRegistrarinstance();
    }

    @Override
    public ArrayList<IAIGCConfigDfAiPortraitRegistrar> getServices() {
        // The list is built anew on every call and always holds exactly one entry.
        ArrayList<IAIGCConfigDfAiPortraitRegistrar> result = new ArrayList<>();
        result.add(getAIPortraitConfigRegistrarinstance());
        return result;
    }
}
