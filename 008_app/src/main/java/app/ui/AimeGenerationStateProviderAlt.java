/*
 * Does the same as AimeGenerationStateProvider: each invoke resolves the AIMEModule service
 * through ServiceManager and returns its getGenerationState result, without caching.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

/**
 * AIME 生成状态 Provider
 */
public final class AimeGenerationStateProviderAlt extends Lambda implements Function0<AimeGenerationState> {

    public AimeGenerationStateProviderAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((AIMEModule) ServiceManager.get().getService(AIMEModule.class)).getGenerationState();
    }
}
