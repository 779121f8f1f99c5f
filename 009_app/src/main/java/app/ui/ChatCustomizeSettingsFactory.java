/*
 * Hands out ChatSettingsSingletonHolder.INSTANCE. Each invoke reads that static field, so every
 * call yields the same object and nothing new is created.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeSettingsFactory extends LambdaBase implements Function0<ChatSettingsSingletonHolder> {
    public ChatCustomizeSettingsFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatSettingsSingletonHolder invoke() {
        return ChatSettingsSingletonHolder.INSTANCE;
    }
}
