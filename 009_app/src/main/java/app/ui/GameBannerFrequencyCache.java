/*
 * Reads the game-challenge banner frequency context from preferences as JSON and parses it with
 * Gson through GsonProtectorUtils.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.interactive.task.game.notice.frequency.GameChallengeBannerFrequencyContext;

public final class GameBannerFrequencyCache extends FrequencyCache {
    @Override
    public Object load() {
        String string = getPreferences().getString(getKey(), "");
        Gson gson;
        // A negative lazyInitMode uses the shared, lazily created Gson. Any other value uses a
        // parser kept on this instance.
        if (lazyInitMode < 0) {
            gson = (Gson) gsonLazy.getValue();
        } else {
            // create the parser once and keep it
            gson = this.gson;
            if (gson == null) {
                gson = new Gson();
                this.gson = gson;
            }
        }
        Object fromJson = GsonProtectorUtils.fromJson(gson, string, GameChallengeBannerFrequencyContext.class);
        // A null parse result is replaced by a newly built default context, so this method never
        // returns null.
        return fromJson == null ? new GameChallengeBannerFrequencyContext(null, 0, 0, 0L, 0L, null, 0, 127, null) : fromJson;
    }
}
