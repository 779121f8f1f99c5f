/*
 * Returns a fresh tag string per call, made of the prefix "assem_" and the Java class name
 * resolved from the assem class given at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagSupplier5 implements Function0 {
    public final AssemClass assemClass;

    public AssemTagSupplier5(AssemClassReference kClass) {
        this.assemClass = kClass;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassNameResolver.toJavaClass(this.assemClass).getName()));
    }
}
