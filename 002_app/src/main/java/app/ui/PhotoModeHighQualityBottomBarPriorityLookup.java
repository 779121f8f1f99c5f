/*
 * Supplies, whenever invoked, the BottomBarPriorityAbility reached through the ability host of the
 * PhotoModeHighQualityBottomBarAssemTrigger held by this object.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.PhotoModeHighQualityBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class PhotoModeHighQualityBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * Set once in the constructor; it is the only state this function reads.
     */
    public final PhotoModeHighQualityBottomBarAssemTrigger $this_lazyAbility;

    public PhotoModeHighQualityBottomBarPriorityLookup(PhotoModeHighQualityBottomBarAssemTrigger photoModeHighQualityBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = photoModeHighQualityBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Looks up the host and then the ability by class, starting over on every call because
        // nothing is cached.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
