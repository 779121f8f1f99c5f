/*
 * Returns "assem_" joined with the Java class name of the stored reference; class u.V gives
 * "assem_u.V".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierF3 implements Function0<String> {
    public final AssemClass assembly;

    @Override
    public final String invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.toJavaClass(assembly).getName()));
    }

    /**
     * The cast throws ClassCastException when the reference is not an AssemClass.
     */
    public AssemblyNameSupplierF3(KClassRef kClass) {
        this.assembly = (AssemClass) kClass;
    }
}
