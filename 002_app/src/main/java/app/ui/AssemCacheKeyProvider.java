/*
 * Builds a cache key for an assem class: "assem_" followed by its Java class name, for example
 * "assem_a.Foo", assembled in a pooled StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemCacheKeyProvider implements Function0 {
    public final AssemClass assemClass;

    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("assem_");
        builder.append(ClassNameResolver.toJavaClass(this.assemClass).getName());
        return StringBuilderPool.release(builder);
    }

    public AssemCacheKeyProvider(KClassRef kClassRef) {
        this.assemClass = kClassRef;
    }
}
