/*
 * Two-argument Kotlin function that ignores both arguments and returns the trigger's
 * queryAbility() result on every call.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssemTrigger;

import kotlin.jvm.functions.Function2;

public final class SearchBottomBarQueryFunction extends LambdaBase implements Function2 {
    public final FeedSearchBottomBarAssemTrigger trigger;

    public SearchBottomBarQueryFunction(FeedSearchBottomBarAssemTrigger trigger) {
        super(2);
        this.trigger = trigger;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return this.trigger.queryAbility();
    }
}
