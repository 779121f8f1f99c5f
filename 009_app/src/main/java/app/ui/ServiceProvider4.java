/*
 * Zero-argument provider that returns the frame scene's sticker manager, fetched from the owner
 * each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceProvider4 extends LambdaBase implements Function0<RecordStickerManager> {
    public final FrameScene owner;

    public ServiceProvider4(FrameScene frame) {
        super(0);
        this.owner = frame;
    }

    @Override
    public final Object invoke() {
        return this.owner.getStickerManager();
    }
}
