/*
 * Builds a name for one AssemClass on each invoke: assem_ followed by its Java class name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameProvider14 implements Function0<String> {
    public final AssemClass target;

    public AssemblyNameProvider14(final app.ui.KClassRef kClassRef) {
        super();
        // Throws ClassCastException unless the reference is an AssemClass.
        this.target = (app.ui.AssemClass) kClassRef;
    }

    @Override
    public final Object invoke() {
        final StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        // For a class app.ui.Foo the result is assem_app.ui.Foo.
        sb.append(ClassNameResolver.javaClassOf(target).getName());
        return StringBuilderUtils.build(sb);
    }

}
