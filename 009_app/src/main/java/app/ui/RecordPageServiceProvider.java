/*
 * Returns the RepositoryHolder that module.serviceHolder.createRepositoryHolder makes for a
 * RecordPageModule, delegating on every invoke without caching the holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class RecordPageServiceProvider extends _02pH implements Function0<RepositoryHolder> {
    public final RecordPageModule module;

    @Override
    public final RepositoryHolder invoke() {
        return module.serviceHolder.createRepositoryHolder();
    }

    public RecordPageServiceProvider(RecordPageModule module) {
        super(0);
        this.module = module;
    }
}
