/*
 * Declares a PaintTool-keyed effect model store: availability checks, a suspending map fetch, a
 * map getter, callback setup and release.
 */
package app.ui;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface EffectModelStore {
    boolean isAvailable(PaintTool paintTool);

    void release();

    void setCallback(ModelScope scope);

    Object fetchModelMap(Continuation<? super Map<PaintTool, EffectWrapper2>> continuation);

    Map<PaintTool, EffectWrapper2> getModelMap();
}
