/*
 * Renders the clip rail body for a composer. The third invoke argument is read as a changed-flag
 * integer. The method either skips the current group or passes the stored flags and a remembered
 * BodyContentLambdas to TextStyler2.renderWithOffset. That lambda captures visible, onAction and
 * scene.
 */
package app.ui;

import lambdas.BodyContentLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClipRailBodyRenderer implements TriFunction {
    public final int flags;
    public final boolean visible;
    public final Function1<ClipRailAction, Unit> onAction;
    public final AutoPickContent scene;

    public ClipRailBodyRenderer(int flags, boolean visible, Function1<? super ClipRailAction, Unit> onAction, AutoPickContent scene) {
        this.flags = flags;
        this.visible = visible;
        // Narrows the wildcard-typed callback to the field's exact type so it can be stored and
        // forwarded. The unchecked cast changes only the static type.
        this.onAction = (Function1<ClipRailAction, Unit>) onAction;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object liveUpdate, Object composerObj, Object imageLoader) {
        int intValue = ((Number) imageLoader).intValue();
        UiComposer composer = (UiComposer) composerObj;
        // The mask 0x11 tests bits 16 and 1 together. Only 16 set with 1 clear, such as 16 or 48,
        // allows a skip, and then only when the composer is skipping. Values such as 0 or 17
        // always render.
        if ((intValue & 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The stored flags take the same first argument slot of renderWithOffset that
            // ClipRailItemRenderer fills with its computed index offset.
            int flags = this.flags;
            TextStyler2.renderWithOffset(flags, 48, composer, ComposableLambdaFactory.rememberLambda(1956720102, new BodyContentLambdas(this.visible, this.onAction, this.scene, 1), composer));
        }
        return Unit.INSTANCE;
    }
}
