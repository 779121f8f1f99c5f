package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.EditCaptionBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup body for the edit caption bottom bar trigger. When invoked, it returns the
 * BottomBarPriorityAbility found on that trigger's ability host.
 */
public final class EditCaptionBottomBarPriorityLookup extends Lambda implements Function0 {
    public final EditCaptionBottomBarAssemTrigger $this_lazyAbility;

    public EditCaptionBottomBarPriorityLookup(EditCaptionBottomBarAssemTrigger editCaptionBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = editCaptionBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
