/*
 * Maps a DialogEvents to the result of DialogEvents.copy. The stored SpannableStringBuilder,
 * wrapped in a new ValueHolder, is passed as the second argument and null for the other slots.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import kotlin.jvm.functions.Function1;

public final class SpannableBuilderUpdater extends Lambda2 implements Function1 {
    public final SpannableStringBuilder builder;

    public SpannableBuilderUpdater(SpannableStringBuilder spannableStringBuilder) {
        super(1);
        this.builder = spannableStringBuilder;
    }

    @Override
    public final Object invoke(Object dialogEvents) {
        // Throws ClassCastException when the argument is not a DialogEvents.
        return DialogEvents.copy((DialogEvents) dialogEvents, null, new ValueHolder<>(this.builder), null, null, 29);
    }
}
