/*
 * Stateless shared combiner that packs two stream values into a kotlin Pair in argument order;
 * CountdownTimerView combines through it.
 */
package app.ui;

import kotlin.Pair;

public final class PairZipperOne<T1, T2, R>
implements RxBiFunction {
    public static final PairZipperOne INSTANCE = new PairZipperOne<>();

    @Override
    public final Object apply(Object t1, Object t2) {
        return new Pair<>(t1, t2);
    }
}
