/*
 * Player contract with context access, JSON parameters, and prepare, start and stop controls.
 */
package app.ui;

import org.json.JSONObject;

public interface StickerPlayer {
    PlayerContext3 getContext();

    void setParams(JSONObject jSONObject);

    void prepare();

    void start();

    void stop();
}
