/*
 * Factory for KaraokeUtils.holderProvider; each invoke builds and returns a new KaraokeHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class KaraokeHolderProvider extends LambdaBase implements Function0 {
    public KaraokeHolderProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new KaraokeHolder();
    }
}
