/*
 * View model that turns a SparkCellData item into a CarouselCellState. The state holds the item's
 * state key and a JSON string made from a one-entry map of its content.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells;

import app.CarouselCellState;
import app.ui.JsonUtils3;
import app.ui.SparkCellData;
import app.ui.ViewState;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBodyListBaseCardViewModel;

import java.util.LinkedHashMap;

public final class PdpCarouselSparkCellViewModel extends PdpBodyListBaseCardViewModel {
    @Override
    public final ViewState defaultState() {
        // Starting state before any item is applied, with both the key and the payload null.
        return new CarouselCellState(null, null);
    }

    @Override
    public final ViewState applyItem(ViewState viewState, Object item) {
        SparkCellData sparkCellData = (SparkCellData) item;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String str = sparkCellData.content;
        // A null content is stored as an empty string, so the serialized map always contains the
        // data entry.
        if (str == null) {
            str = "";
        }
        linkedHashMap.put("data", str);
        return new CarouselCellState(sparkCellData.stateKey, JsonUtils3.toJson(linkedHashMap));
    }
}
