/*
 * Describes layout avb as one AvbRootNode root driven by AvbRootFactory, with no child nodes,
 * returned in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AvbLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.avb;
		ViewNode root = new AvbRootNode();
		root.factory = new AvbRootFactory();
		return new LayoutSpec(layoutId, root, context);
	}
}
