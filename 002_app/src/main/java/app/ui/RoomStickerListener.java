/*
 * Contract for a view that shows, adds, updates by key, removes, clears and refreshes room
 * stickers, toggles their visibility and applies decorations.
 */
package app.ui;

import com.bytedance.android.livesdk.model.RoomDecoration;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.android.livesdk.model.Sticker;

public interface RoomStickerListener {
    void setStickersVisible(boolean visible);

    void applyDecoration(RoomDecoration roomDecoration);

    void addSticker(Sticker sticker);

    void updateSticker(String key, RoomSticker roomSticker);

    void removeSticker(Sticker sticker);

    void clearStickers();

    void refreshStickers();
}
