/*
 * Builds a name string from a wrapped class reference by putting assem_ in front of its Java class
 * name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProviderE implements Function0<String> {
    public final AssemClass target;

    public AssemNameProviderE(KClassRef kClassRef) {
        // The cast throws ClassCastException unless the reference is an AssemClass.
        this.target = (AssemClass) kClassRef;
    }

    @Override
    public final String invoke() {
        return "assem_" + AssemClassResolver.toJavaClass(this.target).getName();
    }
}
