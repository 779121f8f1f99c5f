/*
 * Supplies the repository holder on demand through the permission component's record dependencies;
 * each invoke walks that chain again, so it always reads the current holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatRepoConfigProvider extends Lambda implements Function0<RepositoryHolder> {
    public final RecordPermissionComponent component;

    public ChatRepoConfigProvider(RecordPermissionComponent permissionComponentHolder) {
        super(0);
        this.component = permissionComponentHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RepositoryHolder invoke() {
        return this.component.recordDependencies.getRepositoryHolder();
    }
}
