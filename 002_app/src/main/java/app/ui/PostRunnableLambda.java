/*
 * Zero-argument function that, when invoked, posts an IndexedRunnable for its StreakPlayController
 * through RunnablePoster and returns Unit.
 */
package app.ui;

import adapters.IndexedRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostRunnableLambda extends LambdaBase implements Function0 {
    public final StreakPlayController owner;

    public PostRunnableLambda(StreakPlayController owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        RunnablePoster.post(new IndexedRunnable(this.owner, 109));
        return Unit.INSTANCE;
    }
}
