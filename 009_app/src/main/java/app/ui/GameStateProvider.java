/*
 * Returns the shared GameBattleReporter instance whenever invoked, so every caller gets the same
 * object.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class GameStateProvider extends _02pH implements Function0<GameBattleReporter> {

    public GameStateProvider() {
        super(0);
    }

    @Override
    public final GameBattleReporter invoke() {
        return GameBattleReporter.INSTANCE;
    }
}
