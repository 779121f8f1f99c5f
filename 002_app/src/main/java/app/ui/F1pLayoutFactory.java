/*
 * Describes layout f1p as a ButtonNode2 root using RootFrameNode with an F1pChildNode and a
 * GroupNode side by side; only the group carries a child, a LayoutNodeKindT.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class F1pLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.f1p;
		ViewNode root = new ButtonNode2();
		root.factory = new RootFrameNode();
		ViewNode child1 = new F1pChildNode();
		child1.factory = new F1pChildFactory();
		child1.attachTo(root);
		ViewNode child2 = new GroupNode();
		child2.factory = new F1pGroupFactory();
		child2.attachTo(root);
		ViewNode child3 = new LayoutNodeKindT();
		child3.factory = new F1pKindTFactory();
		child3.attachTo(child2);
		return new LayoutSpec(layoutId, root, context);
	}
}
