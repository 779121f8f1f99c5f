/*
 * Draws the action through AigeChatMessagesKt.renderAction inside a scope, unless the flags and
 * the composer allow the whole group to be skipped.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSurface extends LambdaBase implements ScopedComposable<ContentScope, Composer, Integer, Unit> {
    public final Function0<Unit> action;

    public ActionSurface(Function0<Unit> function0) {
        super(3);
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Skip when nothing changed and the composer allows skipping
        if ((intValue & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes 0 as flags, not the incoming value.
            AigeChatMessagesKt.renderAction(this.action, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
