/*
 * Supplies the message list's load-more ability through a single getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.LoadMoreAbility;

public interface LoadMoreAbilityProvider {
    abstract LoadMoreAbility get();
}
