/*
 * Builds a tag string of "assem_" followed by the name ClassNameResolver gives for the stored
 * class reference.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider implements Function0 {
    public final AssemClass assem;

    @Override
    public final Object invoke() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("assem_").append(ClassNameResolver.resolve(assem).getName()));
    }

    public AssemTagProvider(KClassRef kClass) {
        this.assem = kClass;
    }
}
