/*
 * Supplies the text "assem_" followed by the resolved name of the stored component, rebuilt
 * whenever invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyIdSupplier2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * The downcast throws ClassCastException at construction unless the reference is an
     * AssemComponent.
     */
    public AssemblyIdSupplier2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
