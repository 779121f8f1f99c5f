package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds "assem_" followed by the name ClassNameResolver gives for the holder, using a pooled
 * StringBuilder.
 */
public final class AssemNameLookup extends Lambda implements Function0 {
    public final AssemClass holder;

    public AssemNameLookup(AssemClass assemClass) {
        super(0);
        this.holder = assemClass;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder builder = StringBuilderCache.obtain();
        builder.append("assem_");
        builder.append(ClassNameResolver.resolve(this.holder).getName());
        return StringBuilderCache.build(builder);
    }
}
