/*
 * Builds a tag string for a class by putting the prefix assem_ in front of the class's Java name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagSupplierOne implements Function0<String> {
    public final AssemClass kClass;

    public AssemTagSupplierOne(KClassRef kClassRef) {
        this.kClass = kClassRef;
    }

    @Override
    public final String invoke() {
        // For a class named app.ui.Foo the result is assem_app.ui.Foo; the builder comes from
        // acquire and its text is taken through release.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass(this.kClass).getName()));
    }
}
