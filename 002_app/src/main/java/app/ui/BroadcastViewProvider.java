/*
 * Supplies the broadcast screen's views (container, surface, two animated panels, image, footer,
 * top and bottom bars) plus a hook to hide overlays.
 */
package app.ui;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public interface BroadcastViewProvider {

	public abstract ViewGroup contentContainer();

	public abstract SurfaceView surfaceView();

	public abstract AnimatedImageView primaryPanel();

	public abstract ImageView imageView();

	public abstract AnimatedImageView secondaryPanel();

	public abstract View footer();
	public abstract View topBar();

	public abstract View bottomBar();
	public abstract void hideOverlays();
}
