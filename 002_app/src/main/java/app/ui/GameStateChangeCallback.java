/*
 * Forwards a game state code and its data string to the host bridge's onGameStateChange.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameStateChangeCallback implements Function0 {
    public final GameHost gameHost;
    public final int state;
    public final String stateData;

    public GameStateChangeCallback(GameHost gameHost, int state, String stateData) {
        this.gameHost = gameHost;
        this.state = state;
        this.stateData = stateData;
    }

    @Override
    public final Object invoke() {
        // GameStateNotifyTask performs the disposal check and swallows exceptions around this
        // call.
        this.gameHost.hostBridge.onGameStateChange(this.state, this.stateData);
        return Unit.INSTANCE;
    }
}
