/*
 * Supplies the record permission state on demand from the permission component, so each invoke
 * reads the component's current state rather than a snapshot.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatStateProvider extends Lambda implements Function0<RecordPermissionState> {
    public final RecordPermissionComponent component;

    public ChatStateProvider(RecordPermissionComponent permissionComponentHolder) {
        super(0);
        this.component = permissionComponentHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RecordPermissionState invoke() {
        return this.component.getPermissionState();
    }
}
