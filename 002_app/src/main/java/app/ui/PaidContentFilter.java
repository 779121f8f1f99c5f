/*
 * Accepts a wrapped event only when its aweme is paid content and MiniDramaUtils treats it as a
 * mini drama for the event's source tag. The drama check runs only for paid content.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class PaidContentFilter extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        WrappedEvent event = (WrappedEvent) input;
        Aweme aweme = event.aweme;
        return aweme.isPaidContent
            && MiniDramaUtils.INSTANCE.isMiniDrama(aweme, event.sourceTag);
    }

    public PaidContentFilter() {
        super(1);
    }
}
