/*
 * Zero-argument callback that, when invoked, asks the stored FeedPresenter to refresh the stored
 * Aweme and then returns Kotlin Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AwemeCallbackAction extends LambdaBase implements Function0 {
    public final FeedPresenter owner;
    public final Aweme aweme;
    @Override
    public final Object invoke() {
        this.owner.refreshAweme(this.aweme);
        return Unit.INSTANCE;
    }

    public AwemeCallbackAction(FeedPresenter feedPresenter, Aweme aweme) {
        // The arity 0 passed to LambdaBase matches the no-argument invoke of Function0.
        super(0);
        this.owner = feedPresenter;
        this.aweme = aweme;
    }
}
