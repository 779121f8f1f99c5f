/*
 * Supplies the video-crop panel: the state is a MagicTimer keyed "video_crop", with its nleModel
 * set from the host before it is returned. The root scene is a VideoCropCanvasRootScene typed with
 * CropResult.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.VideoCropCanvasRootScene;
import com.ss.android.ugc.gamora.editorpro.framework.panel.ui.scene.BaseCanvasPanelRootScene;

public final class VideoCropPanelProvider extends CanvasPanelProvider<MagicTimer, CropResult> {

    @Override
    public final MagicTimer createPanelState(EditorHost3 host) {
        MagicTimer scene = new MagicTimer(host, "video_crop");
        scene.nleModel = ActionDispatcher7.getNleModel(host);
        return scene;
    }

    @Override
    public final BaseCanvasPanelRootScene<MagicTimer, CropResult> createRootScene() {
        return new VideoCropCanvasRootScene();
    }
}
