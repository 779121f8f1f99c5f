/*
 * Fetches AIMEModule from ServiceManager on each invocation and returns its current task state; no
 * result is kept between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.services.AIMEModule;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class AimeSessionProvider extends _02pH implements Function0<AimeTaskState> {
    @Override
    public final AimeTaskState invoke() {
        return ((AIMEModule) ServiceManager.get().getService(AIMEModule.class)).getTaskState();
    }

    public AimeSessionProvider() {
        super(0);
    }
}
