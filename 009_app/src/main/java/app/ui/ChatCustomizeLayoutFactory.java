/*
 * Each invoke builds a new ChatLayoutStore. The factory keeps no reference to the stores it
 * returns.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeLayoutFactory extends LambdaBase implements Function0<ChatLayoutStore> {
    public ChatCustomizeLayoutFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatLayoutStore invoke() {
        return new ChatLayoutStore();
    }
}
