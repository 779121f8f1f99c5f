/*
 * Registers a new ColorDefinitionLambda with the given SubmitHost, so the host receives a supplier
 * of that color definition rather than a finished value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrimaryItemAction extends LambdaBase implements Function1<SubmitHost, Unit> {
    @Override
    public final Unit invoke(SubmitHost obj) {
        ((SubmitHost) obj).addColorDefinition(new ColorDefinitionLambda());
        return Unit.INSTANCE;
    }

    public PrimaryItemAction() {
        super(1);
    }
}
