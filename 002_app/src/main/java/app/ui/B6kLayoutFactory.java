/*
 * Describes layout b6k as a GroupNode root with B6kRootFactory and one ButtonNode2 child using
 * B6kButtonFactory, all packed into a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class B6kLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.b6k;
		ViewNode root = new GroupNode();
		root.factory = new B6kRootFactory();
		ViewNode child1 = new ButtonNode2();
		child1.factory = new B6kButtonFactory();
		child1.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
