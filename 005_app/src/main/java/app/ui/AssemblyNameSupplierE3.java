/*
 * Produces "assem_" followed by the Java class name of the stored reference; class r.S becomes
 * "assem_r.S".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierE3 implements Function0<String> {
    public final AssemClass assembly;

    @Override
    public final String invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.toJavaClass(assembly).getName()));
    }

    /**
     * The cast throws ClassCastException when the reference is not an AssemClass.
     */
    public AssemblyNameSupplierE3(KClassRef kClass) {
        this.assembly = (AssemClass) kClass;
    }
}
