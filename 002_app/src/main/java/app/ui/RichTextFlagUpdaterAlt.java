/*
 * Maps a DialogEvents to the result of DialogEvents.copy. The stored flag, wrapped in a new
 * ValueHolder, is passed as the third argument and null elsewhere.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RichTextFlagUpdaterAlt extends Lambda2 implements Function1 {
    public final boolean flag;

    public RichTextFlagUpdaterAlt(boolean z) {
        super(1);
        this.flag = z;
    }

    @Override
    public final Object invoke(Object dialogEvents) {
        return DialogEvents.copy((DialogEvents) dialogEvents, null, null, new ValueHolder<>(this.flag), null, 27);
    }
}
