/*
 * Builds a tag on each call by putting "assem_" in front of the name of the Java class that
 * ClassNameResolver gives for the captured assem; for example, a class named app.ui.Foo yields
 * "assem_app.ui.Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagNameLambda extends LambdaBase implements Function0<String> {
    public final AssemClass assem;

    public AssemTagNameLambda(AssemClass assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("assem_")
                        .append(ClassNameResolver.getJavaClass(assem).getName())
        );
    }
}
