/*
 * Describes layout av_ as a single AvUnderscoreRootNode root with AvUnderscoreRootFactory, wrapped
 * with the resource id and context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AvUnderscoreLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.av_;
		ViewNode root = new AvUnderscoreRootNode();
		root.factory = new AvUnderscoreRootFactory();
		return new LayoutSpec(layoutId, root, context);
	}
}
