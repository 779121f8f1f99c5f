/*
 * Recomputes on each invoke a name made of "assem_" and the name ClassNameResolver yields for the
 * stored owner, such as assem_Foo for Foo.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceBioAssemNameSupplier implements Function0<String> {
    public final AssemClass owner;

    public ServiceBioAssemNameSupplier(KClassRef kClass) {
        this.owner = kClass;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        sb.append(ClassNameResolver.resolve(this.owner).getName());
        return StringBuilderUtils.toText(sb);
    }
}
