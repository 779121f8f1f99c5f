/*
 * Each invoke builds a new MessageRefreshBuffer with the stored capacity; no instance is reused
 * between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConversationRefresherFactory extends Lambda implements Function0 {
    public final int capacity;

    public ConversationRefresherFactory(int i) {
        super(0);
        this.capacity = i;
    }

    @Override
    public final Object invoke() {
        return new MessageRefreshBuffer(this.capacity);
    }
}
