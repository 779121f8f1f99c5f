/*
 * Builds a name from the Java class name of the captured reflected class prefixed with "assem_",
 * using a StringBuilder taken from and given back to StringBuilderUtils on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameProvider implements Function0 {
    public final ReflectedClass target;


    public AssemblyNameProvider(ReflectedClassImpl target) {
        this.target = target;
    }


    @Override
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("assem_");
        builder.append(ClassUtils.toJavaClass(target).getName());
        return StringBuilderUtils.release(builder);
    }
}
