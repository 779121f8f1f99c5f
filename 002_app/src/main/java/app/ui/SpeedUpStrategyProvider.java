/*
 * Each invoke constructs a separate SpeedUpStrategy, which reads FeatureFlags52.speedUpFlag at
 * that moment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Creates a new speed up strategy.
 */
public final class SpeedUpStrategyProvider extends LambdaBase implements Function0 {

    public SpeedUpStrategyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SpeedUpStrategy();
    }
}
