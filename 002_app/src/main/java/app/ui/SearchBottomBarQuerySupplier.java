/*
 * Zero-argument Kotlin function that returns the captured trigger's queryAbility() result each
 * time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssemTrigger;

import kotlin.jvm.functions.Function0;

public final class SearchBottomBarQuerySupplier extends LambdaBase implements Function0 {
    public final FeedSearchBottomBarAssemTrigger trigger;

    public SearchBottomBarQuerySupplier(FeedSearchBottomBarAssemTrigger trigger) {
        super(0);
        this.trigger = trigger;
    }

    @Override
    public final Object invoke() {
        return this.trigger.queryAbility();
    }
}
