/*
 * Resume frame for ChatCustomizeImageLoadHelper.loadPreviewImage. On resume, invokeSuspend stores
 * the delivered value, sets the resuming flag in label and calls loadPreviewImage again with this
 * frame as continuation. It returns that call's result unchanged. A trace section named after the
 * method wraps the call.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.models.MessageBubbleStyle;
import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper", f = "ChatCustomizeImageLoadHelper.kt", l = {157}, m = "loadPreviewImage")
public final class PreviewImageLoadContinuation extends ContinuationFrame {

    // This class never reads or writes imageView or style. They are slots for the image view and
    // bubble style that the load keeps across a suspension.
    public SmartImageView imageView;
    public MessageBubbleStyle style;
    // Holds the value delivered on resume. It is written before the re-entry so loadPreviewImage
    // finds it already set.
    public Object result;
    public int label;
    // The helper whose loadPreviewImage is re-entered. It is fixed at construction.
    public final ChatCustomizeImageLoadHelper helper;

    public PreviewImageLoadContinuation(ChatCustomizeImageLoadHelper chatCustomizeImageLoadHelper, CoroutineContinuation<? super PreviewImageLoadContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.helper = chatCustomizeImageLoadHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ChatCustomizeImageLoadHelper@c324.loadPreviewImage$1");
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object loadPreviewImage = this.helper.loadPreviewImage(null, null, this);
        TraceLogger.endSection("ChatCustomizeImageLoadHelper@c324.loadPreviewImage$1");
        return loadPreviewImage;
    }
}
