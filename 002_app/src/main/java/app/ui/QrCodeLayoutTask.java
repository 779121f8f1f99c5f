/*
 * Coroutine body that captures five float layout values but does nothing with them. invokeSuspend
 * only runs two helper calls and the trace markers, then returns Unit. create copies all five
 * values into a fresh instance per run, so each run keeps the values given at construction.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(c = "com.ss.android.ugc.aweme.share.qrcode.compose.QrCodePageComposeKt$QrCodePage$3$1$2$1", f = "QrCodePageCompose.kt", l = {}, m = "invokeSuspend")
public final class QrCodeLayoutTask extends _03X7 implements Function2 {
    // The five floats are stored exactly as passed, with no range checks, so an alpha outside 0 to
    // 1 or any rotation value is kept unchanged.
    public final float offsetX;
    public final float offsetY;
    public final float scale;
    public final float alpha;
    public final float rotation;

    public QrCodeLayoutTask(final float offsetX, final float offsetY, final float scale, final float alpha, final float rotation, final _03X3<? super QrCodeLayoutTask> continuation) {
        super(2, (_03X3)continuation);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
        this.alpha = alpha;
        this.rotation = rotation;
    }

    @Override
    public final _03X3<Unit> create(final Object o, final _03X3<?> continuation) {
        return (_03X3<Unit>)(_03X3)new QrCodeLayoutTask(this.offsetX, this.offsetY, this.scale, this.alpha, this.rotation, (_03X3)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // invoke ignores its first argument and casts the second to the continuation; any other
        // type there throws ClassCastException.
        return ((a)(Object)this.create(o, (_03X3)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("QrCodePageComposeKt@a83a.QrCodePage$3$1$2$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(o);
        o = Unit.INSTANCE;
        TraceLogger.end("QrCodePageComposeKt@a83a.QrCodePage$3$1$2$1");
        return o;
    }
}
