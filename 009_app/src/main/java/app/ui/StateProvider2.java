/*
 * Returns the shared GameGPlaySceneState instance whenever invoked, so every caller gets the same
 * object.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class StateProvider2 extends _02pH implements Function0<GameGPlaySceneState> {

    public StateProvider2() {
        super(0);
    }

    @Override
    public final GameGPlaySceneState invoke() {
        return GameGPlaySceneState.INSTANCE;
    }
}
