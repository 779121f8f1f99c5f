/*
 * Produces a tag of the form "assem_" followed by the fully qualified Java class name of the held
 * AssemClass, so a class app.ui.Bar gives "assem_app.ui.Bar".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyTagLabel extends LambdaBase implements Function0 {
    public final AssemClass assemClass;

    public AssemblyTagLabel(AssemClass cls) {
        super(0);
        this.assemClass = cls;
    }

    @Override
    public Object invoke() {
        return StringBuilders.build(StringBuilders.create().append("assem_").append(StringSupplier.toJavaClass(this.assemClass).getName()));
    }
}
