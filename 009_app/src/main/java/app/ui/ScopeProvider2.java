/*
 * Returns the diContainer's certProvider field directly, with no getter call and no null check.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopeProvider2 extends Lambda implements Function0<CertProvider> {
    public final ExportController holder;

    public ScopeProvider2(ExportController exportController) {
        super(0);
        this.holder = exportController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CertProvider invoke() {
        return this.holder.diContainer.certProvider;
    }
}
