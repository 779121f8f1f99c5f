/*
 * Decides whether a view counts as visible for a search POV card. When the card flag is off the
 * answer is always true. Otherwise the view must be shown, and if the host yields a card ability,
 * that ability must also report the card visible.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchOnlinePovCardAbility;

import kotlin.jvm.functions.Function1;

public final class CardVisibilityCheck extends LambdaBase implements Function1 {
    public final AbilityHost cardHolder;

    public CardVisibilityCheck(AbilityHost abilityHost) {
        super(1);
        this.cardHolder = abilityHost;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ISearchOnlinePovCardAbility ability;
        View view = (View) obj;
        if (!CardEnabledFlag.isEnabled()) {
            return Boolean.TRUE;
        }
        AbilityHost host = this.cardHolder;
        if (host != null) {
            // With no host, or no ability found, only view.isShown() decides.
            ability = AbilityLocator.locate(host, ISearchOnlinePovCardAbility.class, null);
        } else {
            ability = null;
        }
        return Boolean.valueOf(view.isShown() && (ability == null || ability.isCardVisible()));
    }
}
