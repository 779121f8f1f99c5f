/*
 * Builds a name string on demand: each invoke call resolves the held class through
 * ClassNameResolver and returns "assem_" followed by that class's name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameLookup
implements Function0 {
    public final AssemClass clazz;

    public AssemblyNameLookup(AssemClassRef cls) {
        this.clazz =
            cls;
    }

    @Override
    public final Object invoke() {
        AssemClass assemClass =
            this.clazz;

        // The fixed prefix is appended before the resolved name, so a class whose name is Foo
        // yields "assem_Foo".
        return StringBuilderUtils
            .toText(

                StringBuilderUtils
                    .obtain()
                    .append("assem_")
                    .append(
                        ClassNameResolver
                            .resolve(assemClass)
                            .getName()
                    )
            );
    }
}
