/*
 * Builds a key/value pair with the streak sticker flag as text, asking the service again on each
 * call.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class StreakStickerEnabledPair extends Lambda implements Function0<Pair<? extends String, ? extends String>> {
    public final StreakStickerService2 $service;

    public StreakStickerEnabledPair(StreakStickerService2 streakStickerService2) {
        super(0);
        this.$service = streakStickerService2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Pair<? extends String, ? extends String> invoke() {
        // String.valueOf turns the flag into text, so false becomes "false";
        // StreakStickerEnabledBoolPair keeps the raw Boolean under the same key.
        String enabled = String.valueOf(this.$service.isStreakStickerEnabled());
        return new Pair<String, String>("is_streak_sticker_enabled", enabled);
    }
}
