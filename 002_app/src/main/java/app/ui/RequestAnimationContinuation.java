/*
 * Resumes SocialAvatarStickerAnimationStatusServiceImpl.requestAnimation and passes its outcome
 * on. If the call suspends again, the suspension marker goes back untouched. Otherwise the
 * returned value is boxed with ResultWrapper.box_impl before being returned. Both paths close the
 * tracer with the same tag.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.socialavatar.datacenter.SocialAvatarStickerAnimationStatusServiceImpl;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.datacenter.SocialAvatarStickerAnimationStatusServiceImpl", f = "SocialAvatarStickerAnimationStatusServiceImpl.kt", l = 76, m = "requestAnimation-yxL6bBk")
public final class RequestAnimationContinuation extends ContinuationImpl {
    public final SocialAvatarStickerAnimationStatusServiceImpl impl;
    public int label;
    public Object result;

    public RequestAnimationContinuation(SocialAvatarStickerAnimationStatusServiceImpl impl, Continuation<? super RequestAnimationContinuation> continuation) {
        this.impl = impl;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        MethodTracer.begin("SocialAvatarStickerAnimationStatusServiceImpl@bd0.requestAnimation$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.impl.requestAnimation(0, 0L, null, null, this);
        // The suspension marker must not be wrapped, or the caller would treat the boxed marker as
        // a finished result.
        if (value == CoroutineIntrinsics.getCoroutineSuspended()) {
            MethodTracer.end("SocialAvatarStickerAnimationStatusServiceImpl@bd0.requestAnimation$1");
            return value;
        }
        // A completed value is boxed, so the caller receives a ResultWrapper object rather than
        // the value requestAnimation returned directly.
        ResultWrapper boxed = ResultWrapper.box_impl(value);
        MethodTracer.end("SocialAvatarStickerAnimationStatusServiceImpl@bd0.requestAnimation$1");
        return boxed;
    }
}
