/*
 * Builds a name string from a fixed prefix and the runtime class name of the held AssemClass,
 * using a StringBuilder from StringBuilderUtils.obtain that finish turns into the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameBuilderGetter extends LambdaBase implements Function0 {
    public final AssemClass source;

    @Override
    public Object invoke() {
        // build assembly name from the prefix "assem_" and the class name of the source
        StringBuilder assemBuilder = StringBuilderUtils.obtain();
        String prefix = "assem_";
        assemBuilder = assemBuilder.append(prefix);
        AssemClass resolvedSource = this.source;
        Class sourceClass = ClassNameResolver.resolve(resolvedSource);
        // getName gives the full binary name, so a resolved class Foo in package a.b makes the
        // built text assem_a.b.Foo, and a nested class Inner gives assem_a.b.Outer$Inner.
        String className = sourceClass.getName();
        assemBuilder = assemBuilder.append(className);
        return StringBuilderUtils.finish(assemBuilder);
    }

    public AssemblyNameBuilderGetter(AssemClass source) {
        super(0);
        this.source = source;
    }
}
