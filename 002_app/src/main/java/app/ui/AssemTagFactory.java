/*
 * Builds a tag for a class reference: invoke returns "assem_" followed by the referenced Java
 * class name, such as "assem_a.b.Foo", using a pooled string builder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagFactory implements Function0 {
    public final ClassRef clazz;

    public AssemTagFactory(ClassRefImpl clazz) {
        this.clazz = clazz;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassUtils.toJavaClass(this.clazz).getName()));
    }
}
