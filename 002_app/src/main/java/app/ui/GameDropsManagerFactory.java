/*
 * Zero-argument supplier that builds a new GameDropsManager each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GameDropsManagerFactory extends LambdaBase implements Function0<GameDropsManager> {
    public GameDropsManagerFactory() {
        super(0);
    }

    @Override
    public final GameDropsManager invoke() {
        GameDropsManager controller = new GameDropsManager();
        return controller;
    }
}
