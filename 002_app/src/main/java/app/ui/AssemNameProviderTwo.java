/*
 * Zero-argument function naming an assem type: "assem_" plus the Java class name of the held
 * KClass. For example, com.x.Baz gives "assem_com.x.Baz".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProviderTwo implements Function0 {
    public final KClass assemType;

    public AssemNameProviderTwo(ClassReference assemType) {
        this.assemType = assemType;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem_").append(ClassUtils.getJavaClass(assemType).getName()));
    }
}
