/*
 * Describes layout cuf as a ContainerNode root using RootFrameNode with four direct children: a
 * ButtonNode2, a TextNode, a GroupNode and a TextSwitcherFactory node.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class CufLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.cuf;
		ViewNode root = new ContainerNode();
		root.factory = new RootFrameNode();
		// All four children attach to root, so this tree is only two levels deep.
		ViewNode child1 = new ButtonNode2();
		child1.factory = new CufButtonFactory();
		child1.attachTo(root);
		ViewNode child2 = new TextNode();
		child2.factory = new CufTextFactory();
		child2.attachTo(root);
		ViewNode child3 = new GroupNode();
		child3.factory = new CufGroupFactory();
		child3.attachTo(root);
		ViewNode child4 = new TextSwitcherFactory();
		child4.factory = new CufSwitcherFactory();
		child4.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
