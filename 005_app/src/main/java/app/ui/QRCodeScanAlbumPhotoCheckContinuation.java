/*
 * Coroutine body that reports false to the captured result callback and then finishes. It holds no
 * other state. create makes a fresh copy bound to a new continuation, and invoke chains create
 * with invokeSuspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.qrcode.QRCodeScanAssem$checkAlbumPhotoQRCode$1$1", f = "QRCodeScanAssem.kt", l = {}, m = "invokeSuspend")
public final class QRCodeScanAlbumPhotoCheckContinuation extends _03X7 implements Function2<_03W0, _03X3<? super Unit>, Object> {
    // Callback that receives the check outcome; this body only ever passes it false.
    public final Function1<Boolean, Unit> $onResult;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("QRCodeScanAssem@1793.checkAlbumPhotoQRCode$1$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // Reached on every normal run, right after the incoming result object has been handed to
        // _03aS.LIZIZ.
        this.$onResult.invoke(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("QRCodeScanAssem@1793.checkAlbumPhotoQRCode$1$1");
        return unit;
    }

    public QRCodeScanAlbumPhotoCheckContinuation(Function1<? super Boolean, Unit> function1, _03X3<? super QRCodeScanAlbumPhotoCheckContinuation> continuation) {
        // The 2 matches the two parameters of Function2.
        super(2, (_03X3) continuation);
        this.$onResult = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return new QRCodeScanAlbumPhotoCheckContinuation(this.$onResult, (_03X3<? super QRCodeScanAlbumPhotoCheckContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QRCodeScanAlbumPhotoCheckContinuation) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
