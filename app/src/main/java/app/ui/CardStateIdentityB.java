/*
 * Hands back the given CardState as the same reference, null included; INSTANCE is shared since
 * there is no state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CardStateIdentityB implements Function1<CardState, CardState> {
    public static final CardStateIdentityB INSTANCE = new CardStateIdentityB();

    @Override
    public final CardState invoke(CardState cardState) {
        return cardState;
    }
}
