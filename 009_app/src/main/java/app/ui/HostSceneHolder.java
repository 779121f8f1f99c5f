/*
 * Wraps a token in one scene reference created at construction and returns that same instance on
 * every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.HostSceneRef;

public final class HostSceneHolder implements SceneRefProvider {

    public final HostSceneRef hostScene;

    public HostSceneHolder(String token) {
        this.hostScene = new HostSceneRef(token);
    }

    @Override
    public final HostSceneRef getSceneRef() {
        return hostScene;
    }
}
