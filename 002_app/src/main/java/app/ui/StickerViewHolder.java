/*
 * Contract for a sticker item view, which is created for a sticker id under a parent, bound to a
 * sticker config and later recycled.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import app.legacy.StickerConfig2;

public interface StickerViewHolder {
    View createView(int stickerId, ViewGroup parent);

    /**
     * Marked obsolete; bind takes the same argument type.
     */
    @ObsoleteMarker
    void onBound(StickerConfig2 sticker);

    void recycle();

    void bind(StickerConfig2 sticker);

    ClickEvent8 getClickEvent();

    View getItemView();
}
