/*
 * Defines a contract that creates a GameSonavaSdk from a biz scene and params and returns a
 * CastLinkerWrapper. It refers directly to those concrete classes.
 */
package com.bytedance.android.livesdk.comp.api.gamevegasdk;

import app.ui.GameSonavaParams;
import app.ui.IBaseService;

import com.bytedance.android.livesdk.comp.impl.gamevegasdk.dualdevice.CastLinkerWrapper;
import com.bytedance.android.livesdk.comp.impl.gamevegasdk.sonava.GameSonavaSdk;

public interface IGamevegasdkService extends IBaseService {

    GameSonavaSdk createGameSonavaSdk(String bizScene, GameSonavaParams params);

    CastLinkerWrapper getCastLinkerWrapper();
}
