/*
 * Immutable, serializable pair of a recommendation text and a dynamic icon, read from the card's
 * JSON keys. The no-argument constructor leaves both fields null.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.model;

import app.ui.JsonKey;

import com.ss.android.ugc.aweme.poi.detail.container.model.DynamicIcon;

import java.io.Serializable;

public final class PoiCardAiSummary implements Serializable {
    @JsonKey("icon")
    public final DynamicIcon icon;
    @JsonKey("recommendation_text")
    public final String recommendationText;

    public PoiCardAiSummary() {
        this(null, null);
    }

    public PoiCardAiSummary(String recommendationText, DynamicIcon icon) {
        this.recommendationText = recommendationText;
        this.icon = icon;
    }
}
