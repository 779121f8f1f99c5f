/*
 * Each call looks up the CardView inside the given CardHost4 by a fixed view id.
 */
package app.ui;

import X._02pH;

import androidx.cardview.widget.CardView;

import kotlin.jvm.functions.Function0;

public final class CardViewLookup extends _02pH implements Function0<CardView> {
    public final CardHost4 host;

    public CardViewLookup(CardHost4 cardHost4) {
        super(0);
        this.host = cardHost4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CardView invoke() {
        // The lookup runs again on every call and yields null when the view is absent.
        return (CardView) host.findViewById(2131364367);
    }
}
