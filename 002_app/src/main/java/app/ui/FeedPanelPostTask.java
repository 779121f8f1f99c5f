/*
 * Posts a PlatformAbilityRunnable wrapping the stored feed panel ability onto the handler taken
 * from RealTimeCardStore.handlerLazy, so the ability's work runs on that handler's thread rather
 * than in the caller. It returns Unit.
 */
package app.ui;

import android.os.Handler;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedPanelPostTask extends LambdaBase implements Function0 {
    public final IFeedPanelPlatformAbility platformAbility;

    @Override
    public Object invoke() {
        ViewUtils.postToHandler((Handler) RealTimeCardStore.handlerLazy.getValue(), new PlatformAbilityRunnable(this.platformAbility));
        return Unit.INSTANCE;
    }

    public FeedPanelPostTask(IFeedPanelPlatformAbility platformAbility) {
        super(0);
        this.platformAbility = platformAbility;
    }
}
