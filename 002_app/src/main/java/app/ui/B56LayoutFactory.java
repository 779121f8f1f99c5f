/*
 * Describes layout b56 as a flat tree: a ContainerNode root using RootFrameNode with five direct
 * children (image, text, B56ChildNode, text, image), each with its own factory.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class B56LayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.b56;
		ViewNode root = new ContainerNode();
		root.factory = new RootFrameNode();
		// Every child attaches straight to root, and the two image nodes and two text nodes differ
		// only by their factories.
		ViewNode child1 = new ImageNode();
		child1.factory = new B56FirstImageFactory();
		child1.attachTo(root);
		ViewNode child2 = new TextNode();
		child2.factory = new B56FirstTextFactory();
		child2.attachTo(root);
		ViewNode child3 = new B56ChildNode();
		child3.factory = new B56ChildFactory();
		child3.attachTo(root);
		ViewNode child4 = new TextNode();
		child4.factory = new B56SecondTextFactory();
		child4.attachTo(root);
		ViewNode child5 = new ImageNode();
		child5.factory = new B56SecondImageFactory();
		child5.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
