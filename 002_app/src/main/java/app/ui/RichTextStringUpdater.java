/*
 * Maps a DialogEvents to the result of DialogEvents.copy. The stored string, wrapped in a new
 * ValueHolder, is passed as the first argument and null for the rest.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RichTextStringUpdater extends Lambda2 implements Function1 {
    public final String text;

    public RichTextStringUpdater(String str) {
        super(1);
        this.text = str;
    }

    @Override
    public final Object invoke(Object dialogEvents) {
        return DialogEvents.copy((DialogEvents) dialogEvents, new ValueHolder<>(this.text), null, null, null, 30);
    }
}
