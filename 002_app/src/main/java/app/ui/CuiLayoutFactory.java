/*
 * Describes layout cui as a ButtonNode2 root with CuiRootFactory and a single ImageNode child,
 * returned with the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class CuiLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.cui;
		ViewNode root = new ButtonNode2();
		root.factory = new CuiRootFactory();
		ViewNode child1 = new ImageNode();
		child1.factory = new CuiImageFactory();
		child1.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
