/*
 * Supplies a name made of assem_ followed by the Java class name of the captured class reference,
 * built with the StringBuilderUtils obtain and release pair.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplier11 implements Function0 {
    public final AssemClass factory;

    public AssemNameSupplier11(AssemClassReference factoryC) {
        this.factory = factoryC;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.toJavaClass(this.factory).getName()));
    }
}
