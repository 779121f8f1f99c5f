/*
 * Produces a name string when invoked: the stored class is passed to ClassNameResolver, and the
 * returned text is "assem_" joined to that class's name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameProvider2
implements Function0 {
    public final AssemClass clazz;

    public AssemblyNameProvider2(AssemClassRef assemClass) {
        this.clazz = assemClass;
    }

    @Override
    public final Object invoke() {
        AssemClass assemClass =
            this.clazz;

        // The prefix goes first and the name second, so a resolved name of Bar gives "assem_Bar".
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
