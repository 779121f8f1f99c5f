/*
 * Describes layout dbd as one DbdRootNode root with DbdRootFactory and no children, handed back
 * inside a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class DbdLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.dbd;
		ViewNode root = new DbdRootNode();
		root.factory = new DbdRootFactory();
		return new LayoutSpec(layoutId, root, context);
	}
}
