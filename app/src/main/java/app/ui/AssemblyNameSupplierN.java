/*
 * Supplies "assem_" followed by the name resolved from the held component, computed anew every
 * time invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierN implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * The cast throws ClassCastException here unless the reference is an AssemComponent.
     */
    public AssemblyNameSupplierN(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
