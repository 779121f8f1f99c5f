package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Produces "assem_" plus the resolved name for the holder, built through StringBuilderCache.
 */
public final class AssemNameLookupSecond extends Lambda implements Function0 {
    public final AssemClass holder;

    public AssemNameLookupSecond(AssemClass assemClass) {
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
