/*
 * Builds a text tag for a component on each invoke call, joining "assem_" with the name that
 * ClassNameResolver gives for the stored class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagSupplier extends Lambda implements Function0<Object> {
    public final AssemClass kClass;

    public AssemTagSupplier(AssemClass component) {
        super(0);
        this.kClass = component;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // A resolved name of Foo gives the tag assem_Foo.
        sb.append("assem_").append(ClassNameResolver.resolve(this.kClass).getName());
        return StringBuilderUtils.toText(sb);
    }
}
