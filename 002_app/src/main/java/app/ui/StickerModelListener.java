/*
 * Listener that exposes a StickerModelSource and receives StickerModel objects through a callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public interface StickerModelListener extends ApiComponent {
    public StickerModelSource getStickerModelSource();

    public void onStickerModel(StickerModel stickerModel);
}
