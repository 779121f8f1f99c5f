/*
 * Supplies "assem_" followed by the name resolved from the held component, computed freshly on
 * each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierF2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * The downcast throws ClassCastException at construction for anything other than an
     * AssemComponent.
     */
    public AssemblyNameSupplierF2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
