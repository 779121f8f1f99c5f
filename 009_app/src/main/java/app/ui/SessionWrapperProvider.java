/*
 * Builds a new SessionConfigWrapper on every call around the controller's SessionConfig. The
 * providerMode field decides where that config comes from.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionWrapperProvider extends Lambda implements Function0<SessionConfigWrapper> {
    public final ExportController holder;

    public SessionWrapperProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SessionConfigWrapper invoke() {
        SessionConfig sessionConfig;
        ExportController exportController = this.holder;
        // A negative providerMode reads sessionConfigLazy. Zero or above uses sessionConfigCache,
        // which is filled from the component provider the first time it is found null.
        if (exportController.providerMode < 0) {
            sessionConfig = (SessionConfig) exportController.sessionConfigLazy.getValue();
        } else {
            sessionConfig = exportController.sessionConfigCache;
            if (sessionConfig == null) {
                sessionConfig = exportController.getComponentProvider().getSessionConfig();
                exportController.sessionConfigCache = sessionConfig;
            }
        }
        return new SessionConfigWrapper(sessionConfig);
    }
}
