/*
 * Wraps a deferred ad launch as a no-argument Kotlin function. Invoking it passes the stored
 * context and Aweme to FeedAndStoreAdAdapter.launch and returns Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AwemeAdLaunchFunction extends LambdaBase implements Function0 {
    public final Aweme aweme;
    public final Context context;

    public AwemeAdLaunchFunction(Context context, Aweme aweme) {
        // Arity 0 for the LambdaBase super constructor, matching Function0.
        super(0);
        this.aweme = aweme;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Aweme aweme = this.aweme;
        Context context = this.context;
        FeedAndStoreAdAdapter.launch(context, aweme);
        return Unit.INSTANCE;
    }
}
