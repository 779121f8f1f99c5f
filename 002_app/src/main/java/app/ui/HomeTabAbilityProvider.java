/*
 * Zero-argument Kotlin lambda that looks up HomeTabAbility in the scope AbilityLocator.scopeOf
 * derives from the captured assem, passing null as the third argument.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.inbox.assem.SwitchInboxToReportStoryNegativeFeedbackAssem;

import kotlin.jvm.functions.Function0;

public final class HomeTabAbilityProvider extends Lambda implements Function0<HomeTabAbility> {

    public final SwitchInboxToReportStoryNegativeFeedbackAssem assem;

    public HomeTabAbilityProvider(SwitchInboxToReportStoryNegativeFeedbackAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final HomeTabAbility invoke() {
        // Each invoke runs a fresh lookup; nothing is cached here.
        return AbilityLocator.findAbility(AbilityLocator.scopeOf(assem), HomeTabAbility.class, null);
    }
}
