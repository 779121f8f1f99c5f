/*
 * Fans a PlayState out to every listener in playStateListeners, logging each state first unless it
 * is an IntPairB progress update.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayStateDispatcher {

    /**
     * LinkedHashMaps keep insertion order, so listeners run in the order added; reusing a key
     * replaces that listener.
     */
    public final Map<String, Function1<PlayProgress, Unit>> stateListeners;
    public final Map<String, Function1<PlayState, Unit>> playStateListeners;

    public PlayStateDispatcher() {
        Map<String, Function1<PlayProgress, Unit>> map2 = new LinkedHashMap<>();
        this.stateListeners = map2;
        Map<String, Function1<PlayState, Unit>> map = new LinkedHashMap<>();
        this.playStateListeners = map;
    }

    public final void dispatchPlayState(final PlayState state) {
        // Progress updates (IntPairB) are not logged
        if (!(state instanceof IntPairB)) {
            // With the feature on, Logger30 logs only in debug or with the tag enabled; otherwise
            // Logger14 logs every time.
            if (LogConfig2.isFeatureEnabled()) {
                boolean flag = LogConfig2.isEnabledFor("MultiContentPlayerManager");
                if (Logger30.isDebug() || flag) {
                    Logger30.log(3, "MultiContentPlayerManager", "onPlayStateChanged progress: " + state + ' ', flag);
                }
            } else {
                Logger14.log("MultiContentPlayerManager", "onPlayStateChanged progress: " + state + ' ');
            }
        }
        // Listeners are called for every state, including the unlogged IntPairB updates.
        for (Function1<PlayState, Unit> listener : this.playStateListeners.values()) {
            listener.invoke(state);
        }
    }
}
