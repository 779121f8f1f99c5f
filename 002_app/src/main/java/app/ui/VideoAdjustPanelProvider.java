/*
 * Supplies the video-adjust panel: each state is a new MagicTimer built from the host with the key
 * "adjust_range_panel", and the root scene is a new VideoAdjustRootScene.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.capabilities.video.adjust.VideoAdjustRootScene;
import com.ss.android.ugc.gamora.editorpro.framework.panel.ui.scene.BaseCanvasPanelRootScene;

import kotlin.Unit;

public final class VideoAdjustPanelProvider extends CanvasPanelProvider<MagicTimer, Unit> {

    @Override
    public final MagicTimer createPanelState(EditorHost3 host) {
        return new MagicTimer(host, "adjust_range_panel");
    }

    @Override
    public final BaseCanvasPanelRootScene<MagicTimer, Unit> createRootScene() {
        return new VideoAdjustRootScene();
    }
}
