/*
 * Surface setting that passes its surface and true to BaseSetting, keeps the surface, and always
 * sets index to -1.
 */
package app.ui;

import android.view.Surface;

public final class SurfaceSetting extends BaseSetting<Surface> {
    public final int index;
    public final Surface surface;

    public SurfaceSetting(final Surface surface) {
        super(surface, true);
        this.surface = surface;
        this.index = -1;
    }

}
