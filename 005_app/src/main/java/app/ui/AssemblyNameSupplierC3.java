/*
 * Returns "assem_" joined to the Java class name of the given reference; for example, class p.Q
 * yields "assem_p.Q".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierC3 implements Function0<String> {
    public final AssemClass assembly;

    @Override
    public final String invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.toJavaClass(assembly).getName()));
    }

    /**
     * The cast throws ClassCastException when the reference is not an AssemClass.
     */
    public AssemblyNameSupplierC3(KClassRef kClass) {
        this.assembly = (AssemClass) kClass;
    }
}
