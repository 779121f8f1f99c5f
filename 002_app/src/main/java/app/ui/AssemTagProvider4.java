/*
 * Builds a tag string on demand from the stored assem class, using a pooled StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns "assem_" followed by the Java class name of the given class.
 */
public final class AssemTagProvider4 implements Function0<String> {
    public final AssemClass assemClass;

    public AssemTagProvider4(final AssemClassReference ac) {
        this.assemClass = ac;
    }

    @Override
    public final String invoke() {
        AssemClass ac = this.assemClass;
        // obtain is paired with recycleToString, and the builder is not touched after that call.
        // Example: a class named a.b.C yields assem_a.b.C.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("assem_");
        Class<?> cls = ClassMappings.toJavaClass(ac);
        String name = cls.getName();
        sb.append(name);
        return StringBuilderUtils.recycleToString(sb);
    }
}
