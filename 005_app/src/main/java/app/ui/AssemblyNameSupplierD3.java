/*
 * Builds "assem_" plus the Java class name of the stored reference; a class named m.N gives
 * "assem_m.N".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierD3 implements Function0<String> {
    public final AssemClass assembly;

    @Override
    public final String invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.toJavaClass(assembly).getName()));
    }

    /**
     * The cast throws ClassCastException when the reference is not an AssemClass.
     */
    public AssemblyNameSupplierD3(KClassRef kClass) {
        this.assembly = (AssemClass) kClass;
    }
}
