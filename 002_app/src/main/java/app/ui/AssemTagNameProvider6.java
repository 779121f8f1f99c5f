/*
 * Function0 that builds, on each invoke, the string "assem_" followed by the name returned by
 * _038E.LIZ for the stored class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02qa;
import X._02qc;
import X._038E;

public final class AssemTagNameProvider6 implements Function0 {
    public final _02qa assemClass;

    public AssemTagNameProvider6(_02qc kClass) {
        assemClass = kClass;
    }

    public final Object invoke() {
        // The builder comes from StringBuilderUtils.obtain, and release produces the result.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(_038E.LIZ(assemClass).getName()));
    }
}
