/*
 * Supplies the secondary service on demand through the permission component's secondary
 * dependencies; nothing is cached, so each invoke reads whatever that dependency object returns
 * now.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatSecondaryConfigProvider extends Lambda implements Function0<SecondaryService> {
    public final RecordPermissionComponent component;

    public ChatSecondaryConfigProvider(RecordPermissionComponent permissionComponentHolder) {
        super(0);
        this.component = permissionComponentHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SecondaryService invoke() {
        return this.component.secondaryDependencies.getSecondaryService();
    }
}
