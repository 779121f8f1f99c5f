/*
 * Describes layout atk as a ButtonNode2 root with three FrameNode children. Each is a direct child
 * of the root and differs from the others only by its factory.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AtkLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.atk;
		ViewNode root = new ButtonNode2();
		root.factory = new AtkRootFactory();
		ViewNode child1 = new FrameNode();
		child1.factory = new AtkFirstFrameFactory();
		child1.attachTo(root);
		ViewNode child2 = new FrameNode();
		child2.factory = new AtkSecondFrameFactory();
		child2.attachTo(root);
		ViewNode child3 = new FrameNode();
		child3.factory = new AtkThirdFrameFactory();
		child3.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
