/*
 * Holds a game's station info and its live-stream info as one card payload, read from the JSON
 * keys game_info and live_info. The no-argument constructor leaves both fields null.
 */
package com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.live;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.game.model.GameDetailLiveInfo;
import com.bytedance.android.livesdk.game.model.GameStationGameInfo;

public final class GameLiveCardModel {
    @SerializedName("game_info")
    public GameStationGameInfo gameInfo;

    @SerializedName("live_info")
    public GameDetailLiveInfo liveInfo;

    public GameLiveCardModel() {
        this(null, null);
    }

    public GameLiveCardModel(GameStationGameInfo gameInfo, GameDetailLiveInfo liveInfo) {
        this.gameInfo = gameInfo;
        this.liveInfo = liveInfo;
    }
}
