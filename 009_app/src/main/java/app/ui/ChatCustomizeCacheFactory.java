/*
 * Each invoke builds a fresh ChatCacheStore. This class keeps no reference to the stores it hands
 * out.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeCacheFactory extends LambdaBase implements Function0<ChatCacheStore> {
    public ChatCustomizeCacheFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChatCacheStore invoke() {
        return new ChatCacheStore();
    }
}
