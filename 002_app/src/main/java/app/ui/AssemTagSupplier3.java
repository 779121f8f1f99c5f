/*
 * Builds a tag string each time it is invoked: the text "assem_" followed by the fully qualified
 * Java class name of the held assem class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagSupplier3 implements Function0 {
    public final AssemClass assemClass;

    public AssemTagSupplier3(AssemClassReference kClass) {
        this.assemClass = kClass;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassNameResolver.toJavaClass(this.assemClass).getName()));
    }
}
