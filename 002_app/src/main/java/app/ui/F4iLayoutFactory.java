/*
 * Describes layout f4i as a ButtonNode2 root over one group. The group holds four children: a
 * LayoutNodeKindH, a frame, a button and a ButtonNode2, and the last of these wraps an image node.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class F4iLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.f4i;
		ViewNode root = new ButtonNode2();
		root.factory = new F4iRootFactory();
		ViewNode child1 = new GroupNode();
		child1.factory = new F4iGroupFactory();
		child1.attachTo(root);
		ViewNode child2 = new LayoutNodeKindH();
		child2.factory = new F4iKindHFactory();
		child2.attachTo(child1);
		ViewNode child3 = new FrameNode();
		child3.factory = new F4iFrameFactory();
		child3.attachTo(child1);
		ViewNode child4 = new ButtonNode();
		child4.factory = new F4iButtonFactory();
		child4.attachTo(child1);
		ViewNode child5 = new ButtonNode2();
		child5.factory = new F4iInnerButtonFactory();
		child5.attachTo(child1);
		// The image attaches to child5, the inner ButtonNode2, and not to the group.
		ViewNode child6 = new ImageNode();
		child6.factory = new F4iImageFactory();
		child6.attachTo(child5);
		return new LayoutSpec(layoutId, root, context);
	}
}
