/*
 * Resume frame for ChatCustomizeImageLoadHelper.preloadImageFromWeb. On resume, invokeSuspend
 * stores the delivered value, sets the resuming flag in label and calls the helper method again
 * with this frame as the last argument. Whatever that call returns is passed back as is. A trace
 * section named after the method wraps the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.models.MessageBubbleStyle;
import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper", f = "ChatCustomizeImageLoadHelper.kt", l = {199}, m = "preloadImageFromWeb")
public final class PreloadImageFromWebContinuation extends ContinuationFrame {

    // This class never reads or writes the spilled field or the style field. They are slots for
    // values the preload keeps across a suspension.
    public Object spilledFirst;
    public MessageBubbleStyle style;
    // Holds the value delivered on resume. It is written before the call so it is already in
    // place.
    public Object result;
    public int label;
    // The helper whose preloadImageFromWeb is re-entered. It is fixed at construction.
    public final ChatCustomizeImageLoadHelper helper;

    public PreloadImageFromWebContinuation(ChatCustomizeImageLoadHelper chatCustomizeImageLoadHelper, CoroutineContinuation<? super PreloadImageFromWebContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.helper = chatCustomizeImageLoadHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ChatCustomizeImageLoadHelper@c324.preloadImageFromWeb$1");
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object preloadImageFromWeb = this.helper.preloadImageFromWeb(null, null, this);
        TraceLogger.endSection("ChatCustomizeImageLoadHelper@c324.preloadImageFromWeb$1");
        return preloadImageFromWeb;
    }
}
