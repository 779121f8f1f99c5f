/*
 * Returns the AIME component on demand: each invoke looks up the AIMEModule service in the
 * ServiceManager and returns that service's getAimeComponent result.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class AimeModuleProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ((AIMEModule) ServiceManager.get().getService(AIMEModule.class)).getAimeComponent();
    }

    public AimeModuleProvider() {
        super(0);
    }
}
