/*
 * Builds the string "assem_" plus the Java class name that ClassMapping gives for the stored
 * reference, using a pooled builder. A class named app.ui.Bar yields "assem_app.ui.Bar".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemHostNameSupplier implements Function0<String> {
    public final ReflectedClass classRef;

    public AssemHostNameSupplier(ReflectedClassImpl classRef) {
        this.classRef = classRef;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("assem_");
        builder.append(ClassMapping.toJavaClass(this.classRef).getName());
        return StringBuilderPool.toStringAndRelease(builder);
    }
}
