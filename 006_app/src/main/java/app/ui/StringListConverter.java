/*
 * Shared singleton that delegates both directions to StringListCodec. decode takes a string, and
 * encode takes a context and a continuation that it casts to ResumableContinuation.
 */
package app.ui;

import java.util.List;

public final class StringListConverter implements SuspendFetch<List<? extends String>> {
    public static final StringListConverter INSTANCE = new StringListConverter();

    public final Object decode(String str) {
        return StringListCodec.decode(str);
    }

    public final Object encode(ContextWrapper2 ctx, AwaitContinuation continuation) {
        // The continuation must be a ResumableContinuation, or the cast throws ClassCastException.
        return StringListCodec.encode(ctx, (ResumableContinuation) continuation);
    }
}
