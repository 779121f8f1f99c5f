/*
 * Fetches the SessionConfig from the ExportController's component provider each time it is
 * invoked, with no caching in this class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionConfigProvider extends Lambda implements Function0<SessionConfig> {
    public final ExportController holder;

    public SessionConfigProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SessionConfig invoke() {
        return this.holder.getComponentProvider().getSessionConfig();
    }
}
