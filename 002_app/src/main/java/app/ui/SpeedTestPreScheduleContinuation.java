package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@SuspendMetadata(c = "com.bytedance.android.livesdk.broadcast.preview.speedtest.LiveSpeedTestAdapter$handlePreScheduleRequest$1$1", f = "LiveSpeedTestAdapter.kt", l = {}, m = "invokeSuspend")
public final class SpeedTestPreScheduleContinuation extends _03X7 implements Function2 {
    public final ToggleTarget adapter;
    public final long startMillis;
    public final PreviewRoomRequest listener;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("LiveSpeedTestAdapter@58e5.handlePreScheduleRequest$1$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(result);
        adapter.onPreSchedule(startMillis, listener);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("LiveSpeedTestAdapter@58e5.handlePreScheduleRequest$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((a) (Object) create(scope, (_03X3) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SpeedTestPreScheduleContinuation(long startMillis, ToggleTarget adapter, PreviewRoomRequest listener, _03X3 completion) {
        super(2, completion);
        this.adapter = adapter;
        this.startMillis = startMillis;
        this.listener = listener;
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> completion) {
        ToggleTarget target = adapter;
        return (_03X3<Unit>) (_03X3) new SpeedTestPreScheduleContinuation(startMillis, target, listener, completion);
    }
}
