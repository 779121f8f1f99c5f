/*
 * Returns "assem_" joined to the name resolved from the held component, rebuilt on every call with
 * nothing cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierP implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * Throws ClassCastException here unless the reference is an AssemComponent.
     */
    public AssemblyNameSupplierP(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
