/*
 * Supplies "assem_" followed by the name resolved from the held component, producing a new string
 * on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierC2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * The cast throws ClassCastException here for a reference that is not an AssemComponent.
     */
    public AssemblyNameSupplierC2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
