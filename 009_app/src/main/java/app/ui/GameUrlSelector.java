/*
 * Returns the game's gameUrl when it has at least one character, and null otherwise. For example,
 * an empty string yields null rather than "".
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.minigames.IMGame;

import kotlin.jvm.functions.Function1;

public final class GameUrlSelector extends LambdaBase implements Function1<IMGame, String> {
    public GameUrlSelector() {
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
