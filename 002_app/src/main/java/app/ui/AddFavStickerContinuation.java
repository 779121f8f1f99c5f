package app.ui;

import com.ss.android.ugc.aweme.im.sticker.basic.stickerstore.BasicStickerStoreHelper;

/**
 * Holds the locals of addFavSticker while it is suspended. label records where execution resumes.
 */
public final class AddFavStickerContinuation extends ContinuationFrame {
    // Locals of addFavSticker saved across suspension points.
    public Object savedLocal0;
    public Object savedLocal1;
    public Object savedLocal2;
    public Object savedLocal3;
    public Object savedLocal4;
    public long savedLong;
    public int savedInt;
    public Object result;
    public int label;
    
    public final BasicStickerStoreHelper helper;

    /**
     * State of a suspended BasicStickerStoreHelper.addFavSticker call.
     *
     * @param helper BasicStickerStoreHelper instance that this continuation is associated with.
     * @param completion Next continuation.
     */
    public AddFavStickerContinuation(BasicStickerStoreHelper helper, Completion<? super AddFavStickerContinuation> completion) {
        super((Completion) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String tag = "BasicStickerStoreHelper@bf0d.addFavSticker$1";
        TraceLogger.begin(tag);
        // The resumed value must be stored before re-entry, so the resumed body can read it from
        // this frame.
        this.result = value;
        // Marks the frame as resumed before re-entering addFavSticker
        this.label |= Integer.MIN_VALUE;

        // Resumes by calling addFavSticker again with this frame. The result may be the suspension
        // marker, which is passed up unchanged.
        Object result = helper.addFavSticker(null, null, null, 0L, null, 0, null, null, null, null, false, null, null, false, null, null, null, null, false, this);
        TraceLogger.end(tag);
        return result;
    }
}
