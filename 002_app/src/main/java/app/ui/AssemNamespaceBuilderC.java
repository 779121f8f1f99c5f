/*
 * Builds a key from the prefix "assem_" and the class name ClassNameResolver reports for the
 * captured component; a name of app.ui.Foo gives builder contents "assem_app.ui.Foo", which
 * StringBuilderUtils.release turns into the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNamespaceBuilderC extends ArityLambda implements Function0 {
    public final AssemComponent $component;

    public AssemNamespaceBuilderC(AssemComponent assemComponent) {
        super(0);
        this.$component = assemComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("assem_");
        builder.append(ClassNameResolver.classOf(this.$component).getName());
        return StringBuilderUtils.release(builder);
    }
}
