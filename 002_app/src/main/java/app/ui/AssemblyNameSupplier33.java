/*
 * Supplies "assem_" plus the Java class name TypeMapper maps the stored component to; a class
 * named x.Y gives "assem_x.Y", recomputed on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplier33 implements Function0 {
    public final ComponentType kClass;

    public AssemblyNameSupplier33(AssemComponent assemComponent) {
        this.kClass = assemComponent;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_")
                .append(TypeMapper.javaClassOf(this.kClass).getName()));
    }
}
