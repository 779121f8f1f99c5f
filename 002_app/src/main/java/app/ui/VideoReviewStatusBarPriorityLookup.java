/*
 * Zero-argument function that returns the BottomBarPriorityAbility found through the ability host
 * of a captured VideoReviewStatusBarAssemTrigger.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.tns.banner.VideoReviewStatusBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class VideoReviewStatusBarPriorityLookup extends Lambda implements Function0 {
    /**
     * Held from construction onward; no host lookup happens until invoke is called.
     */
    public final VideoReviewStatusBarAssemTrigger $this_lazyAbility;

    public VideoReviewStatusBarPriorityLookup(VideoReviewStatusBarAssemTrigger videoReviewStatusBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = videoReviewStatusBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Resolves the host and searches it by ability class each time, keeping nothing between
        // calls.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
