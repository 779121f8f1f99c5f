/*
 * Returns, on each invoke, the interact area common ability looked up in the scope built from the
 * delegate's host, with the final null argument passed straight to the locator.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class InteractAreaCommonAbilityProvider extends LambdaBase implements Function0 {
    public final NewVideoDescDelegate delegate;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewVideoDescDelegate newVideoDescDelegate = this.delegate;
        return AbilityLocator.findAbility(AbilityLocator.scopeOf(newVideoDescDelegate.host), InteractAreaCommonAbility.class, null);
    }

    public InteractAreaCommonAbilityProvider(NewVideoDescDelegate newVideoDescDelegate) {
        super(0);
        this.delegate = newVideoDescDelegate;
    }
}
