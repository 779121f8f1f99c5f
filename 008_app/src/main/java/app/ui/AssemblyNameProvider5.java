/*
 * Builds a name string by appending the Java class name resolved from the captured reference to
 * the prefix "assem_", using the acquire and release helpers of StringBuilderUtils.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameProvider5 extends Lambda implements Function0<String> {
    public final AssemClass $viewModelRef;

    @Override
    public Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("assem_").append(ClassNameResolver.javaClassOf(this.$viewModelRef).getName()));
    }

    public AssemblyNameProvider5(AssemClass assemClass) {
        super(0);
        this.$viewModelRef = assemClass;
    }
}
