/*
 * Produces "assem_" plus the name resolved from the held component, building a fresh string each
 * time invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyLabelSupplier2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * The cast makes construction fail with ClassCastException for any reference that is not an
     * AssemComponent.
     */
    public AssemblyLabelSupplier2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
