/*
 * Zero-argument supplier that builds a new RoomInfoHolder, passing 0 to its constructor, on every
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RoomInfoHolderFactory extends LambdaBase implements Function0<RoomInfoHolder> {
    public RoomInfoHolderFactory() {
        super(0);
    }

    @Override
    public final RoomInfoHolder invoke() {
        RoomInfoHolder controller = new RoomInfoHolder(0);
        return controller;
    }
}
