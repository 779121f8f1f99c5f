/*
 * Suspendable two-argument function whose body calls FaceDetectionHolder.prepare once between
 * trace begin and end markers and then returns Unit. It captures no state, so create and invoke
 * only wrap a fresh instance around the given continuation. invoke ignores its first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoActivity$onCreate$1", f = "SocialAvatarChoosePhotoActivity.kt", l = {}, m = "invokeSuspend")
public final class SocialAvatarCreateLambda extends _03X7 implements Function2 {

    public SocialAvatarCreateLambda(_03X3<? super SocialAvatarCreateLambda> cont) {
        super(2, (_03X3) cont);
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> cont) {
        return (_03X3<Unit>) (_03X3) new SocialAvatarCreateLambda((_03X3) cont);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (new SocialAvatarCreateLambda((_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SocialAvatarChoosePhotoActivity@3153.onCreate$1");
        _03Y4.suspendedMarker();
        ResultUtils.checkResult(result);
        FaceDetectionHolder.prepare();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialAvatarChoosePhotoActivity@3153.onCreate$1");
        return unit;
    }
}
