/*
 * Describes layout axc as a ButtonNode2 root using RootFrameNode with a single AxcChildNode child,
 * the same two-level shape as layout a3r.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AxcLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.axc;
		ViewNode root = new ButtonNode2();
		root.factory = new RootFrameNode();
		ViewNode child1 = new AxcChildNode();
		child1.factory = new AxcChildFactory();
		child1.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
