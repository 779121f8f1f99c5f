/*
 * Describes layout b0j as a ButtonNode2 root holding a group of two text nodes, plus one more text
 * node placed directly under the root.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class B0jLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.b0j;
		ViewNode root = new ButtonNode2();
		root.factory = new B0jRootFactory();
		ViewNode child1 = new GroupNode();
		child1.factory = new B0jGroupFactory();
		child1.attachTo(root);
		ViewNode child2 = new TextNode();
		child2.factory = new B0jFirstTextFactory();
		child2.attachTo(child1);
		ViewNode child3 = new TextNode();
		child3.factory = new B0jSecondTextFactory();
		child3.attachTo(child1);
		// child4 attaches to root and not to child1, so it sits beside the group rather than
		// inside it.
		ViewNode child4 = new TextNode();
		child4.factory = new B0jOuterTextFactory();
		child4.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
