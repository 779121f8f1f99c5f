/*
 * Produces "assem_" followed by the Java class name of the given reference; a class named x.Y
 * gives "assem_x.Y".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierB3 implements Function0<String> {
    public final AssemClass assembly;

    @Override
    public final String invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.toJavaClass(assembly).getName()));
    }

    /**
     * The cast throws ClassCastException when the reference is not an AssemClass.
     */
    public AssemblyNameSupplierB3(KClassRef kClass) {
        this.assembly = (AssemClass) kClass;
    }
}
