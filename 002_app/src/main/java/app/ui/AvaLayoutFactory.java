/*
 * Describes layout ava as one AvaRootNode root driven by AvaRootFactory, with no child nodes,
 * returned in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AvaLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.ava;
		ViewNode root = new AvaRootNode();
		root.factory = new AvaRootFactory();
		return new LayoutSpec(layoutId, root, context);
	}
}
