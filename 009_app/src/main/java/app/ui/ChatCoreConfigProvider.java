/*
 * Supplies the chat core config on demand by asking the held permission component each time, so no
 * value is cached here and a null component would throw on invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCoreConfigProvider extends Lambda implements Function0<ChatCoreConfig> {
    public final RecordPermissionComponent component;

    public ChatCoreConfigProvider(RecordPermissionComponent permissionComponentHolder) {
        super(0);
        this.component = permissionComponentHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatCoreConfig invoke() {
        return this.component.getCoreConfig();
    }
}
