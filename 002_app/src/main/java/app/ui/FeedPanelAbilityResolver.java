/*
 * Resolves the feed panel platform ability lazily. It yields null only when the enabled flag is
 * true and the component counts as inactive; in every other case it looks the ability up from the
 * component's owner.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityResolver extends LambdaBase implements Function0 {
    public final boolean enabled;
    public final PanelComponent component;

    public FeedPanelAbilityResolver(final boolean enabled, final PanelComponent component) {
        super(0);
        this.enabled = enabled;
        this.component = component;
    }

    @Override
    public Object invoke() {
        if (enabled && BundleUtils.isInactive((AbilityComponent) component)) return null;
        else return AbilityLocator.find(AbilityLocator.getOwner((AbilityComponent) component), IFeedPanelPlatformAbility.class, null);
    }
}
