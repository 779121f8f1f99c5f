/*
 * Describes layout dct as a DctRootNode root with a button and a group. The group holds a
 * DctNestedNode, which in turn holds a ViewFactory14 node.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class DctLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.dct;
		ViewNode root = new DctRootNode();
		root.factory = new DctRootFactory();
		ViewNode child1 = new ButtonNode();
		child1.factory = new DctButtonFactory();
		child1.attachTo(root);
		ViewNode child2 = new GroupNode();
		child2.factory = new DctGroupFactory();
		child2.attachTo(root);
		// child3 and child4 form a chain beneath the group, which makes this branch four levels
		// deep.
		ViewNode child3 = new DctNestedNode();
		child3.factory = new DctNestedFactory();
		child3.attachTo(child2);
		ViewNode child4 = new ViewFactory14();
		child4.factory = new DctInnerFactory();
		child4.attachTo(child3);
		return new LayoutSpec(layoutId, root, context);
	}
}
