/*
 * Describes layout ehj as a GroupNode root with EhjRootFactory and one TextNode child using
 * EhjTextFactory, packed into a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class EhjLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.ehj;
		ViewNode root = new GroupNode();
		root.factory = new EhjRootFactory();
		ViewNode child1 = new TextNode();
		child1.factory = new EhjTextFactory();
		child1.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
