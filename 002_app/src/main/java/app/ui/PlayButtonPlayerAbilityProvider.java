/*
 * Supplies the player ability on demand. Each invocation asks the play button component for its
 * feed panel ability and returns that ability's player ability, or null when the component has no
 * feed panel ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.playbutton.PlayButtonComponent;

import kotlin.jvm.functions.Function0;

public final class PlayButtonPlayerAbilityProvider extends LambdaBase implements Function0 {
    public final PlayButtonComponent component;

    public PlayButtonPlayerAbilityProvider(final PlayButtonComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        PlayButtonComponent component = this.component;
        IFeedPanelPlatformAbility ability = component.getFeedPanelAbility();
        return ability != null ? ability.getPlayerAbility() : null;
    }
}
