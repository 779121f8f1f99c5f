package app.ui;

import com.ss.android.ugc.aweme.im.sticker.basic.stickerstore.BasicStickerStoreHelper;

/**
 * Holds the locals of removeFavSticker while it is suspended. label records where execution
 * resumes.
 */
public final class RemoveFavStickerContinuation extends ContinuationFrame {
    // Locals of removeFavSticker saved across suspension points.
    public Object savedLocal0;
    public Object savedLocal1;
    public Object savedLocal2;
    public FavStickerCallback savedCallback;
    public Object savedLocal3;
    public Object result;
    public int label;
    
    public final BasicStickerStoreHelper helper;

    /**
     * State of a suspended BasicStickerStoreHelper.removeFavSticker call.
     *
     * @param helper BasicStickerStoreHelper instance that this continuation is associated with.
     * @param completion Next continuation.
     */
    public RemoveFavStickerContinuation(BasicStickerStoreHelper helper, Completion<? super RemoveFavStickerContinuation> completion) {
        super((Completion) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String tag = "BasicStickerStoreHelper@bf0d.removeFavSticker$1";
        TraceLogger.begin(tag);
        // The resumed value must be stored before re-entry, so the resumed body can read it from
        // this frame.
        this.result = value;
        // Marks the frame as resumed before re-entering removeFavSticker
        this.label |= Integer.MIN_VALUE;

        // Resumes by calling removeFavSticker again with this frame. The result may be the
        // suspension marker, which is passed up unchanged.
        Object result = helper.removeFavSticker(null, null, null, null, null, null, null, null, null, null, false, this);
        TraceLogger.end(tag);
        return result;
    }
}
