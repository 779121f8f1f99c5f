/*
 * Runs a one-shot block that hands the captured View to the captured interaction chain's monitor
 * method, after casting the chain to ViewMonitor. invoke builds a fresh instance through create,
 * carrying over the same view and chain, and runs its body at once. The body never waits on
 * anything and returns Unit. The TraceLogger begin and end calls wrap the work under one shared
 * label.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AIGCMobHostDelegate$createImageMonitor$1$onCreate$3$1", f = "Top1AIGCMobHostDelegate.kt", l = {}, m = "invokeSuspend")
public final class ImageMonitorCreateContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    public final View view;
    public final InteractionChain chain;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every call goes through create first, so each run gets its own instance with copied
        // references rather than reusing this one.
        return ((ImageMonitorCreateContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ImageMonitorCreateContinuation(InteractionChain interactionChain, View view, _03X3<? super ImageMonitorCreateContinuation> continuation) {
        super(2, (_03X3) continuation);
        this.view = view;
        this.chain = interactionChain;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return new ImageMonitorCreateContinuation(this.chain, this.view, (_03X3<? super ImageMonitorCreateContinuation>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // begin and end use the same label and must stay paired; any early return added here needs
        // its own end call before it.
        TraceLogger.begin("Top1AIGCMobHostDelegate@29b3.createImageMonitor$1$onCreate$3$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        ((ViewMonitor) this.chain).monitor(this.view);
        // The cast above throws ClassCastException when the chain is not a ViewMonitor, and then
        // end is never reached.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Top1AIGCMobHostDelegate@29b3.createImageMonitor$1$onCreate$3$1");
        return unit;
    }
}
