/*
 * Resolves the friends cell detail navigation ability from the ability scope of the delegate's
 * host whenever invoked; the host is read on each call, so a later change to it is picked up.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.detail.FriendsV3CellDetailNavigateAbility;

import kotlin.jvm.functions.Function0;

public final class FriendsDetailNavigateAbilityProvider extends LambdaBase implements Function0 {
    public final NewVideoDescDelegate delegate;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewVideoDescDelegate newVideoDescDelegate = this.delegate;
        return AbilityLocator.findAbility(AbilityLocator.scopeOf(newVideoDescDelegate.host), FriendsV3CellDetailNavigateAbility.class, null);
    }

    public FriendsDetailNavigateAbilityProvider(NewVideoDescDelegate newVideoDescDelegate) {
        super(0);
        this.delegate = newVideoDescDelegate;
    }
}
