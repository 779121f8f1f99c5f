/*
 * Supplies a string made of "assem_" followed by the name resolved from the held component,
 * rebuilt on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplier36 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * Throws ClassCastException here unless the reference is an AssemComponent.
     */
    public AssemblyNameSupplier36(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
