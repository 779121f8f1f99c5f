/*
 * Maps an IMGame to its gameUrl and turns a null or empty URL into null. Callers therefore only
 * ever receive a non-empty string or null.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.minigames.IMGame;

import kotlin.jvm.functions.Function1;

public final class GameUrlMapper extends LambdaBase implements Function1<IMGame, String> {
    public GameUrlMapper() {
        super(1);
    }

    public final Object invoke(Object obj) {
        String str = ((IMGame) obj).gameUrl;
        if (str == null || str.length() <= 0) {
            return null;
        }
        return str;
    }
}
