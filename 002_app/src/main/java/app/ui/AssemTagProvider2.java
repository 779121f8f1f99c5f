/*
 * Builds a tag string made of the prefix "assem_" followed by the name of the target's class as
 * found by ClassNameResolver, using a builder from StringBuilderUtils.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider2 implements Function0 {
    public final AssemClass target;

    public AssemTagProvider2(final AssemClassImpl target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.javaClassOf(this.target).getName()));
    }
}
