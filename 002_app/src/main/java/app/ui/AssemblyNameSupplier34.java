/*
 * Supplies a name built as "assem_" followed by the name of the class resolved from the stored
 * AssemComponent, using a pooled StringBuilder that is released after toString.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplier34 extends _02pH implements Function0 {
    public final AssemComponent clazz;

    public AssemblyNameSupplier34(AssemComponent clazz) {
        super(0);
        this.clazz = clazz;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.obtain().append("assem_");
        String name = ClassUtils.resolveClass(this.clazz).getName();
        return StringBuilderUtils.toStringAndRelease(sb.append(name));
    }
}
