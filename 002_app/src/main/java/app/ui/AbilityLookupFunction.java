/*
 * Lazily resolves the follower-fragment ability for a follower page widget container: invoke asks
 * AbilityLocator for the container's ability owner, then looks up the
 * FollowerPageAbilityCenter$IFollowerFragmentAbility implementation held by that owner.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.followerv2.FollowerPageWidgetContainer;
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.FollowerPageAbilityCenter$IFollowerFragmentAbility;

import kotlin.jvm.functions.Function0;

public final class AbilityLookupFunction extends LambdaBase implements Function0 {
    public final FollowerPageWidgetContainer container;

    public AbilityLookupFunction(FollowerPageWidgetContainer followerPageWidgetContainer) {
        super(0);
        this.container = followerPageWidgetContainer;
    }

    /**
     * Nothing is cached, so each call repeats both the owner lookup and the ability lookup.
     */
    public final Object invoke() {
        return AbilityLocator.findAbility(AbilityLocator.getAbilityOwner(this.container), FollowerPageAbilityCenter$IFollowerFragmentAbility.class, null);
    }
}
