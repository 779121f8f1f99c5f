/*
 * Describes layout at6 as a GroupNode root with two branches: an inner group holding a text node
 * and an image node, and a container holding a FrameNode3 and a button node.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class At6LayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.at6;
		ViewNode root = new GroupNode();
		root.factory = new AtRootGroupFactory();
		ViewNode child1 = new GroupNode();
		child1.factory = new At6GroupFactory();
		child1.attachTo(root);
		ViewNode child2 = new TextNode();
		child2.factory = new At6TextFactory();
		child2.attachTo(child1);
		ViewNode child3 = new ImageNode();
		child3.factory = new At6ImageFactory();
		child3.attachTo(child1);
		// child4 attaches to the root rather than to child1, so it starts the second branch beside
		// the first group.
		ViewNode child4 = new ContainerNode();
		child4.factory = new At6ContainerFactory();
		child4.attachTo(root);
		ViewNode child5 = new FrameNode3();
		child5.factory = new At6FrameFactory();
		child5.attachTo(child4);
		ViewNode child6 = new ButtonNode();
		child6.factory = new At6ButtonFactory();
		child6.attachTo(child4);
		return new LayoutSpec(layoutId, root, context);
	}
}
