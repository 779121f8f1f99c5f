/*
 * Builds a name from the prefix "assem_" and the Java class name that the stored class resolves
 * to, using a pooled StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameLookup2 extends LambdaBase implements Function0 {
    public final AssemClass assemClass;

    public AssemNameLookup2(AssemClass assemClass) {
        super(0);
        this.assemClass = assemClass;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        // For a class named a.b.C, the result is "assem_a.b.C".
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(ClassResolver.toJavaClass(this.assemClass).getName()));
    }
}
