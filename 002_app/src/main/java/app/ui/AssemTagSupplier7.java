/*
 * Builds a tag string from the "assem_" prefix and the Java class name of the component reference
 * given at construction, using a pooled StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagSupplier7 implements Function0 {
    public final AssemComponent assemClass;

    public AssemTagSupplier7(AssemComponentRef kClass) {
        this.assemClass = kClass;
    }

    @Override
    public final Object invoke() {
        StringBuilder msgTypeAssemStringBuilder = StringBuilderUtils.obtain();
        msgTypeAssemStringBuilder.append("assem_");
        // The prefix is appended before the class name, so a.b.Bar yields "assem_a.b.Bar". What
        // release returns is what invoke returns.
        return StringBuilderUtils.release(msgTypeAssemStringBuilder.append(ClassUtils.getJavaClass(this.assemClass).getName()));
    }
}
