/*
 * Mutable property reference for a location sticker's place data, with one shared INSTANCE. get
 * returns getPoiData(); set casts the value to PoiData and passes it to setPoiData.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

public final class LocationStickerPoiDataProperty
extends MutableBlockCountProperty {
    public static final LocationStickerPoiDataProperty INSTANCE = new LocationStickerPoiDataProperty();

    @Override
    public Object get(Object object) {
        return ((LocationStickerModel)object).getPoiData();
    }

    /**
     * A value that is not a PoiData fails the cast before the model is touched.
     */
    @Override
    public void set(Object object, Object object2) {
        ((LocationStickerModel)object).setPoiData((PoiData)object2);
    }

    public LocationStickerPoiDataProperty() {
        super(LocationStickerModel.class, "poiData", "getPoiData()Lcom/ss/android/ugc/aweme/poi/PoiData;", 0);
    }
}
