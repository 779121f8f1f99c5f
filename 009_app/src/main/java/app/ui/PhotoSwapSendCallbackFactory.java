/*
 * Each invoke builds a new PhotoSwapSendCallbackImpl. Nothing is cached, so every call returns a
 * separate callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.swap.PhotoSwapSendCallbackImpl;

import kotlin.jvm.functions.Function0;

public final class PhotoSwapSendCallbackFactory extends LambdaBase implements Function0<PhotoSwapSendCallbackImpl> {
    public PhotoSwapSendCallbackFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final PhotoSwapSendCallbackImpl invoke() {
        return new PhotoSwapSendCallbackImpl();
    }
}
