/*
 * Wraps a scene id in one HostSceneRef at construction and returns that same instance from every
 * getSceneRef call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.HostSceneRef;

public final class StringSceneRefProvider implements SceneRefProvider {

    public final HostSceneRef sceneRef;

    public final HostSceneRef getSceneRef() {
        return this.sceneRef;
    }

    public StringSceneRefProvider(String sceneId) {
        this.sceneRef = new HostSceneRef(sceneId);
    }
}
