/*
 * Supplier that builds the name "assem_" followed by getName() of whatever _038E.LIZ returns for
 * the stored class reference. The string is rebuilt on every call to invoke and is not cached.
 */
package app.ui;

import X._02qa;
import X._02qc;
import X._038E;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider5 implements Function0<String> {
    public final _02qa $clazz;

    public AssemNameProvider5(_02qc eclass) {
        this.$clazz = eclass;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(_038E.LIZ(this.$clazz).getName()));
    }
}
