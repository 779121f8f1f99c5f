/*
 * Builds a trace label by prefixing "assem_" to the Java class name of the captured assem, so an
 * assem of class a.b.Foo yields "assem_a.b.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTraceName extends LambdaBase implements Function0<String> {
    public final AssemClass assem;

    public AssemTraceName(AssemClass assemClass) {
        super(0);
        this.assem = assemClass;
    }

    @Override
    public final String invoke() {
        // The builder comes from StringBuilderUtils.obtain and must go back through
        // StringBuilderUtils.build to produce the string.
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("assem_");
        builder.append(ClassNameResolver.javaClassOf(this.assem).getName());
        return StringBuilderUtils.build(builder);
    }
}
