/*
 * Supplies a tag string made of "assem_" followed by the Java class name resolved from the stored
 * class reference, built through StringBuilderUtils obtain and release.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagSupplierA implements Function0<String> {
    public final AssemClass assemClass;

    public AssemTagSupplierA(AssemClassReference assemClass) {
        this.assemClass = assemClass;
    }

    @Override
    public String invoke() {
        // Example: a class whose name is a.b.Foo yields "assem_a.b.Foo".
        return StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.getJavaClass(assemClass).getName())
        );
    }
}
