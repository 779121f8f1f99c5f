/*
 * Zero-argument function that reads the creation_ai_chat_enable boolean from SettingsManager2 and
 * returns it boxed for CreationAiChatFlagHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreationAiChatFlagSupplier extends LambdaBase implements Function0 {
    public CreationAiChatFlagSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getInstance().getBoolean(31744, "creation_ai_chat_enable", true, false));
    }
}
