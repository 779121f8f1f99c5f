/*
 * Builds a key/value pair that reports whether group streak stickers are enabled, querying the
 * service anew on each call.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class GroupStreakEnabledBoolPair extends Lambda implements Function0<Pair<? extends String, ? extends Object>> {
    public final StreakStickerService2 $service;

    public GroupStreakEnabledBoolPair(StreakStickerService2 streakStickerService2) {
        super(0);
        this.$service = streakStickerService2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Pair<? extends String, ? extends Object> invoke() {
        Boolean enabled = this.$service.isGroupStreakEnabled();
        // The flag stays a Boolean object, unlike GroupStreakEnabledPair, which converts it to a
        // string under the same key.
        return new Pair<String, Boolean>("is_group_streak_sticker_enabled", enabled);
    }
}
