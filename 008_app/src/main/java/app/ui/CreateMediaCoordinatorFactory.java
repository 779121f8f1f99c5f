/*
 * Each call builds a new I2IStateHolder from four callbacks: TextureAvailableAction and
 * RetryGenerateAction bound to the owner, and two no-op actions that return Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateMediaCoordinatorFactory extends LambdaBase implements Function0<I2IStateHolder> {
    public final I2ILoadingComponent owner;

    public CreateMediaCoordinatorFactory(I2ILoadingComponent owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return new I2IStateHolder(
            new TextureAvailableAction(owner),
            new RetryGenerateAction(owner),
            new EmptyUnitActionA(),
            new EmptyUnitActionB()
        );
    }
}
