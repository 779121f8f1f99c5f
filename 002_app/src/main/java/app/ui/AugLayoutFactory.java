/*
 * Describes layout aug as a ContainerNode root holding two direct children, a FrameNode and then a
 * TextNode, each paired with its own factory before it is attached.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AugLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.aug;
		ViewNode root = new ContainerNode();
		root.factory = new AugRootFactory();
		ViewNode child1 = new FrameNode();
		child1.factory = new AugFrameFactory();
		child1.attachTo(root);
		ViewNode child2 = new TextNode();
		child2.factory = new AugTextFactory();
		child2.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
