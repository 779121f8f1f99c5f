/*
 * Supplies a tag made of "assem_" followed by the resolved class name, rebuilt on every invoke
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagSupplierA2 implements Function0 {

    public final AssemClass assemClass;

    public AssemTagSupplierA2(AssemClassReference assemClassReference) {
        assemClass = assemClassReference;
    }

    @Override
    public final Object invoke() {
        StringBuilder localStringBuilder = StringBuilderUtils.newBuilder();
        localStringBuilder.append("assem_");
        // For a resolved class named a.b.Foo, invoke returns "assem_a.b.Foo".
        localStringBuilder.append(ClassNameResolver.resolve(assemClass).getName());
        return StringBuilderUtils.build(localStringBuilder);
    }
}
