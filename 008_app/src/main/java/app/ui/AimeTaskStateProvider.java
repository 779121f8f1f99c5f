/*
 * Supplies the AIME task state on demand: each invoke resolves the AIMEModule service through
 * ServiceManager and returns its getTaskState result, with nothing cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

/**
 * AIME 任务状态 Provider
 */
public final class AimeTaskStateProvider extends Lambda implements Function0<AimeTaskState> {

    public AimeTaskStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((AIMEModule) ServiceManager.get().getService(AIMEModule.class)).getTaskState();
    }
}
