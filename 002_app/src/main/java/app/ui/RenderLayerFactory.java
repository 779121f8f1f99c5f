/*
 * Zero-argument Kotlin function that builds a new FrameLayout render layer on each call, using the
 * owner's context and a fixed resource id.
 */
package app.ui;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RenderLayerFactory extends Lambda implements Function0 {

	public final RenderLayerOwner owner;

	public RenderLayerFactory(RenderLayerOwner owner) {
		super(0);
		this.owner = owner;
    }

	@Override
	public Object invoke() {
		FrameLayout layout = new FrameLayout(this.owner.context);
		layout.setId(online.lihon.tiktok.R.id.ttlive_link_layout_layer_render_layer);
		// -1 is MATCH_PARENT, so the layer fills its parent in both directions.
		ViewUtils.setLayoutParams(layout, new FrameLayout.LayoutParams(-1, -1));
		return layout;
    }
}
