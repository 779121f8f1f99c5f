/*
 * Lazily builds a tag string by prefixing "assem_" to the Java class name behind the held class
 * reference, using a pooled StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider6 implements Function0 {
    public final KClassRef assemClass;

    @Override
    public final Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(KClassUtils.toJavaClass(this.assemClass).getName()));
    }

    public AssemTagProvider6(ClassReferenceImpl classReference) {
        this.assemClass = classReference;
    }
}
