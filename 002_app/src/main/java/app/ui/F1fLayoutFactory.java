/*
 * Describes layout f1f as a single FrameNode root with F1fRootFactory and no children, returned
 * with the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class F1fLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.f1f;
		ViewNode root = new FrameNode();
		root.factory = new F1fRootFactory();
		return new LayoutSpec(layoutId, root, context);
	}
}
