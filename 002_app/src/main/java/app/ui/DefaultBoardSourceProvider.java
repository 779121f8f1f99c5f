/*
 * Zero-argument factory that returns a new DisposableBag on each call, so nothing is shared
 * between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultBoardSourceProvider extends LambdaBase implements Function0 {
    public DefaultBoardSourceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DisposableBag();
    }
}
