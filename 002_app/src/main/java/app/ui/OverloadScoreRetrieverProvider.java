/*
 * Looks up the gift service on every invoke and returns that service's overload score retriever.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;

import kotlin.jvm.functions.Function0;

public final class OverloadScoreRetrieverProvider extends LambdaBase implements Function0 {
    public OverloadScoreRetrieverProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((IGiftService) ServiceLocator3.get(IGiftService.class)).getOverloadScoreRetriever();
    }
}
