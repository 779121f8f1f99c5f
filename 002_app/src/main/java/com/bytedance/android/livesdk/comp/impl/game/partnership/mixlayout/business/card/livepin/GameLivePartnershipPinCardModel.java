/*
 * Carries the payload for a pinned partnership card: game info, a pin card type, an initial data
 * string and extra string pairs, each mapped from its JSON key. All fields start null.
 */
package com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.livepin;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.game.model.GameStationGameInfo;

import java.util.Map;

public final class GameLivePartnershipPinCardModel {
    @SerializedName("game_info")
    public GameStationGameInfo gameInfo;

    @SerializedName("pin_card_type")
    public Integer pinCardType;

    @SerializedName("initial_data")
    public String initialData;

    @SerializedName("schema_extras")
    public Map<String, String> schemaExtras;
}
