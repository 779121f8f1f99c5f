/*
 * Returns its CardState argument untouched, null included; one stateless INSTANCE serves every
 * caller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CardStateIdentityC implements Function1<CardState, CardState> {
    public static final CardStateIdentityC INSTANCE = new CardStateIdentityC();

    @Override
    public final CardState invoke(CardState cardState) {
        return cardState;
    }
}
