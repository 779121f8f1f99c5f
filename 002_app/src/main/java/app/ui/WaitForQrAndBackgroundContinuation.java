/*
 * Continuation for the renderer's waitForQrAndBackground call. A resume records the value, marks
 * the label and re-invokes the method with itself as the continuation, under a named trace
 * section.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.share.qrcode.util.InstagramStoryShareImageRenderer", f = "InstagramStoryShareImageRenderer.kt", l = 84, m = "waitForQrAndBackground")
public final class WaitForQrAndBackgroundContinuation extends _03X5 {
    /**
     * Only result and label are kept here, and waitForQrAndBackground receives this object as its
     * sole argument.
     */
    public Object result;
    public int label;
    public final InstagramStoryShareImageRenderer renderer;

    public WaitForQrAndBackgroundContinuation(InstagramStoryShareImageRenderer renderer, _03X3<? super WaitForQrAndBackgroundContinuation> continuation) {
        super((_03X3) continuation);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("InstagramStoryShareImageRenderer@a4ae.waitForQrAndBackground$1");
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.renderer.waitForQrAndBackground(this);
        TraceLogger.endSection("InstagramStoryShareImageRenderer@a4ae.waitForQrAndBackground$1");
        return outcome;
    }
}
