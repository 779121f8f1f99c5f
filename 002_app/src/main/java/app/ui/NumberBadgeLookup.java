/*
 * Looks up the watch-later button's badge by id when the lazy field first asks; findViewById
 * yields null if it is absent.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class NumberBadgeLookup extends LambdaBase implements Function0 {
    public final LiveWatchLaterButtonView owner;

    @Override
    public final Object invoke() {
        return owner.findViewById(R.id.q8r);
    }

    public NumberBadgeLookup(LiveWatchLaterButtonView owner) {
        super(0);
        this.owner = owner;
    }
}
