/*
 * On every invoke, supplies the cacheRequestFrequency of the IMGameSettings that
 * GameSettingsFactory.get returns; nothing is cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class CacheRequestFrequencyProvider extends _02pH implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        IMGameSettings imGameSettings = GameSettingsFactory.get();
        return imGameSettings.cacheRequestFrequency;
    }

    public CacheRequestFrequencyProvider() {
        super(0);
    }
}
