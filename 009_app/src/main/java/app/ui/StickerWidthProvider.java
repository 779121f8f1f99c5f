/*
 * Wraps the current layout width, converted to a float by the state's calculator, in a new mutable
 * StickerWidth value. It reads state.layout, which StickerLayoutProvider assigns, so that field
 * must be non-null here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StickerWidthProvider extends Lambda implements Function0<MutableValue<StickerWidth>> {
    public final StickerOwner owner;

    public StickerWidthProvider(StickerOwner stickerowner) {
        super(0);
        this.owner = stickerowner;
    }

    @Override
    public final MutableValue<StickerWidth> invoke() {
        StickerLayoutState state = this.owner.getLayoutState();
        float width = state.calculator.toFloat(state.layout.width);
        return MutableValues.create(new StickerWidth(width));
    }
}
