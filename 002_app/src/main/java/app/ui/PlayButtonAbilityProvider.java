/*
 * Supplies the view pager ability on demand. Each invocation asks the play button component for
 * its feed panel ability and returns that ability's view pager ability, or null when the component
 * has none.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.playbutton.PlayButtonComponent;

import kotlin.jvm.functions.Function0;

public final class PlayButtonAbilityProvider extends LambdaBase implements Function0 {
    public final PlayButtonComponent component;

    public PlayButtonAbilityProvider(final PlayButtonComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        PlayButtonComponent component = this.component;
        IFeedPanelPlatformAbility ability = component.getFeedPanelAbility();
        return ability != null ? ability.getViewPagerAbility() : null;
    }
}
