/*
 * Supplies the host scene reference taken from a conversation assem's canvas state. The reference
 * is read once at construction, so later changes to that state are not seen.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.HostSceneRef;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiConversationAssem;

public final class LuiSceneRefProvider implements SceneRefProvider {

    public final HostSceneRef sceneRef;

    public final HostSceneRef getSceneRef() {
        return this.sceneRef;
    }

    public LuiSceneRefProvider(AiLuiConversationAssem aiLuiConversationAssem) {
        this.sceneRef = aiLuiConversationAssem.getCanvasState().canvasContext.host;
    }
}
