/*
 * Returns "assem_" followed by the scope's Java class name, for example "assem_app.ui.Foo", built
 * on a StringBuilder from StringBuilderUtils.obtain.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameProviderAlt extends LambdaBase implements Function0 {
    public final AssemComponent scope;

    public AssemblyNameProviderAlt(AssemComponent assemComponent) {
        super(0);
        this.scope = assemComponent;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassUtils.javaClassOf(this.scope).getName()));
    }
}
