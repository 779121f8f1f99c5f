/*
 * Returns the prefix "assem_" joined to the resolved name of the stored component, rebuilt
 * whenever invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierL2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * Throws ClassCastException here if the reference is not an AssemComponent.
     */
    public AssemblyNameSupplierL2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
