/*
 * Supplies the exit handler on demand through the permission component's exit component, so both
 * components must be set before invoke or it throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatMediaProvider extends Lambda implements Function0<RecordExitHandler> {
    public final RecordPermissionComponent component;

    public ChatMediaProvider(RecordPermissionComponent permissionComponentHolder) {
        super(0);
        this.component = permissionComponentHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RecordExitHandler invoke() {
        return this.component.exitComponent.getExitHandler();
    }
}
