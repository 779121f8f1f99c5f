/*
 * Builds a tag string on each invoke: "assem_" followed by the name obtained from
 * ClassUtils.resolve on the held component.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagFunction implements Function0 {
    public final AssemComponent assem;

    public AssemTagFunction(AssemComponentReference assemComponent) {
        this.assem = assemComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "assem_" + ClassUtils.resolve(this.assem).getName();
    }
}
