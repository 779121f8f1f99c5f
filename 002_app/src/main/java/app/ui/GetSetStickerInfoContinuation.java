package app.ui;

import com.ss.android.ugc.aweme.im.sticker.basic.stickerstore.BasicStickerStoreHelper;

/**
 * Holds the one saved local of getSetStickerInfo while it is suspended. label records the resume
 * point.
 */
public final class GetSetStickerInfoContinuation extends ContinuationFrame {
    // Local of getSetStickerInfo saved across the suspension point.
    public Object savedLocal0;
    public Object result;
    public int label;
    public final BasicStickerStoreHelper helper;

    /**
     * State of a suspended BasicStickerStoreHelper.getSetStickerInfo call.
     *
     * @param helper     BasicStickerStoreHelper instance that this continuation is associated with.
     * @param completion Next continuation.
     */
    public GetSetStickerInfoContinuation(BasicStickerStoreHelper helper, Completion<? super GetSetStickerInfoContinuation> completion) {
        super((Completion) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String tag = "BasicStickerStoreHelper@bf0d.getSetStickerInfo$1";
        TraceLogger.begin(tag);
        // The resumed value must be stored before re-entry, so the resumed body can read it.
        this.result = value;
        // Marks the frame as resumed before re-entering getSetStickerInfo
        this.label |= Integer.MIN_VALUE;

        // Resumes by calling getSetStickerInfo again with this frame. A suspension marker result
        // is passed up unchanged.
        Object result = helper.getSetStickerInfo(null, null, this);
        TraceLogger.end(tag);
        return result;
    }
}
