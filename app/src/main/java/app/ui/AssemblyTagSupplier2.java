/*
 * Builds a string of the prefix "assem_" and the name resolved from the stored component on each
 * invoke, with no caching.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyTagSupplier2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * Construction throws ClassCastException if the reference is not an AssemComponent.
     */
    public AssemblyTagSupplier2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
