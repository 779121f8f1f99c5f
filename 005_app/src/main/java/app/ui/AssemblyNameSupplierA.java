/*
 * Builds the key "assem_" plus the Java class name of the stored class reference, so a class named
 * a.B yields "assem_a.B".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierA implements Function0<String> {
    public final AssemClass assembly;

    @Override
    public final String invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.toJavaClass(assembly).getName()));
    }

    /**
     * The cast throws ClassCastException if the reference is not an AssemClass.
     */
    public AssemblyNameSupplierA(KClassRef kClass) {
        this.assembly = (AssemClass) kClass;
    }
}
