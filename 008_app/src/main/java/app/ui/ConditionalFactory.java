/*
 * Builds a new handler on each call: an EmptyPlaceholder when isLocal is true, otherwise a
 * ConditionalHandler wrapping a ConditionalStore.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConditionalFactory extends Lambda implements Function0<BaseHandler> {
    public final boolean isLocal;
    public final DataSourceConfig manager;

    @Override
    public final Object invoke() {
        if (isLocal) {
            return new EmptyPlaceholder();
        }
        // manager is only read on this non-local path.
        return new ConditionalHandler(new ConditionalStore(manager));
    }

    public ConditionalFactory(boolean local, DataSourceConfig dataSourceConfig) {
        super(0);
        isLocal = local;
        manager = dataSourceConfig;
    }
}
