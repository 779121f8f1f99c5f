/*
 * Sets the drawable given at construction as the background of whichever ActionButton2 the action
 * is invoked with.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackgroundSetter extends Lambda implements Function1<ActionButton2, Unit> {
    public final Drawable $drawable;

    public BackgroundSetter(Drawable drawable) {
        super(1);
        this.$drawable = drawable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActionButton2 $this$actionButton) {
        // The field is final, so every button this action runs on receives the same Drawable
        // instance.
        $this$actionButton.setBackground(this.$drawable);
        return Unit.INSTANCE;
    }
}
