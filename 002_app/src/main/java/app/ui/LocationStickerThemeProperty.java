/*
 * Read-only property reference that returns a location sticker's theme through getTheme(). The
 * shared INSTANCE expects LocationStickerModel arguments, and the constructor records the owning
 * class, the property name and the getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

public final class LocationStickerThemeProperty
extends ModelPropertyReference {
    public static final LocationStickerThemeProperty INSTANCE = new LocationStickerThemeProperty();

    @Override
    public Object get(Object object) {
        return ((LocationStickerModel) object).getTheme();
    }

    public LocationStickerThemeProperty() {
        super(LocationStickerModel.class, "theme", "getTheme()Lcom/ss/android/ugc/aweme/tools/sticker/core/location/LocationStickerTheme;", 0);
    }
}
