/*
 * Defines the shared game-common contract: config, tracker and state accessors, a factory building
 * a GameCommonRequest from GameCommonParams, and start and reset calls.
 */
package com.bytedance.android.livesdk.comp.api.gamecommon;

import app.ui.GameCommonParams;
import app.ui.GameCommonRequest;
import app.ui.GameCommonState;
import app.ui.GameCommonTracker;
import app.ui.IBaseService;
import app.ui.LiveGameGuessingConfig;

public interface IGamecommonService extends IBaseService {
    LiveGameGuessingConfig getGameCommonConfig();
    void resetGameCommon();
    GameCommonTracker getGameCommonTracker();
    GameCommonRequest createGameCommonRequest(GameCommonParams params);
    void startGameCommon();
    GameCommonState getGameCommonState();
}
