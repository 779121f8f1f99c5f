/*
 * Builds the string "assem_" followed by the name of the class that ClassResolver.classOf gives
 * for the captured AssemClass.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameProvider7 extends LambdaBase implements Function0 {
    public final AssemClass value;

    public AssemblyNameProvider7(final AssemClass assemClassVar) {
        super(0);
        this.value = assemClassVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, a class whose getName returns Foo produces assem_Foo.
        return StringBuilders.build(StringBuilders.create().append("assem_").append(ClassResolver.classOf(this.value).getName()));
    }
}
