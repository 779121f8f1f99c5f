/*
 * Supplies a tag made of "assem_" followed by the resolved class name, rebuilt on every invoke
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagSupplierE2 implements Function0 {

    public final AssemClass assemClass;

    public AssemTagSupplierE2(AssemClassReference assemClass) {
        this.assemClass = assemClass;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("assem_");
        AssemClass cls = assemClass;
        // Resolution runs on each call, so a resolved class named a.b.Foo yields "assem_a.b.Foo".
        Class resolved = ClassNameResolver.resolve(cls);
        String name = resolved.getName();
        builder.append(name);
        return StringBuilderUtils.build(builder);
    }
}
