/*
 * Supplies the AI chat editor config registrar through a singleton delegate. The registrar comes
 * from the one static LazyValue built in PUBLICATION mode from AiChatEditConfigRegistrarFactory,
 * and both service getters read through it.
 */
package com.ss.android.ugc.aweme.aikit.api.config;

import app.ui.AiChatEditConfigRegistrarFactory;
import helpers.LazyFactory;
import helpers.LazyMode;
import helpers.LazyValue;

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate;
import com.ss.android.ugc.tools.aichateditor.config.AiChatEditConfigRegistrar;

import java.util.ArrayList;

public final class com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfAiChatEditorRegistrar_SPI_AAB_DELEGATE implements IAabDelegate {
    public static final com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfAiChatEditorRegistrar_SPI_AAB_DELEGATE INSTANCE = new com_ss_android_ugc_aweme_aikit_api_config_IAIGCConfigDfAiChatEditorRegistrar_SPI_AAB_DELEGATE();
    public static final int $stable = 8;
    public static final LazyValue AiChatEditConfigRegistrarinstance$delegate = LazyFactory.create(LazyMode.PUBLICATION, new AiChatEditConfigRegistrarFactory());

    private final AiChatEditConfigRegistrar getAiChatEditConfigRegistrarinstance() {
        // A value of any type other than AiChatEditConfigRegistrar makes this cast throw
        // ClassCastException.
        return (AiChatEditConfigRegistrar) AiChatEditConfigRegistrarinstance$delegate.getValue();
    }

    @Override
    public IAIGCConfigDfAiChatEditorRegistrar getService() {
        return getAiChatEditConfigRegistrarinstance();
    }

    @Override
    public ArrayList<IAIGCConfigDfAiChatEditorRegistrar> getServices() {
        // A new single-element list is returned each time, so callers never share one list.
        ArrayList<IAIGCConfigDfAiChatEditorRegistrar> result = new ArrayList<>();
        result.add(getAiChatEditConfigRegistrarinstance());
        return result;
    }
}
