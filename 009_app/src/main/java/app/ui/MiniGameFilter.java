/*
 * A predicate that is true only for games whose type equals the value of GameType.MINI_GAME. A
 * null type counts as false, so games without a type are filtered out.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.minigames.IMGame;

import kotlin.jvm.functions.Function1;

public final class MiniGameFilter extends LambdaBase implements Function1<IMGame, Boolean> {
    public MiniGameFilter() {
        super(1);
    }

    public final Object invoke(Object obj) {
        Integer num = ((IMGame) obj).type;
        int value = GameType.MINI_GAME.getValue();
        return Boolean.valueOf(num != null && num.intValue() == value);
    }
}
