/*
 * Coroutine block body that loads an image model through NinePatchUtils and subscribes to it with
 * two consumers, returning whatever LJJZ gives back. The flag, bitmap holder and latch are shared
 * with the creator and are handed to the consumers. The success consumer is given the fixed
 * integer 7 and the error action is given 155. These integers and the trace label are the only
 * differences from PortalLeafNotifyLambda3.
 */
package app.ui;

import X._02uw;
import X._02y2;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._04r6;
import X._0ACI;

import Y.ActionConsumer3;
import Y.DispatchConsumer2;

import android.graphics.Bitmap;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

@_0ACI(c = "com.bytedance.android.livesdk.impl.revenue.portal.PortalLeaf$notifyPortal$4$2", f = "PortalLeaf.kt", l = {}, m = "invokeSuspend")
public final class PortalLeafNotifyLambda2 extends _03X7 implements Function2 {
    public final ImageModel model;
    public final _04r6 flag;
    public final _02y2<Bitmap> bitmapRef;
    public final CountDownLatch latch;

    public PortalLeafNotifyLambda2(ImageModel imageModel, _04r6 booleanRef, _02y2<Bitmap> objectRef, CountDownLatch countDownLatch, _03X3<? super PortalLeafNotifyLambda2> continuation) {
        super(2, (_03X3) continuation);
        this.model = imageModel;
        this.flag = booleanRef;
        this.bitmapRef = objectRef;
        this.latch = countDownLatch;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        _03X3 cont = continuation;
        _03X3 anon = (_03X3) new PortalLeafNotifyLambda2(model, flag, bitmapRef, latch, cont);
        return (_03X3<Unit>) anon;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Creates a fresh instance and runs its body right away, with Unit as the resumed value.
        return ((a) (Object) create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PortalLeaf@b89.notifyPortal$4$2");
        _03Y4.LJFF();
        _03aS.LIZIZ(result);
        ImageModel imageModel = this.model;
        _04r6 booleanRef = this.flag;
        _02y2<Bitmap> objectRef = this.bitmapRef;
        CountDownLatch countDownLatch = this.latch;
        // The result of the subscription call is returned in place of Unit, so the caller receives
        // that handle.
        _02uw disposable = NinePatchUtils.load(imageModel)
                .LJJZ(new DispatchConsumer2(booleanRef, objectRef, countDownLatch, 7), new ActionConsumer3(countDownLatch, 155));
        TraceLogger.end("PortalLeaf@b89.notifyPortal$4$2");
        return disposable;
    }
}
