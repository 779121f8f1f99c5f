/*
 * Builds a string key from the captured AssemClass: invoke puts "assem_" in front of the name of
 * the class that ClassNameResolver resolves, so a resolved name Foo yields "assem_Foo".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemKeyProvider extends Lambda implements Function0<String> {

    public final AssemClass $assem;

    public AssemKeyProvider(AssemClass assemClass) {
        super(0);
        this.$assem = assemClass;
    }

    @Override
    public String invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.create().append("assem_").append(ClassNameResolver.resolve(this.$assem).getName()));
    }
}
