/*
 * Stateless shared combiner that packs two values into a kotlin Pair in argument order;
 * CountdownTimerElement combines through it.
 */
package app.ui;

import kotlin.Pair;

public final class PairZipperTwo<T1, T2, R>
implements RxBiFunction {
    public static final PairZipperTwo INSTANCE = new PairZipperTwo<>();

    @Override
    public final Object apply(Object t1, Object t2) {
        return new Pair<>(t1, t2);
    }
}
