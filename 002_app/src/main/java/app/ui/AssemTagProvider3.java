/*
 * Builds a tag string from the "assem_" prefix and the Java class name of the component reference
 * given at construction, using a pooled StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider3 implements Function0 {
    public final AssemComponent assemClass;

    public AssemTagProvider3(AssemComponentRef kClass) {
        this.assemClass = kClass;
    }

    @Override
    public final Object invoke() {
        StringBuilder assemActivityStringBuilder = StringBuilderUtils.obtain();
        assemActivityStringBuilder.append("assem_");
        // For a component whose Java class is a.b.Foo this returns the result of release on
        // "assem_a.b.Foo". The builder goes back to the pool on each call.
        return StringBuilderUtils.release(assemActivityStringBuilder.append(ClassUtils.getJavaClass(this.assemClass).getName()));
    }
}
