package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Each call wraps eventName in a new ValueHolder5, so repeated calls give distinct event objects.
 */
public final class MarkdownEventInvoker extends LambdaBase implements Function1 {

    public final String eventName;

    public MarkdownEventInvoker(String eventName) {
        // Arity 1, matching Function1.
        super(1);
        this.eventName = eventName;
    }

    // Copies the state, replacing only the markdown click event (mask 767 keeps the rest).
    @Override
    public Object invoke(Object obj) {
        return AssemState2.copy(
                (AssemState2) obj,
                null, null, null, null, 0L, null, null, null,
                new ValueHolder5<>(eventName),
                null, 767
        );
    }
}
