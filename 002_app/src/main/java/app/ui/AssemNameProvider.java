/*
 * Builds a name string on demand: the prefix "assem_" followed by the class name resolved from the
 * stored class reference.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider implements Function0 {
    public final AssemClass assemClass;

    public AssemNameProvider(KClassRef kClassRef) {
        this.assemClass = kClassRef;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The builder comes from StringBuilderUtils.obtain and goes to release, which returns the
        // finished string.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve(this.assemClass).getName()));
    }
}
