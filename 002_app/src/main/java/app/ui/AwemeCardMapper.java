/*
 * Maps a wrapped event to AwemeFlagChecker.check on its aweme; MidRollAdsSpec uses it as its
 * filter.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AwemeCardMapper extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return AwemeFlagChecker.check(((WrappedEvent) input).aweme);
    }

    public AwemeCardMapper() {
        super(1);
    }
}
