/*
 * Builds a new ManagedStoreHandler on each call. It wires a new ManagedStore from the data source
 * config and a ManagerProvider wrapped around the store source, and reuses neither between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ManagedStoreFactory extends Lambda implements Function0<BaseHandler> {
    public final DataSourceConfig manager;
    public final StoreSource provider;

    @Override
    public final Object invoke() {
        return new ManagedStoreHandler(new ManagedStore(manager, new ManagerProvider(provider)));
    }

    public ManagedStoreFactory(DataSourceConfig dataSourceConfig, StoreSource storeSource) {
        super(0);
        manager = dataSourceConfig;
        provider = storeSource;
    }
}
