/*
 * Each invoke builds a new ChatThemeStore. Nothing is cached, so separate calls never share a
 * store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeThemeFactory extends LambdaBase implements Function0<ChatThemeStore> {
    public ChatCustomizeThemeFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatThemeStore invoke() {
        return new ChatThemeStore();
    }
}
