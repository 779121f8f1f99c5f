/*
 * Resume frame for ChatCustomizeImageLoadHelper.preloadAllImagesFromWeb. On resume, invokeSuspend
 * saves the delivered value, sets the resuming flag in label and calls the helper method again
 * with this frame as continuation. The method's return value is passed back unchanged. A trace
 * section named after the method wraps the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper", f = "ChatCustomizeImageLoadHelper.kt", l = {190}, m = "preloadAllImagesFromWeb")
public final class PreloadAllImagesContinuation extends ContinuationFrame {

    // This class never reads or writes the two spilled fields. They are slots for values that have
    // to outlive a suspension of the preload.
    public Object spilledFirst;
    public Object spilledSecond;
    // Holds the value delivered on resume. It is set before the re-entry so it is present when the
    // helper sees this frame.
    public Object result;
    public int label;
    // The helper whose preloadAllImagesFromWeb is re-entered. It is set once in the constructor.
    public final ChatCustomizeImageLoadHelper helper;

    public PreloadAllImagesContinuation(ChatCustomizeImageLoadHelper chatCustomizeImageLoadHelper, CoroutineContinuation<? super PreloadAllImagesContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.helper = chatCustomizeImageLoadHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ChatCustomizeImageLoadHelper@c324.preloadAllImagesFromWeb$1");
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object preloadAllImagesFromWeb = this.helper.preloadAllImagesFromWeb(null, this);
        TraceLogger.endSection("ChatCustomizeImageLoadHelper@c324.preloadAllImagesFromWeb$1");
        return preloadAllImagesFromWeb;
    }
}
