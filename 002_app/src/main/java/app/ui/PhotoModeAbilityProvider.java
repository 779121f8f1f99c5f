/*
 * Returns the photo mode ability found by the ability locator in the scope of the delegate's host,
 * repeating the lookup on every invoke rather than caching it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.IPhotoModeAbility;

import kotlin.jvm.functions.Function0;

public final class PhotoModeAbilityProvider extends LambdaBase implements Function0 {
    public final NewVideoDescDelegate delegate;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewVideoDescDelegate newVideoDescDelegate = this.delegate;
        return AbilityLocator.findAbility(AbilityLocator.scopeOf(newVideoDescDelegate.host), IPhotoModeAbility.class, null);
    }

    public PhotoModeAbilityProvider(NewVideoDescDelegate newVideoDescDelegate) {
        super(0);
        this.delegate = newVideoDescDelegate;
    }
}
