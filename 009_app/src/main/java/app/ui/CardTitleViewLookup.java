/*
 * Each call looks up the BulletinRecyclerView inside the given CardHost4 by a fixed view id.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class CardTitleViewLookup extends _02pH implements Function0<BulletinRecyclerView> {
    public final CardHost4 host;

    public CardTitleViewLookup(CardHost4 cardHost4) {
        super(0);
        this.host = cardHost4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final BulletinRecyclerView invoke() {
        // Nothing is cached, so every call repeats findViewById and gets null if the host lacks
        // that view.
        return (BulletinRecyclerView) host.findViewById(2080637158);
    }
}
