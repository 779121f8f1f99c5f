/*
 * Immutable wrapper that carries one GiftsInfoByCreator value in a single final field.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftsInfoByCreator;

public final class CreatorGiftsHolder {
    public final GiftsInfoByCreator creatorGifts;

    public CreatorGiftsHolder(GiftsInfoByCreator creatorGifts) {
        this.creatorGifts = creatorGifts;
    }
}
