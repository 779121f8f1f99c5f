/*
 * Slot content that passes the result of c.LJII on the empty modifier with 8 to
 * BoxRenderer.render. When the flags and the composer allow skipping, it skips to the group end
 * instead.
 */
package app.ui;

import androidx.compose.foundation.layout.c;

import kotlin.Unit;

public final class ScaffoldSlotComposable extends LambdaBase implements SlotFunction<SlotScope, ComposerContext, Integer, Unit> {
    public ScaffoldSlotComposable() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the composer and the flag argument are used; the first argument is ignored.
        ComposerContext composer = (ComposerContext) obj2;
        // skip when nothing changed and the composer allows skipping
        if ((((Number) obj3).intValue() & 17) != 16 || !composer.getSkipping()) {
            BoxRenderer.render(c.LJII(Modifier2.EMPTY, 8), composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
