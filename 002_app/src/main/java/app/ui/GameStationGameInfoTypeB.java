/*
 * Gson type token capturing GameStationGameInfo as the deserialization target.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.GameStationGameInfo;
import com.google.gson.reflect.TypeToken;

public final class GameStationGameInfoTypeB extends TypeToken<GameStationGameInfo> {
}
