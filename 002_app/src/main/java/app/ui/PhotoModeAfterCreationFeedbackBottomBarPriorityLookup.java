/*
 * Zero-argument function that returns the BottomBarPriorityAbility found through the ability host
 * of a captured PhotoModeAfterCreationFeedbackBottomBarAssemTrigger, resolving both lookups on
 * demand.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.PhotoModeAfterCreationFeedbackBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class PhotoModeAfterCreationFeedbackBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * The trigger is stored once by the constructor and only read when invoke is called, never
     * earlier.
     */
    public final PhotoModeAfterCreationFeedbackBottomBarAssemTrigger $this_lazyAbility;

    public PhotoModeAfterCreationFeedbackBottomBarPriorityLookup(PhotoModeAfterCreationFeedbackBottomBarAssemTrigger photoModeAfterCreationFeedbackBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = photoModeAfterCreationFeedbackBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Resolves the host, then searches it for the priority ability by class; no caching, so
        // each call repeats the work.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
