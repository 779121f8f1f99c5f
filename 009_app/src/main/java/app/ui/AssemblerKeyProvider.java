/*
 * Produces a key string made of the prefix "assem_" followed by the class name that
 * ClassNameResolver gives for the held assembler reference.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblerKeyProvider extends LambdaBase implements Function0<String> {
    public final AssemClass assemblerRef;

    public AssemblerKeyProvider(AssemClass assemClass) {
        super(0);
        this.assemblerRef = assemClass;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("assem_");
        // For example, a class named a.b.C yields "assem_a.b.C".
        sb.append(ClassNameResolver.getClass(this.assemblerRef).getName());
        return StringBuilderUtils.toString(sb);
    }
}
