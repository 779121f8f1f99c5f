/*
 * Builds a name made of "assem_" followed by the Java class name of the referenced assem class,
 * computed anew on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplier implements Function0 {
    public final ClassRef assem;

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassUtils.getJavaClass(assem).getName()));
    }

    public AssemNameSupplier(ClassRefImpl classRef) {
        assem = classRef;
    }
}
