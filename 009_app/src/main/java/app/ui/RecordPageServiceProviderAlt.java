/*
 * The ExtendedRecordPageModule counterpart of RecordPageServiceProvider: each invoke asks
 * module.serviceHolder for a RepositoryHolder through createRepositoryHolder and returns it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class RecordPageServiceProviderAlt extends _02pH implements Function0<RepositoryHolder> {
    public final ExtendedRecordPageModule module;

    @Override
    public final RepositoryHolder invoke() {
        return module.serviceHolder.createRepositoryHolder();
    }

    public RecordPageServiceProviderAlt(ExtendedRecordPageModule module) {
        super(0);
        this.module = module;
    }
}
