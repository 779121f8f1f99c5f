/*
 * Supplies a name of the form "assem_" followed by the resolved class name of the wrapped class
 * reference, building it on a pooled StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameProvider3 implements Function0<String> {
    public final AssemClass source;

    @Override
    public final String invoke() {
        StringBuilder append;
        String name;
        append = StringBuilderPool.obtain().append("assem_");
        name = ClassNameResolver.resolve(source).getName();
        return StringBuilderPool.release(append.append(name));
    }


    public AssemblyNameProvider3(KClassRef kClassRef) {
        this.source = (AssemClass) kClassRef;
    }

}
