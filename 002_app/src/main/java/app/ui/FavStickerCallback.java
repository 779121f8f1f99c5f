package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

/**
 * Callbacks for favorite sticker related actions.
 */
public interface FavStickerCallback {
    
    /**
     * Called when the action is successful.
     * @param item The sticker item that was favorited, or null after a removal.
     */
    void onSuccess(StickerItem item);

    /**
     * Called when the action fails.
     * @param errorCode The error code of the failure.
     */
    void onFail(int errorCode);
}
