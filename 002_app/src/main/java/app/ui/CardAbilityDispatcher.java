/*
 * Binds a fixed list of (class, ability) pairs to an ability host. On the first bindAbilities
 * call, each ability is registered with AbilityLocator under the class it is paired with. On every
 * call, each ability that also implements AbilityCallback receives the current config type and
 * cell item.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

public final class CardAbilityDispatcher implements CardAbilityBinder {
    /**
     * Set after the first full pass, so later binds skip registration and only notify callbacks.
     */
    public boolean attached;
    public final List<Pair<Class<? extends Ability2>, Ability2>> abilities;

    public CardAbilityDispatcher(List<? extends Pair<? extends Class<? extends Ability2>, ? extends Ability2>> list) {
        // Keeps the caller's list as given rather than copying it; the cast only widens the
        // wildcard types.
        abilities = (List<Pair<Class<? extends Ability2>, Ability2>>) (List) list;
    }

    @Override
    public final void bindAbilities(AbilityHost abilityHost, CardConfigType cardConfigType, CardCellItem cardCellItem) {
        for (Pair pair : abilities) {
            if (!attached) {
                AbilityLocator.register(abilityHost, (Ability2) pair.getSecond(), (Class) pair.getFirst(), null, null);
            }
            Object second = pair.getSecond();
            if (second instanceof AbilityCallback) {
                AbilityCallback callback = (AbilityCallback) second;
                if (callback != null) {
                    callback.onAbilityReady(cardConfigType, cardCellItem);
                }
            }
        }
        attached = true;
    }
}
