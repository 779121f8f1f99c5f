/*
 * Single-method interface for anything that can supply a SurfaceView.
 */
package app.ui;

import android.view.SurfaceView;

public interface SurfaceViewProvider {
    SurfaceView getSurfaceView();
}
