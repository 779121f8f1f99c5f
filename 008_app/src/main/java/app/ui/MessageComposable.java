/*
 * Keeps the text, dismissible flag and dismiss callback for TabComposables.Message. That call is
 * repeated on each invoke with the given Composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageComposable extends LambdaBase implements Function2 {
    public final int $$changedBits;
    public final boolean dismissible;
    public final String message;
    public final Function0<Unit> onDismiss;

    /**
     * The constructor takes changedBits before a raw-typed onDismiss. Message itself expects
     * flags, composer, text, callback and then the boolean, a different order.
     */
    public MessageComposable(String message, boolean dismissible, int changedBits, Function0 onDismiss) {
        super(2);
        this.message = message;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.$$changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        String text = message;
        boolean canDismiss = dismissible;
        Function0<Unit> dismissAction = onDismiss;
        // The stored changedBits gets bit 0 set, so 4 becomes 5, before FlagUtils.toChangedFlags
        // converts it.
        TabComposables.Message(FlagUtils.toChangedFlags(this.$$changedBits | 1), composer, text, dismissAction, canDismiss);
        return Unit.INSTANCE;
    }
}
