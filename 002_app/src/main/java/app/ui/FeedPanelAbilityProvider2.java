/*
 * Locates the feed panel platform ability from the host that AbilityLocator derives from the held
 * component. The component must be an AssemHost, or the cast fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityProvider2 extends Lambda implements Function0 {
    public final ComponentHolder source;

    public FeedPanelAbilityProvider2(ComponentHolder source) {
        super(0);
        this.source = source;
    }

    @Override
    public Object invoke() {
        ComponentHolder compAHolder = this.source;
        return AbilityLocator.locate(AbilityLocator.toHost((AssemHost) compAHolder), IFeedPanelPlatformAbility.class, null);
    }
}
