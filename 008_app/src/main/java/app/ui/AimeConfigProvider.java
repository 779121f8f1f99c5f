/*
 * Supplies the AIME configuration on demand: each invoke resolves the AIMEModule service through
 * ServiceManager and returns its getConfig result, with nothing cached here.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

/**
 * AIME 配置 Provider
 */
public final class AimeConfigProvider extends Lambda implements Function0<AimeConfig> {

    public AimeConfigProvider() {
        // Passes 0, matching the zero parameters of Function0's invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((AIMEModule) ServiceManager.get().getService(AIMEModule.class)).getConfig();
    }
}
