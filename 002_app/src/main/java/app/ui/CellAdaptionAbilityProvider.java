/*
 * Function0 that, when invoked, looks up the cell adaption component ability in the scope of the
 * delegate's host and returns it as an untyped Object.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;

import kotlin.jvm.functions.Function0;

public final class CellAdaptionAbilityProvider extends LambdaBase implements Function0 {
    public final NewVideoDescDelegate delegate;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewVideoDescDelegate newVideoDescDelegate = this.delegate;
        // Nothing is cached here, so callers that want a single lookup must keep the result.
        return AbilityLocator.findAbility(AbilityLocator.scopeOf(newVideoDescDelegate.host), CellAdaptionComponentAbility.class, null);
    }

    public CellAdaptionAbilityProvider(NewVideoDescDelegate newVideoDescDelegate) {
        super(0);
        this.delegate = newVideoDescDelegate;
    }
}
