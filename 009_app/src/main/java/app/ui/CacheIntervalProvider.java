/*
 * Supplies an interval by reading the lazily computed ImGamesCache value and multiplying it by
 * 1000, so 5 becomes 5000.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class CacheIntervalProvider extends _02pH implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return ((Number) ImGamesCache.intervalLazy.getValue()).intValue() * 1000;
    }

    public CacheIntervalProvider() {
        super(0);
    }
}
