/*
 * Each invoke returns "assem_" followed by the Java class name of the component, built in a pooled
 * StringBuilder. The constructor stores its argument as an AssemblyBase.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyRefSupplier implements Function0<String> {
    public final AssemblyBase component;

    @Override
    public final String invoke() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("assem_").append(ClassNameResolver.toJavaClass(component).getName()));
    }

    public AssemblyRefSupplier(KClassRef kClass) {
        this.component = (AssemblyBase) kClass;
    }
}
