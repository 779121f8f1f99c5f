/*
 * Supplies a name string on demand: each invoke builds "assem_" followed by the name resolved for
 * the stored class, using a pooled string builder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider2 implements Function0 {
    public final AssemClass assem;

    public AssemNameProvider2(final KClassRef klass) {
        assem = klass;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderPool.acquire();
        AssemClass copy = assem;
        sb.append("assem_");
        String name = ClassNameResolver.resolve(copy).getName();
        sb.append(name);
        return StringBuilderPool.release(sb);
    }
}
