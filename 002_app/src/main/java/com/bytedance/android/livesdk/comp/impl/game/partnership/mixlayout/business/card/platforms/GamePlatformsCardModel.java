package com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.platforms;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.game.model.GameStationGameInfo;

/**
 * Card payload holding only the game. gameInfo is null until it is set or parsed.
 */
public final class GamePlatformsCardModel {
    @SerializedName("game_info")
    public GameStationGameInfo gameInfo;

    public GamePlatformsCardModel() {
        this(null);
    }

    public GamePlatformsCardModel(GameStationGameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
