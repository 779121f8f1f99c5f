/*
 * Describes layout ft8 as a ContainerNode root using RootFrameNode with two direct children, a
 * TextNode and a FrameNode3, each with its own factory.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class Ft8LayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.ft8;
		ViewNode root = new ContainerNode();
		root.factory = new RootFrameNode();
		ViewNode child1 = new TextNode();
		child1.factory = new Ft8TextFactory();
		child1.attachTo(root);
		ViewNode child2 = new FrameNode3();
		child2.factory = new Ft8FrameFactory();
		child2.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
