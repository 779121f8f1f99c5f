/*
 * Maps a DialogEvents to the result of DialogEvents.copy. The stored flag, wrapped in a new
 * ValueHolder, is passed as the fourth argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RichTextFlagUpdater extends Lambda2 implements Function1 {
    public final boolean flag;

    public RichTextFlagUpdater(boolean z) {
        super(1);
        this.flag = z;
    }

    @Override
    public final Object invoke(Object dialogEvents) {
        return DialogEvents.copy((DialogEvents) dialogEvents, null, null, null, new ValueHolder<>(this.flag), 15);
    }
}
