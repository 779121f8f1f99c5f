/*
 * Forwards a game state change to the host unless the GameHost has been disposed, so the host is
 * not called after disposal.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameStateNotifyTask implements Function0 {
    public final GameHost gameHost;
    public final int state;
    public final String stateData;

    public GameStateNotifyTask(GameHost gameHost, int state, String stateData) {
        this.gameHost = gameHost;
        this.state = state;
        this.stateData = stateData;
    }

    @Override
    public final Object invoke() {
        GameHost host = this.gameHost;
        int stateValue = this.state;
        String data = this.stateData;
        // A disposed host drops the notification silently.
        if (host.disposed.get()) {
            return Unit.INSTANCE;
        }
        Function0 callback = new GameStateChangeCallback(host, stateValue, data);
        // Exceptions thrown by the host are swallowed, so a failing host callback cannot break the
        // task that runs this.
        try {
            callback.invoke();
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }
}
