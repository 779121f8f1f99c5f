/*
 * Builds a tag string for a class by putting the prefix assem_ in front of the class's Java name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagSupplierThree implements Function0<String> {
    public final AssemClass kClass;

    public AssemTagSupplierThree(KClassRef kClassRef) {
        this.kClass = kClassRef;
    }

    @Override
    public final String invoke() {
        // A class named app.ui.Bar gives assem_app.ui.Bar; the builder comes from acquire and its
        // text is taken through release.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.toJavaClass(this.kClass).getName()));
    }
}
