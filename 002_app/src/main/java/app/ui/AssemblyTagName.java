/*
 * Builds a tag string by putting "assem_" in front of the Java class name of the held AssemClass;
 * for a class app.ui.Foo the result is "assem_app.ui.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyTagName extends LambdaBase implements Function0 {
    public final AssemClass assemClass;

    public AssemblyTagName(AssemClass cls) {
        super(0);
        this.assemClass = cls;
    }

    @Override
    public Object invoke() {
        return StringBuilders.build(StringBuilders.create().append("assem_").append(StringSupplier.toJavaClass(this.assemClass).getName()));
    }
}
