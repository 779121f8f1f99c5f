/*
 * Looks up the FriendsV3SkylightAbility in the scope of the captured friends feed fragment each
 * time it is invoked, and returns what the lookup yields, possibly null. Nothing is cached here,
 * so a later call sees any ability registered since.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.ui.SocialFriendsFeedFragmentV3;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3SkylightAbility;

import kotlin.jvm.functions.Function0;

public final class SkylightAbilityProvider extends LambdaBase implements Function0 {
    public final SocialFriendsFeedFragmentV3 $fragment;

    public SkylightAbilityProvider(SocialFriendsFeedFragmentV3 socialFriendsFeedFragmentV3) {
        super(0);
        this.$fragment = socialFriendsFeedFragmentV3;
    }

    @Override
    public final Object invoke() {
        return AbilityLocator.find(FragmentUtils.getScope(this.$fragment, null), FriendsV3SkylightAbility.class, null);
    }
}
