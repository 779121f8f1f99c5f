/*
 * Runnable that performs a deferred layout-layer setup on the proxy with seven captured arguments,
 * inside a named trace section, swallowing throwables that ExceptionFilter.isHandled accepts. When
 * setup returns a pair, its integer and string are passed to the proxy's layerSourceListener; a
 * null result means no callback.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Pair;

public final class LayoutLayerSetupTask implements Runnable {

	public final LinkMicLayoutLayer2 proxy;

	public final ViewGroup parent;

	public final FrameLayout renderLayout;

	public final LayoutRenderResult layerConfig;

	public final LayoutSourceConfig layerSource;

	public final LayoutOptions layerOptions;

	public final LinkMicLayoutRect layoutRect;

    public LayoutLayerSetupTask(LinkMicLayoutLayer2 proxy, ViewGroup viewGroup, FrameLayout frameLayout, LayoutRenderResult renderResult, LayoutSourceConfig sourceConfig, LayoutOptions options, LinkMicLayoutRect rect) {
        this.proxy = proxy;
        this.parent = viewGroup;
        this.renderLayout = frameLayout;
        this.layerConfig = renderResult;
        this.layerSource = sourceConfig;
        this.layerOptions = options;
        this.layoutRect = rect;
    }

	@Override
	public final void run() {
		TraceLogger.beginSection("LinkMicLayoutLayerProxy@8b37.innerSetUpRustLayoutLayer$1");
		try {
			setUpLayer();
		} catch (Throwable th) {
			if (!ExceptionFilter.isHandled(th)) {
				throw th;
			}
		}
		TraceLogger.endSection("LinkMicLayoutLayerProxy@8b37.innerSetUpRustLayoutLayer$1");
	}

	public final void setUpLayer() {
		// The arguments are passed exactly as captured, and the task keeps no other state, so
		// running it twice repeats the setup.
		Pair<Integer, String> wrap = this.proxy.setUpLayoutLayer(this.parent, this.renderLayout, this.layerConfig, this.layerSource, this.layerOptions, this.layoutRect);
		if (wrap != null) {
           this.proxy.layerSourceListener.onLayerSource(((Number) wrap.getFirst()).intValue(), wrap.getSecond());
        }
	}
}
