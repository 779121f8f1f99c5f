/*
 * Returns "assem_" joined to the fully qualified name of the Java class behind the stored assem
 * class, building a new string on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProviderC extends LambdaBase implements Function0<String> {
    public final AssemClass assemClass;

    public AssemNameProviderC(AssemClass cls) {
        super(0);
        this.assemClass = cls;
    }

    @Override
    public String invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        // For example, a class that resolves to app.ui.Baz gives "assem_app.ui.Baz".
        sb.append(ClassNameResolver.toJavaClass(assemClass).getName());
        return StringBuilderUtils.build(sb);
    }
}
