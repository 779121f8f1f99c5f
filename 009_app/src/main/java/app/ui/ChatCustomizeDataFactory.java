/*
 * Each invoke builds a fresh ChatDataStore. No instance is stored or shared by this class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeDataFactory extends LambdaBase implements Function0<ChatDataStore> {
    public ChatCustomizeDataFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatDataStore invoke() {
        return new ChatDataStore();
    }
}
