/*
 * Builds a new mutable value around a StickerLayoutModel from the owner's StickerLayoutState on
 * every call. As a side effect, state.layout is overwritten each time, and StickerWidthProvider
 * reads its width from that field.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerLayoutProvider extends Lambda implements Function0<MutableValue<StickerLayoutModel>> {
    public final StickerOwner owner;

    public StickerLayoutProvider(StickerOwner stickerowner) {
        super(0);
        this.owner = stickerowner;
    }

    @Override
    public final MutableValue<StickerLayoutModel> invoke() {
        StickerLayoutState state = this.owner.getLayoutState();
        // recomputes the layout, stores it on the state and wraps its model
        return MutableValues.create(StickerLayoutModelFactory.create(state.layout = state.calculator.getLayout(state.count, state.limit, state.options)));
    }
}
