/*
 * Zero-argument function that returns the BottomBarPriorityAbility found through the ability host
 * of a captured AntiAddictionToastAssemTrigger.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.addiction.AntiAddictionToastAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class AntiAddictionToastPriorityLookup extends Lambda implements Function0 {
    /**
     * The trigger whose host is resolved on each invoke; it is never reassigned after
     * construction.
     */
    public final AntiAddictionToastAssemTrigger $this_lazyAbility;

    public AntiAddictionToastPriorityLookup(AntiAddictionToastAssemTrigger antiAddictionToastAssemTrigger) {
        super(0);
        this.$this_lazyAbility = antiAddictionToastAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Host first, then the ability search by class; each call repeats both steps.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
