/*
 * Describes layout b0e as a ButtonNode2 root with B0eRootFactory and one ButtonNode child, bundled
 * with the resource id and context into a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class B0eLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.b0e;
		ViewNode root = new ButtonNode2();
		root.factory = new B0eRootFactory();
		ViewNode child1 = new ButtonNode();
		child1.factory = new B0eButtonFactory();
		child1.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
