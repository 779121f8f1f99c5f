/*
 * Supplies a shared default DslBuilder, plus a build helper that applies a configuration lambda to
 * a new builder and returns that builder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DslBuilderHolder {
    public static final DslBuilder defaultBuilder = new DslBuilder();

    public static final DslBuilder build(Function1<? super DslBuilder, Unit> function1) {
        DslBuilder dslBuilder = new DslBuilder();
        function1.invoke(dslBuilder);
        return dslBuilder;
    }
}
