/*
 * Builds "assem_" plus the name resolved from the held component into a new string on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierM2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * A reference that is not an AssemComponent makes construction throw ClassCastException.
     */
    public AssemblyNameSupplierM2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
