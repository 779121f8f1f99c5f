package app.ui;

import kotlin.Pair;

/**
 * Key for a pair of a Long and an Integer, with no default set here.
 */
public final class LongIntegerPairTypeToken extends DefaultValueKey<Pair<? extends Long, ? extends Integer>> {
}
