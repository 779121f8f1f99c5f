/*
 * On each invoke, builds a name from the prefix "assem_" and the Java class name of the stored
 * class reference, using a pooled string builder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplier2 implements Function0 {
    public final AssemClass clazz;


    public AssemNameSupplier2(AssemClassReference clazz) {
        this.clazz = clazz;
    }

    @Override
    public final Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(KClassMapping.getJavaClass(clazz).getName()));
    }
}
