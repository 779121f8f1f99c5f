/*
 * Describes layout b06 as a lone ButtonNode2 root whose factory is RootFrameNode, returned with
 * the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class B06LayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.b06;
		ViewNode root = new ButtonNode2();
		root.factory = new RootFrameNode();
		return new LayoutSpec(layoutId, root, context);
	}
}
