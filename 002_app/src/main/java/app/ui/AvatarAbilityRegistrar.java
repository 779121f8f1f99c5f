/*
 * Registers a FriendBottomTabAvatarAbility for the captured host activity under MainActivityScope
 * when invoked. The ability is keyed by the IBottomFriendsTabAvatarAbility interface, so later
 * lookups by that interface can find it.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.ability.FriendBottomTabAvatarAbility;
import com.ss.android.ugc.aweme.friendstab.interfaces.IBottomFriendsTabAvatarAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvatarAbilityRegistrar extends LambdaBase implements Function0 {
    public final HostActivity $hostScope;
    public final String $tag;

    public AvatarAbilityRegistrar(HostActivity hostActivity, String str) {
        super(0);
        this.$hostScope = hostActivity;
        this.$tag = str;
    }

    @Override
    public final Object invoke() {
        // The ability holds the activity only through a WeakReference, while the activity itself
        // is passed as the registration owner; invoke returns Unit.
        AbilityLocator.register(this.$hostScope, MainActivityScope.class, new FriendBottomTabAvatarAbility(this.$tag, new WeakReference<>(this.$hostScope)), IBottomFriendsTabAvatarAbility.class, null, null);
        return Unit.INSTANCE;
    }
}
