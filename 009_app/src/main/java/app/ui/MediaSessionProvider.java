/*
 * Returns the ChatCoreConfig held by the ExportController's configHolder, looked up again on every
 * invocation with no caching here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaSessionProvider extends Lambda implements Function0<ChatCoreConfig> {
    public final ExportController holder;

    public MediaSessionProvider(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatCoreConfig invoke() {
        return this.holder.configHolder.getChatCoreConfig();
    }
}
