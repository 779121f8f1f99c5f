package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a name from the assem class on every call: "assem_" followed by the name
 * ClassNameResolver gives, so a resolved name Foo yields "assem_Foo". Nothing is cached.
 */
public final class AssemblerNameLambda implements Function0<Object> {

    public final AssemClass assemblerProvider;

    public AssemblerNameLambda(KClassRef assemblerProvider) {
        this.assemblerProvider = assemblerProvider;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        sb.append(ClassNameResolver.resolve(assemblerProvider).getName());
        return StringBuilderUtils.build(sb);
    }
}
