/*
 * A one-argument Kotlin function object that writes its captured AssemblerRegistry into the
 * registry field of the ResultHolder passed to it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindingConsumer extends Lambda implements Function1 {
    public final AssemblerRegistry value;

    public BindingConsumer(AssemblerRegistry value) {
        // Arity 1, matching Function1.
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ResultHolder) obj).registry = value;
        return Unit.INSTANCE;
    }
}
