/*
 * Supplies the text "assem_" followed by the resolved name of the stored component, rebuilt on
 * each invoke with nothing cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierH2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * The cast makes construction throw ClassCastException for a non-AssemComponent reference.
     */
    public AssemblyNameSupplierH2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
