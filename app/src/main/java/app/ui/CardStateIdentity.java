/*
 * Returns the CardState passed in, unchanged and possibly null; one shared INSTANCE suffices since
 * there is no state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CardStateIdentity implements Function1<CardState, CardState> {
    public static final CardStateIdentity INSTANCE = new CardStateIdentity();

    @Override
    public final CardState invoke(CardState cardState) {
        return cardState;
    }
}
