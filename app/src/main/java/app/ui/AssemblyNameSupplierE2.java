/*
 * Builds the prefix "assem_" and the resolved name of the stored component into a new string on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierE2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * A reference that is not an AssemComponent throws ClassCastException here.
     */
    public AssemblyNameSupplierE2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
