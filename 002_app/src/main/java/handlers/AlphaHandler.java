/*
 * Function1 that dims or restores an ActionBuilder: invoke dispatches on kind, and kinds 0 and 1
 * both cast the argument to ActionBuilder, set its alpha from enabled and return Unit, while any
 * other kind returns null and leaves the argument untouched.
 */
package handlers;

import app.ui.ActionBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AlphaHandler implements Function1 {
    /**
     * Mutable and read on every call, so changing it after construction affects later invocations;
     * true gives alpha 1.0 and false gives 0.4.
     */
    public boolean enabled;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return handle0((AlphaHandler) this, obj);
            case 1:
                return handle1((AlphaHandler) this, obj);
            default:
                return null;
        }
    }

    public AlphaHandler(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    public static final Object handle0(AlphaHandler self, Object obj) {
        boolean enabled = self.enabled;
        ActionBuilder builder = (ActionBuilder) obj;
        builder.setAlpha(enabled ? 1.0f : 0.4f);
        return Unit.INSTANCE;
    }

    public static final Object handle1(AlphaHandler self, Object obj) {
        boolean enabled = self.enabled;
        ActionBuilder builder = (ActionBuilder) obj;
        builder.setAlpha(enabled ? 1.0f : 0.4f);
        return Unit.INSTANCE;
    }
}
