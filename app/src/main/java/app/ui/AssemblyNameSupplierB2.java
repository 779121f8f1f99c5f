/*
 * Builds "assem_" plus the name resolved from the held component each time invoke is called;
 * nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierB2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * Throws ClassCastException here unless the given reference is an AssemComponent.
     */
    public AssemblyNameSupplierB2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
