/*
 * Returns, when invoked, the ability host of a captured AIGCOverLabelBannerAssemTrigger itself,
 * rather than an ability searched for inside it.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCOverLabelBannerAssemTrigger;

import kotlin.jvm.functions.Function0;

public final class AigcOverLabelBannerLookup extends Lambda implements Function0 {
    /**
     * Set once in the constructor; the host is not resolved until invoke runs.
     */
    public final AIGCOverLabelBannerAssemTrigger $this_lazyAbility;

    public AigcOverLabelBannerLookup(AIGCOverLabelBannerAssemTrigger aIGCOverLabelBannerAssemTrigger) {
        super(0);
        this.$this_lazyAbility = aIGCOverLabelBannerAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Recomputed on every call, with no further lookup by ability class.
        return AbilityLocator.getAbilityHost(this.$this_lazyAbility);
    }
}
