/*
 * Same lookup as AimeStyleStateProvider: each invoke resolves the AIMEModule through
 * ServiceManager and returns its getAigcService result, keeping nothing between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

/**
 * AIME AIGC 服务 Provider
 */
public final class AimeStyleStateProviderAlt extends Lambda implements Function0<AigcService> {

    public AimeStyleStateProviderAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((AIMEModule) ServiceManager.get().getService(AIMEModule.class)).getAigcService();
    }
}
