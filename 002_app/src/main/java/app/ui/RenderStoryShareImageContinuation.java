/*
 * Saves the suspended state of the renderer's renderStoryShareImage call. Each resume records the
 * value, sets the resumed flag and calls that method again with itself as the continuation,
 * wrapped in a trace section.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.share.qrcode.util.InstagramStoryShareImageRenderer", f = "InstagramStoryShareImageRenderer.kt", l = {59, 66, 70}, m = "renderStoryShareImage")
public final class RenderStoryShareImageContinuation extends _03X5 {
    // Slot for the suspend method's request; nothing in this class reads or writes it.
    public Object request;
    public Object result;
    public int label;
    public final InstagramStoryShareImageRenderer renderer;

    public RenderStoryShareImageContinuation(InstagramStoryShareImageRenderer renderer, _03X3<? super RenderStoryShareImageContinuation> continuation) {
        super((_03X3) continuation);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("InstagramStoryShareImageRenderer@a4ae.renderStoryShareImage$1");
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the request parameter and returns whatever comes back.
        Object outcome = this.renderer.renderStoryShareImage(null, this);
        TraceLogger.endSection("InstagramStoryShareImageRenderer@a4ae.renderStoryShareImage$1");
        return outcome;
    }
}
