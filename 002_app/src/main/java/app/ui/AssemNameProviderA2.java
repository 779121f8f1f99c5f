/*
 * Builds a name string when invoked: "assem_" followed by the name that ClassUtils reports for the
 * captured owner handle.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProviderA2 implements Function0 {
    public final ClassHandle $assemOwner;

    public AssemNameProviderA2(ClassHandleImpl classHandle) {
        this.$assemOwner = classHandle;
    }

    @Override
    public final Object invoke() {
        StringBuilder sbObtain = StringBuilderUtils.obtain();
        sbObtain.append("assem_");
        // If that reported name is "Foo", invoke returns "assem_Foo".
        sbObtain.append(ClassUtils.of(this.$assemOwner).getName());
        return StringBuilderUtils.finish(sbObtain);
    }
}
