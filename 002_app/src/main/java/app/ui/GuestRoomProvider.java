/*
 * Creates a new GuestRoom for the stored LinkMicManager2 on every invoke, so instances are never
 * shared.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GuestRoomProvider extends LambdaBase implements Function0 {

    public final LinkMicManager2 host;

    public GuestRoomProvider(LinkMicManager2 linkMicManager) {
        super(0);
        this.host = linkMicManager;
    }

    @Override
    public final Object invoke() {
        return new GuestRoom(this.host);
    }
}
