/*
 * Function applied to an AssemBinder: it casts the argument, writes the captured AssemClass into
 * the binder's assemClass field and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExploreConfigBinder extends LambdaBase implements Function1 {
    public final AssemClass<? extends AssemComponent> $configSupplier;

    public ExploreConfigBinder(AssemClass<? extends AssemComponent> assemClass) {
        super(1);
        this.$configSupplier = assemClass;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((AssemBinder) obj).assemClass = this.$configSupplier;
        return Unit.INSTANCE;
    }
}
