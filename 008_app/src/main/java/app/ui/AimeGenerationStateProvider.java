/*
 * Supplies the current AIME generation state on demand: each invoke looks up the AIMEModule
 * service again and returns its getGenerationState result, with nothing cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

/**
 * AIME 生成任务状态 Provider
 */
public final class AimeGenerationStateProvider extends Lambda implements Function0<AimeGenerationState> {

    public AimeGenerationStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((AIMEModule) ServiceManager.get().getService(AIMEModule.class)).getGenerationState();
    }
}
