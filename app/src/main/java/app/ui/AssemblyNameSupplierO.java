/*
 * Produces the text "assem_" plus the resolved name of the stored component, with a new string
 * built on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierO implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * Construction fails with ClassCastException for a reference that is not an AssemComponent.
     */
    public AssemblyNameSupplierO(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
