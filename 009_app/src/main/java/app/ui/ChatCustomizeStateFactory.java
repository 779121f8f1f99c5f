/*
 * Each invoke builds a new ChatStateStore. Nothing is cached, so separate calls never share state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeStateFactory extends LambdaBase implements Function0<ChatStateStore> {
    public ChatCustomizeStateFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatStateStore invoke() {
        return new ChatStateStore();
    }
}
