/*
 * Read-only property reference for a location sticker's clickable flag. The shared INSTANCE casts
 * its argument to LocationStickerModel and returns getClickable(), so an argument of any other
 * type fails with ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

public final class LocationStickerClickableProperty
extends ModelPropertyReference {
    public static final LocationStickerClickableProperty INSTANCE = new LocationStickerClickableProperty();

    @Override
    public Object get(Object object) {
        return ((LocationStickerModel) object).getClickable();
    }

    public LocationStickerClickableProperty() {
        super(LocationStickerModel.class, "clickable", "getClickable()Z", 0);
    }
}
