/*
 * Builds "assem_" plus the name resolved from the held component on each invoke; no result is
 * kept.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierJ2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * Construction throws ClassCastException unless the given reference is an AssemComponent.
     */
    public AssemblyNameSupplierJ2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
