/*
 * Builds a name string from a wrapped class reference by putting assem_ in front of its Java class
 * name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProviderB3 implements Function0<String> {
    public final AssemClass target;

    public AssemNameProviderB3(KClassRef kClassRef) {
        this.target = (AssemClass) kClassRef;
    }

    @Override
    public final String invoke() {
        // Example: a class named app.ui.Bar gives assem_app.ui.Bar.
        return "assem_" + AssemClassResolver.toJavaClass(this.target).getName();
    }
}
