/*
 * Collects five values from the game play controller state into a new list on each invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.player.controller.GamePlayControllerAssem;

import kotlin.jvm.functions.Function0;

public final class GamePlayArgsProvider implements Function0 {
    public final GamePlayControllerAssem assembly;

    public GamePlayArgsProvider(GamePlayControllerAssem assembly) {
        this.assembly = assembly;
    }

    @Override
    public final Object invoke() {
        // The order is firstValue(), first, fourth, fifth, third, and controllerState() is read
        // again for each entry.
        return CollectionFactory.ofItems(
                this.assembly.controllerState().firstValue(),
                this.assembly.controllerState().first,
                this.assembly.controllerState().fourth,
                this.assembly.controllerState().fifth,
                this.assembly.controllerState().third);
    }
}
