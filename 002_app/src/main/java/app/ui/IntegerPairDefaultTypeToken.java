package app.ui;

import kotlin.Pair;

/**
 * Key for a pair of Integers whose default is a new Pair of -1 and -1.
 */
public final class IntegerPairDefaultTypeToken extends DefaultValueKey<Pair<? extends Integer, ? extends Integer>> {
    public IntegerPairDefaultTypeToken() {
        super(new Pair(Integer.valueOf(-1), Integer.valueOf(-1)));
    }
}
