/*
 * Opens a panel class through the panel service and passes the route key through, or null when the
 * mask n has the 8 flag set.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.framework.panel.logic.service.PanelServiceImpl;

public final class PanelLauncher {
    public static void openPanel(SceneHost sceneHost, EditorHost3 editorHost3, Class panelClass, MagicTimer magicTimer, int n) {
        // bit 8 of the mask means the route key was not passed
        n = (n & 8) != 0 ? 0 : 1;
        if (n == 0) {
            magicTimer = null;
        }
        PanelServiceImpl.createIPanelServicebyMonsterPlugin(false).open(sceneHost, editorHost3, panelClass, magicTimer, null);
    }
}
