/*
 * Fetches the CallStateFlow from the ExportController's diContainer on each call, without holding
 * it in this class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigProvider9 extends Lambda implements Function0<CallStateFlow> {
    public final ExportController holder;

    public ConfigProvider9(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CallStateFlow invoke() {
        return this.holder.diContainer.getCallStateFlow();
    }
}
