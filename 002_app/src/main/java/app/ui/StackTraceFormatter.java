/*
 * One-argument Kotlin function that maps a StackTraceElement to its toString form.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StackTraceFormatter extends LambdaBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        StackTraceElement it = (StackTraceElement) obj;
        return it.toString();
    }

    public StackTraceFormatter() {
        super(1);
    }
}
