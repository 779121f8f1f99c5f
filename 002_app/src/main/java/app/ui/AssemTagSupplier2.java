/*
 * Produces the tag "assem_" plus the Java class name of the referenced assem class, rebuilt every
 * time invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagSupplier2 implements Function0 {
    public final ClassRef assem;

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassUtils.getJavaClass(assem).getName()));
    }

    public AssemTagSupplier2(ClassRefImpl classRef) {
        assem = classRef;
    }
}
