/*
 * One-shot surface callback. On the first surfaceChanged it runs preview setup for the control
 * panel, clears the player's surface and unregisters itself. If the surface is destroyed first, it
 * only unregisters, without the setup.
 */
package app.ui;

import android.view.SurfaceHolder;

public final class SurfaceReadyCallback implements SurfaceHolder.Callback {

    public final ControlPanel host;

    public final EditorHost3 editor;

    public final SurfaceHolder surfaceHolder;

    public SurfaceReadyCallback(ControlPanel controlPanel, EditorHost3 editorHost, SurfaceHolder surfaceHolder) {
        this.host = controlPanel;
        this.editor = editorHost;
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Setup runs before the player's surface is set to null.
        PreviewHelper.setup(this.host);
        this.editor.getPlayer().setSurface(null);
        // Removing itself from the holder given at construction, not the parameter, keeps later
        // size or format changes from repeating this work.
        this.surfaceHolder.removeCallback(this);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.surfaceHolder.removeCallback(this);
    }

}
