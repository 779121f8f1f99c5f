/*
 * Zero-argument function that returns the BottomBarPriorityAbility found through the ability host
 * of a captured ScheduleBottomBarAssemTrigger.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.ScheduleBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class ScheduleBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * Captured at construction and never reassigned; read only in invoke.
     */
    public final ScheduleBottomBarAssemTrigger $this_lazyAbility;

    public ScheduleBottomBarPriorityLookup(ScheduleBottomBarAssemTrigger scheduleBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = scheduleBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Resolves the host, then searches it by ability class; nothing is cached between calls.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
