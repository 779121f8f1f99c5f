/*
 * Success callback for a switch action. When accept runs, it fires onSuccess and reports the
 * outcome with the elapsed whole seconds and the shared counter's current value. It then calls the
 * global data channel's A53 with EnigmaStatus and whether the action was a wear. The value passed
 * to accept is never read; everything the callback needs is captured at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.EnigmaStatus;
import com.bytedance.android.livesdk.impl.revenue.enigma.EnigmaService;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnigmaSwitchConsumer<T> implements Consumer2 {
    public final Function0<Unit> onSuccess;
    public final long actionType;
    public final long startTime;
    public final IntHolder counter;
    public final EnigmaService service;

    public EnigmaSwitchConsumer(Function0<Unit> onSuccess, long actionType, long startTime, IntHolder counter, EnigmaService service) {
        this.onSuccess = onSuccess;
        this.actionType = actionType;
        this.startTime = startTime;
        this.counter = counter;
        this.service = service;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("EnigmaService@185c.switchEnigma$disposableChain$8");
        this.onSuccess.invoke();
        // An actionType of 2 is labelled "wear", and every other value is reported as "remove".
        String actionLabel = this.actionType == 2L ? "wear" : "remove";
        long currentTime = System.currentTimeMillis();
        // Integer division truncates, so a start 2,999 ms ago reports 2 seconds.
        int duration = (int) ((currentTime - this.startTime) / 1000);
        ViewerTypeUtils.reportSwitch(duration, actionLabel, "success", this.counter.element, "");
        boolean isWearing = this.actionType == 2L;
        DataChannelGlobal.LLJJIJI.A53(EnigmaStatus.class, isWearing);
        TraceLogger.endSection("EnigmaService@185c.switchEnigma$disposableChain$8");
    }
}
