/*
 * Supplies the sticker count from the owner's current layout state, boxed to an Integer, and reads
 * it again on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerCountProvider extends Lambda implements Function0<Integer> {
    public final StickerOwner owner;

    public StickerCountProvider(StickerOwner stickerowner) {
        super(0);
        this.owner = stickerowner;
    }

    @Override
    public final Integer invoke() {
        return IntBoxing.box(this.owner.getLayoutState().count);
    }
}
