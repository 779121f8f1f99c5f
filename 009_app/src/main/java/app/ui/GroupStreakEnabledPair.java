/*
 * Builds a key/value pair with the group streak sticker flag as text, asking the service again on
 * each call.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class GroupStreakEnabledPair extends Lambda implements Function0<Pair<? extends String, ? extends String>> {
    public final StreakStickerService2 $service;

    public GroupStreakEnabledPair(StreakStickerService2 streakStickerService2) {
        super(0);
        this.$service = streakStickerService2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Pair<? extends String, ? extends String> invoke() {
        // String.valueOf turns the flag into text, so true becomes "true";
        // GroupStreakEnabledBoolPair keeps the raw Boolean under the same key.
        String enabled = String.valueOf(this.$service.isGroupStreakEnabled());
        return new Pair<String, String>("is_group_streak_sticker_enabled", enabled);
    }
}
