/*
 * Continuation for GamePlayStateCollector.emit that keeps its state between suspensions. On resume
 * it stores the incoming result in value and sets the sign bit of label. It then re-enters
 * collector.emit with itself, so emit continues from where it suspended instead of starting over.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.creative.record.impl.record.game.player.controller.GamePlayControllerVM$localStateFlow$2$invoke$$inlined$map$1$2", f = "GamePlayControllerVM.kt", l = {223}, m = "emit")
public final class GamePlayLocalStateEmitContinuation extends _03X5 {
    public Object value;
    public int label;
    public final GamePlayStateCollector collector;

    public GamePlayLocalStateEmitContinuation(GamePlayStateCollector collector, _03X3 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.traceStart("GamePlayControllerVM@34a5.localStateFlow$2$invoke$$inlined$map$1$2$1");
        this.value = result;
        // The sign bit marks this call to emit as a resumption through this object.
        this.label |= Integer.MIN_VALUE;
        result = this.collector.emit((Object) null, this);
        TraceLogger.traceEnd("GamePlayControllerVM@34a5.localStateFlow$2$invoke$$inlined$map$1$2$1");
        return result;
    }
}
