/*
 * Registers a new SecondaryColorLambda with the given SubmitHost, handing over a supplier of the
 * secondary colors rather than the colors themselves.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SecondaryItemAction extends LambdaBase implements Function1<SubmitHost, Unit> {
    @Override
    public final Unit invoke(SubmitHost obj) {
        ((SubmitHost) obj).addColorDefinition(new SecondaryColorLambda());
        return Unit.INSTANCE;
    }

    public SecondaryItemAction() {
        super(1);
    }
}
