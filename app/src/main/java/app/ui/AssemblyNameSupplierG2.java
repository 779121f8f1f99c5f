/*
 * Produces "assem_" plus the name resolved from the held component, building a new string every
 * time invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierG2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * Throws ClassCastException here unless the reference is an AssemComponent.
     */
    public AssemblyNameSupplierG2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
