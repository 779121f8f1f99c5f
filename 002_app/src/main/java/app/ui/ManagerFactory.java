/*
 * Zero-argument function that builds a new ChatListManager each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ManagerFactory extends LambdaBase implements Function0<ChatListManager> {

    @Override
    public ChatListManager invoke() {
        return new ChatListManager();
    }

    public ManagerFactory() {
        super(0);
    }
}
