/*
 * Continuation for the renderer's renderShareOutCardBitmap call. On resume it keeps the incoming
 * value, flags the label and re-enters that method with itself as the continuation, inside a named
 * trace section.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.share.qrcode.util.InstagramStoryShareImageRenderer", f = "InstagramStoryShareImageRenderer.kt", l = 100, m = "renderShareOutCardBitmap")
public final class RenderShareOutCardBitmapContinuation extends _03X5 {
    /**
     * The render context and card spec are slots for the suspend method; this class assigns only
     * result and label.
     */
    public StoryRenderContext renderContext;
    public ShareOutCardSpec shareOutCard;
    public Object result;
    public int label;
    public final InstagramStoryShareImageRenderer renderer;

    public RenderShareOutCardBitmapContinuation(InstagramStoryShareImageRenderer renderer, _03X3<? super RenderShareOutCardBitmapContinuation> continuation) {
        super((_03X3) continuation);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("InstagramStoryShareImageRenderer@a4ae.renderShareOutCardBitmap$1");
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The regular parameter is passed as null, and the call's return value is returned
        // unchanged.
        Object outcome = this.renderer.renderShareOutCardBitmap(null, this);
        TraceLogger.endSection("InstagramStoryShareImageRenderer@a4ae.renderShareOutCardBitmap$1");
        return outcome;
    }
}
