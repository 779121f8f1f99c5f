/*
 * Supplies a host scene reference; the preview launch coroutine receives an implementation and
 * passes it on.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.HostSceneRef;

public interface SceneRefProvider {

    HostSceneRef getSceneRef();
}
