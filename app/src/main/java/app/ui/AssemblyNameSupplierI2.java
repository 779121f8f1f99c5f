/*
 * Returns "assem_" joined to the name resolved from the held component, computed anew each time
 * invoke is called.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierI2 implements Function0<String> {
    public final AssemComponent assembly;

    /**
     * A reference that is not an AssemComponent throws ClassCastException here.
     */
    public AssemblyNameSupplierI2(AssemComponentRef assemComponent) {
        this.assembly = (AssemComponent) assemComponent;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.create().append("assem_").append(ClassUtils.resolve(this.assembly).getName());
        return StringBuilderUtils.build(sb);
    }
}
