/*
 * Lazily yields assem_ followed by the Java class name of the held class reference.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierH implements Function0<String> {
    public final AssemClass classRef;

    @Override
    public final Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("assem_").append(ClassNameResolver.javaClassOf(classRef).getName()));
    }

    public AssemblyNameSupplierH(KClassRef classRef) {
        // The constructor accepts only AssemClass instances at run time; any other KClassRef fails
        // the cast.
        this.classRef = (AssemClass) classRef;
    }
}
