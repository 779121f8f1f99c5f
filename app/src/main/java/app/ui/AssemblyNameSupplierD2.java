/*
 * Returns "assem_" joined to the name resolved from the held component, rebuilt each time invoke
 * runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierD2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * Construction fails with ClassCastException unless the reference is an AssemComponent.
     */
    public AssemblyNameSupplierD2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
