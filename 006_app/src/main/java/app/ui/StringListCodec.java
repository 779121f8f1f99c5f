/*
 * Stateless singleton that adapts StringListSerializer to SuspendFetch for string lists. fetch
 * forwards the context and continuation, and decode turns a string into the list through the same
 * serializer.
 */
package app.ui;

import java.util.List;

public final class StringListCodec implements SuspendFetch<List<? extends String>> {

    public static final StringListCodec INSTANCE = new StringListCodec();

    @Override
    public final Object fetch(ContextWrapper2 contextWrapper2, AwaitContinuation awaitContinuation) {
        return StringListSerializer.fetch(contextWrapper2, (Continuation) awaitContinuation);
    }

    @Override
    public final Object decode(String str) {
        return StringListSerializer.decode(str);
    }
}
