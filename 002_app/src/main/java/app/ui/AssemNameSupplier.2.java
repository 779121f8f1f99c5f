/*
 * Builds the name "assem_" followed by the Java class name of the held component, using a pooled
 * StringBuilder that release turns into the string.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplier implements Function0 {
    public final AssemComponent assemClassRef;

    public AssemNameSupplier(AssemClassReference classRef) {
        this.assemClassRef = classRef;
    }

    @Override
    public final Object invoke() {
        String name = StringBuilderPool.release(StringBuilderPool.acquire().append("assem_").append(ClassUtils.toJavaClass(this.assemClassRef).getName()));
        return name;
    }
}
