/*
 * Holds only the game info for the pre-register card, read from the JSON key game_info; it starts
 * null.
 */
package com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.game.model.GameStationGameInfo;

public final class GamePreRegisterCardModel {
    @SerializedName("game_info")
    public GameStationGameInfo gameInfo;
}
